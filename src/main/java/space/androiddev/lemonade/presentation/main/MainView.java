/*
 * Screen operations that MainPresenterImpl drives.
 */
package space.androiddev.lemonade.presentation.main;

public interface MainView {
   void showTutorial();

   void showHome();
}
