/*
 * Presenter contract for the found screen: the Listener lifecycle plus a search by chosen
 * ingredient names.
 */
package space.androiddev.lemonade.presentation.found;

import java.util.List;

import space.androiddev.lemonade.app.Listener;

public interface FoundLemonadesPresenter extends Listener {
    void findLemonadesByIngredients(List<String> chosenIngredients);
}
