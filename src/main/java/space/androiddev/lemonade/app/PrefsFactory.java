/*
 * Dagger factory supplying the OnboardingPrefs that App stored in AppDependencies, which is a
 * SharedOnboardingPrefs. get goes through the static providePrefs, which throws a
 * NullPointerException with a fixed message if the module returns null. The component wraps it in
 * DoubleCheck, so getPrefs returns the same object every time.
 */
package space.androiddev.lemonade.app;

import app.core.common.data.onboarding.OnboardingPrefs;

public final class PrefsFactory implements dagger.internal.Factory<OnboardingPrefs> {
    private final AppDependencies module;

    public PrefsFactory(AppDependencies appDependencies) {
        this.module = appDependencies;
    }

    public static PrefsFactory create(AppDependencies appDependencies) {
        return new PrefsFactory(appDependencies);
    }

    public static OnboardingPrefs providePrefs(AppDependencies appDependencies) {
        OnboardingPrefs proxyPrefs = appDependencies.getPrefs();
        dagger.internal.Preconditions.checkNotNull(proxyPrefs, "Cannot return null from a non-@Nullable @Provides method");
        return proxyPrefs;
    }

    @Override
    public OnboardingPrefs get() {
        return providePrefs(this.module);
    }
}
