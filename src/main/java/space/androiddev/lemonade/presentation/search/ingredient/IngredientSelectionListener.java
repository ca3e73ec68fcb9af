/*
 * Callback receiving the ingredient string of a tapped row.
 */
package space.androiddev.lemonade.presentation.search.ingredient;

public interface IngredientSelectionListener
{
  void onIngredientSelected(String ingredient);
}
