package space.androiddev.lemonade.presentation.search.ingredient;

/**
 * Receives the text of the ingredient row the user tapped.
 */
public abstract interface IngredientSelectionListener
{
  public abstract void onIngredientSelected(String ingredient);
}
