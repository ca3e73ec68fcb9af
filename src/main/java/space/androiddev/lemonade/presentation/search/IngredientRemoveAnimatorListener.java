/*
 * Completes a chip removal once its fade-out ends, reaching the activity and the ingredient
 * through the click listener that started the fade.
 */
package space.androiddev.lemonade.presentation.search;

import android.animation.Animator;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import app.resource.ResourceIds;

public final class IngredientRemoveAnimatorListener
    implements Animator.AnimatorListener {
    final IngredientChipClickListener clickListener;
    final View view;

    IngredientRemoveAnimatorListener(
        IngredientChipClickListener clickListener,
        View view) {
        super();
        this.clickListener = clickListener;
        this.view = view;
    }

    /**
     * Android follows a cancel with onAnimationEnd, so a cancelled fade still removes the chip.
     */
    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator it) {
        // The presenter drops the ingredient before the chip leaves the grid and before either
        // refresh, so both refreshes run after the presenter's state has changed.
        clickListener.activity.getPresenter().removeIngredient(
            clickListener.ingredient);

        ((GridLayout)
            clickListener.activity.findViewById(
                ResourceIds.activity_search_chosen_ingredients)
        ).removeView(view);

        clickListener.activity.getPresenter().refreshChips();
        clickListener.activity.getPresenter().refreshRecipes();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {}
}
