/*
 * Smooth scroller that takes scroll direction from the fragment's layout manager and scrolls at a
 * fixed speed per pixel, scaled by screen density.
 */
package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ListSmoothScroller extends LinearSmoothScroller {
   final LemonadesFragment.SmoothScrollLayoutManager layoutManager;

   @Override
   public PointF computeScrollVectorForPosition(int targetPosition) {
      PointF result = this.layoutManager.computeScrollVectorForPosition(targetPosition);
      // A null vector from the layout manager is turned into a NullPointerException instead of
      // being returned.
      if(result == null) {
         throw new NullPointerException();
      }

      return result;
   }

   @Override
   protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Returns milliseconds per pixel: at densityDpi 320 this is 10 / 320 = 0.03125 ms per pixel,
      // so 1000 px takes about 31 ms.
      return 10.0F / displayMetrics.densityDpi;
   }

   ListSmoothScroller(LemonadesFragment.SmoothScrollLayoutManager layoutManager, Context context) {
      super(context);
      this.layoutManager = layoutManager;
   }
}
