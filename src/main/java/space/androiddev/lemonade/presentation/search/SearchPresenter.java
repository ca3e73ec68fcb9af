package space.androiddev.lemonade.presentation.search;

import space.androiddev.lemonade.app.Listener;

/**
 * Declares what the search screen calls on its presenter: adding, removing and clearing chosen
 * ingredients, filtering the ingredient list, and refreshing or searching recipes.
 */
public interface SearchPresenter extends Listener {

    void removeIngredient(String ingredient);

    void filterIngredients(String query);

    void addIngredient(String ingredient);

    void showAllIngredients();

    void refreshChips();

    void refreshRecipes();

    void clearChosenIngredients();

    void searchRecipes();

}
