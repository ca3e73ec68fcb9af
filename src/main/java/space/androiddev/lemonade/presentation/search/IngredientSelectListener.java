/*
 * Forwards a selected ingredient to the activity's presenter for adding; a null ingredient is
 * rejected with an exception before the presenter is reached.
 */
package space.androiddev.lemonade.presentation.search;

import kotlin.jvm.internal.Intrinsics;
import space.androiddev.lemonade.presentation.search.ingredient.IngredientSelectionListener;

public final class IngredientSelectListener
    implements IngredientSelectionListener {
    final SearchActivity activity;

    IngredientSelectListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onIngredientSelected(
        String ingredient) {
        Intrinsics.checkParameterIsNotNull(ingredient, "ingredient");
        activity.getPresenter().addIngredient(ingredient);
    }
}
