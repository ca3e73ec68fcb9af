/*
 * Opens the lemonade screen through Navigator whenever the shake detector reports a shake.
 */
package space.androiddev.lemonade.presentation.main;

import app.core.common.navigation.Navigator;
import app.ui.util.ShakeDetector;

public final class ShakeListener implements ShakeDetector.OnShakeListener {
   final MainActivity activity;

   ShakeListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onShake(int count) {
      // The shake count is ignored, so any reported shake navigates.
      Navigator.Companion.openLemonade(this.activity);
   }
}
