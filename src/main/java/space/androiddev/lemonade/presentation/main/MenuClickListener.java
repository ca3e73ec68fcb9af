package space.androiddev.lemonade.presentation.main;

import android.view.View;

import app.core.common.navigation.Navigator;

/**
 * Any click opens search through Navigator. The clicked view is not read.
 */
final class MenuClickListener implements View.OnClickListener {
   final MainActivity activity;

   MenuClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Navigator.Companion.openSearch(this.activity);
   }
}
