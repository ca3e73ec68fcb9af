/*
 * Dagger factory supplying the FirebaseAuth stored in AppDependencies. get delegates to the static
 * provideFirebaseAuth, which throws a NullPointerException with a fixed message on null.
 * DaggerAppComponent memoizes it with DoubleCheck and also passes it into the repository factory.
 */
package space.androiddev.lemonade.app;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthFactory implements dagger.internal.Factory<FirebaseAuth> {
    private final AppDependencies module;

    public FirebaseAuthFactory(AppDependencies appDependencies) {
        this.module = appDependencies;
    }

    public static FirebaseAuthFactory create(AppDependencies appDependencies) {
        return new FirebaseAuthFactory(appDependencies);
    }

    public static FirebaseAuth provideFirebaseAuth(AppDependencies appDependencies) {
        FirebaseAuth proxyFirebaseAuth = appDependencies.getFirebaseAuth();
        dagger.internal.Preconditions.checkNotNull(proxyFirebaseAuth, "Cannot return null from a non-@Nullable @Provides method");
        return proxyFirebaseAuth;
    }

    @Override
    public FirebaseAuth get() {
        return provideFirebaseAuth(this.module);
    }
}
