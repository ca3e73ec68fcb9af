/*
 * Reports a click on a lemonade row by reading the holder's listener at click time and, if one is
 * set, passing it the lemonade's id; otherwise the click is ignored.
 */
package space.androiddev.lemonade.presentation.main.adapter;

import android.view.View;

import app.lemonade.mapping.Lemonade;

final class LemonadeClickHandler
implements View.OnClickListener {

  final Lemonade lemonade;
  final LemonadeViewHolder holder;
  final Lemonade item;

  LemonadeClickHandler(Lemonade lemonade, LemonadeViewHolder holder,
      Lemonade item) {
    super();
    this.lemonade = lemonade;
    this.holder = holder;
    this.item = item;
  }

  @Override public final void onClick(View it) {
    OnLemonadeClickListener listener;
    listener = holder.getListener();

    if (listener != null) {
      listener.onLemonadeClick(lemonade.getId());
    }
  }
}
