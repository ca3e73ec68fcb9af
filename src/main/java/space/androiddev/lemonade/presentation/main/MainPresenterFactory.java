/*
 * Dagger factory that builds a MainPresenter through MainModule.providePresenter, pulling
 * OnboardingPrefs from a provider at the moment the presenter is requested.
 */
package space.androiddev.lemonade.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.common.data.onboarding.OnboardingPrefs;

public final class MainPresenterFactory implements Factory<MainPresenter> {
   private final MainModule mainModule;
   private final Provider<OnboardingPrefs> prefsProvider;

   @Override
   public MainPresenter get() {
      // Fetches prefs from the provider on every call and creates a new presenter each time.
      // DaggerMainComponent wraps this factory in DoubleCheck, so in that graph the call happens
      // once.
      return providePresenter(this.mainModule, this.prefsProvider.get());
   }

   public static MainPresenterFactory create(MainModule mainModule, Provider<OnboardingPrefs> prefsProvider) {
      return new MainPresenterFactory(mainModule, prefsProvider);
   }

   public static MainPresenter providePresenter(MainModule instance, OnboardingPrefs prefs) {
      // Static entry point that can be used without a factory instance. A null presenter from the
      // module is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(instance.providePresenter(prefs), "Cannot return null from a non-@Nullable @Provides method");
   }

   public MainPresenterFactory(MainModule mainModule, Provider<OnboardingPrefs> prefsProvider) {
      super();
      this.mainModule = mainModule;
      this.prefsProvider = prefsProvider;
   }
}
