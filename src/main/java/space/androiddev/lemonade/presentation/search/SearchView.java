/*
 * Declares the display callbacks a search presenter drives: lemonade count, ingredient lists,
 * found results and chosen-ingredient chips.
 */
package space.androiddev.lemonade.presentation.search;

import java.util.ArrayList;
import java.util.List;

public interface SearchView {

    void showLemonadeCount(int count);

    void clearChosenIngredients();

    void showIngredients(List<String> ingredients);

    void showFoundLemonades(ArrayList<String> ingredients);

    void showChosenIngredient(String ingredient);
}
