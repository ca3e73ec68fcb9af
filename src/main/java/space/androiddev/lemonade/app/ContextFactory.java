/*
 * Dagger factory that hands out the Context held by AppDependencies. get forwards to
 * provideContext, which reads the module getter and throws a NullPointerException with a fixed
 * message if it returns null. DaggerAppComponent wraps it in DoubleCheck, so the getter is read
 * once.
 */
package space.androiddev.lemonade.app;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppDependencies module;

    public ContextFactory(AppDependencies appDependencies) {
        this.module = appDependencies;
    }

    public static ContextFactory create(AppDependencies appDependencies) {
        return new ContextFactory(appDependencies);
    }

    public static Context provideContext(AppDependencies appDependencies) {
        Context proxyContext = appDependencies.getContext();
        dagger.internal.Preconditions.checkNotNull(proxyContext, "Cannot return null from a non-@Nullable @Provides method");
        return proxyContext;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
