/*
 * Row click listener that reads the holder's listener at click time and reports its ingredient,
 * doing nothing when the listener is null.
 */
package space.androiddev.lemonade.presentation.search.ingredient;

import android.view.View;

final class IngredientClickAction
  implements View.OnClickListener
{
  final IngredientViewHolder holder;
  final String ingredient;
  
  IngredientClickAction(IngredientViewHolder holder, String ingredient)
  {
    this.holder = holder;
    this.ingredient = ingredient;
  }
  
  @Override
  public final void onClick(View view)
  {
    IngredientSelectionListener listener = holder.getListener();
    if (listener != null) {
      listener.onIngredientSelected(ingredient);
    }
  }
}
