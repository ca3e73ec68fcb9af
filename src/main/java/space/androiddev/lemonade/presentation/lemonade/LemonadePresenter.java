/*
 * Contract for the detail-screen presenter: load a lemonade by id, set its favourite flag, reset
 * the lemonade image, share the recipe, plus the Listener lifecycle.
 */
package space.androiddev.lemonade.presentation.lemonade;

import space.androiddev.lemonade.app.Listener;

public interface LemonadePresenter extends Listener {
    void loadLemonade(long id);

    void setFavourite(long id, boolean favourite);

    void resetLemonadeImage();

    void shareLemonade();
}
