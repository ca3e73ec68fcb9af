/*
 * Removes a chosen-ingredient chip in two steps: a click fades the chip to transparent over 200
 * ms, and the attached remove listener does the actual removal when the fade ends.
 */
package space.androiddev.lemonade.presentation.search;

import android.view.View;

final class IngredientChipClickListener
    implements View.OnClickListener {
    final SearchActivity activity;
    final String ingredient;

    IngredientChipClickListener(
        SearchActivity activity,
        String ingredient) {
        super();
        this.activity = activity;
        this.ingredient = ingredient;
    }

    @Override
    public final void onClick(View view) {

        view.animate()
            .setDuration(200L)
            .alpha(0.f)
            .setListener(new IngredientRemoveAnimatorListener(
                this, view));
    }
}
