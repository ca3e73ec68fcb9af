/*
 * Main presenter that shows home on attach and shows the tutorial once, based on a first-enter
 * flag in OnboardingPrefs.
 */
package space.androiddev.lemonade.presentation.main;

import app.core.common.data.onboarding.OnboardingPrefs;

public final class MainPresenterImpl implements MainPresenter {
   private final MainView view;
   private final OnboardingPrefs prefs;

   @Override
   public void onAttach() {
      this.view.showHome();
   }

   @Override
   public void onDetach() {
   }

   @Override
   public void showTutorialIfNeeded() {
      // Shows the tutorial before clearing the flag. Later calls skip the tutorial for as long as
      // the prefs keep the cleared mark.
      if(this.prefs.isFirstEnterMark()) {
         this.view.showTutorial();
         this.prefs.setFirstEnterMark(false);
      }

   }

   public MainPresenterImpl(MainView view, OnboardingPrefs prefs) {
      super();
      this.view = view;
      this.prefs = prefs;
   }
}
