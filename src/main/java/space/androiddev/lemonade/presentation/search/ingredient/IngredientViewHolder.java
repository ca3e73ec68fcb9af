/*
 * Holds one ingredient row. It finds its text view once at construction, and bind sets the text
 * and attaches a new click action for the given ingredient.
 */
package space.androiddev.lemonade.presentation.search.ingredient;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import space.androiddev.lemonade.R;

public final class IngredientViewHolder
  extends RecyclerView.ViewHolder
{
  private final View itemView;
  private final IngredientSelectionListener listener;
  private final TextView ingredientView;
  
  public IngredientViewHolder(View view, IngredientSelectionListener listener)
  {
    super(view);
    itemView = view;
    this.listener = listener;
    ingredientView = ((TextView)itemView.findViewById(R.id.item_ingredient_text));
  }
  
  public final IngredientSelectionListener getListener()
  {
    return listener;
  }
  
  public final void bind(String ingredient)
  {
    TextView textView = ingredientView;
    textView.setText(ingredient);
    // Each bind replaces the previous listener, so a recycled row reports its current ingredient,
    // not the one it first showed.
    itemView.setOnClickListener(new IngredientClickAction(this, ingredient));
  }
}
