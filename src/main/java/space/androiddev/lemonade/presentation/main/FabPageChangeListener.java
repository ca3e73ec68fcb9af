/*
 * Toggles the main screen's floating action button as the pager changes pages, looking the button
 * up through the activity's cached view lookup each time.
 */
package space.androiddev.lemonade.presentation.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resource.ResourceIds;

public final class FabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final MainActivity activity;

   FabPageChangeListener(MainActivity activity) {
      this.activity = activity;
   }

   // Shows the FAB on the "all" page and hides it on the favourites page.
   @Override
   public void onPageSelected(int position) {
      // Page indexes come from the activity. A position that matches neither index leaves the
      // button unchanged, and if both indexes are equal the show branch wins.
      if (position == MainActivity.getAllPageIndex(this.activity)) {
         ((FloatingActionButton)this.activity.findViewCached(ResourceIds.activity_main_fab)).show();
      } else if (position == MainActivity.getFavouritesPageIndex(this.activity)) {
         ((FloatingActionButton)this.activity.findViewCached(ResourceIds.activity_main_fab)).hide();
      }

   }
}
