/*
 * Opens the detail screen for a tapped lemonade by passing each click id, with the held
 * FoundLemonadesActivity as the starting context, to LemonadeActivity's companion start method.
 */
package space.androiddev.lemonade.presentation.found;

import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.main.adapter.OnLemonadeClickListener;

public final class FoundLemonadeListener implements OnLemonadeClickListener {
  final FoundLemonadesActivity activity;

  /*package*/ FoundLemonadeListener(FoundLemonadesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLemonadeClick(long id) {
    LemonadeActivity.Companion.start(this.activity, id);
  }
}
