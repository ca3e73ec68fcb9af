/*
 * Receives the id of the lemonade whose row photo was clicked.
 */
package space.androiddev.lemonade.presentation.main.adapter;

public interface OnLemonadeClickListener {

  void onLemonadeClick(long id);

}
