package space.androiddev.lemonade.presentation.main;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resource.ResourceIds;

/**
 * Runnable that, when run, looks up drawer_layout through the listener's outer activity and calls
 * closeDrawer with START.
 */
final class DrawerCloseAction implements Runnable {
   final MainActivity.NavigationListener listener;

   DrawerCloseAction(MainActivity.NavigationListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      // The cast throws ClassCastException if that view is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout)this.listener.activity.findViewCached(ResourceIds.drawer_layout);
      drawerLayout.closeDrawer(GravityCompat.START);
   }
}
