/*
 * Shows a list of ingredient strings, one IngredientViewHolder per row. setIngredients replaces
 * the list and refreshes every row, and a row click reaches the listener the holder received when
 * it was created.
 */
package space.androiddev.lemonade.presentation.search.ingredient;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import space.androiddev.lemonade.R;

public final class IngredientAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private List<String> ingredients;
  private IngredientSelectionListener listener;
  
  public IngredientAdapter()
  {
    // Starts empty, so getItemCount returns 0 before any setIngredients call.
    ingredients = CollectionsKt.emptyList();
  }
  
  @Override
  public int getItemCount()
  {
    return ingredients.size();
  }
  
  /**
   * Keeps the caller's list by reference and refreshes all rows rather than individual items.
   */
  public final void setIngredients(List<String> list)
  {
    ingredients = list;
    notifyDataSetChanged();
  }
  
  public final void setListener(IngredientSelectionListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The listener is captured now. Holders created before a later setListener keep the old one,
    // and if it was null their clicks do nothing.
    return new IngredientViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_ingredient, false), listener);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    ((IngredientViewHolder)holder).bind(ingredients.get(position));
  }
}
