/*
 * Opens the detail screen for a clicked lemonade id, using the fragment's current context to start
 * LemonadeActivity.
 */
package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;

import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.main.adapter.OnLemonadeClickListener;

public final class LemonadeClickListener implements OnLemonadeClickListener {
   final LemonadesFragment fragment;

   @Override
   public void onLemonadeClick(long id) {
      LemonadeActivity.Companion companion = LemonadeActivity.Companion;
      // The context is read at click time, so it reflects whether the fragment is still attached.
      Context context = this.fragment.getContext();
      // If getContext() returns null, the click throws NullPointerException and nothing starts.
      if(context == null) {
         throw new NullPointerException();
      }

      // The id is passed through unchanged to the detail screen.
      companion.start(context, id);
   }

   LemonadeClickListener(LemonadesFragment fragment) {
      this.fragment = fragment;
   }
}
