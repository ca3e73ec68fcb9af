/*
 * Holds the main view and fragment manager and builds the adapter and presenter that
 * DaggerMainComponent requests.
 */
package space.androiddev.lemonade.presentation.main;

import androidx.fragment.app.FragmentManager;

import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;
import app.core.common.data.onboarding.OnboardingPrefs;

public final class MainModule {
   private final MainView view;
   private final FragmentManager fragmentManager;

   public final MainPagerAdapter provideFragmentAdapter() {
      // Creates a new adapter on every call, bound to the fragment manager given at construction.
      return new MainPagerAdapter(this.fragmentManager);
   }

   public final MainPresenter providePresenter(OnboardingPrefs prefs) {
      // The presenter gets this module's view. The prefs come from the caller, here the
      // parent-backed provider.
      return new MainPresenterImpl(this.view, prefs);
   }

   public MainModule(MainView view, FragmentManager fragmentManager) {
      super();
      this.view = view;
      this.fragmentManager = fragmentManager;
   }
}
