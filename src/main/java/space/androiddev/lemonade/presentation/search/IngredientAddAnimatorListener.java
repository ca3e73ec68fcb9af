/*
 * Finishes adding a chosen ingredient once an animation ends. It has the activity create a chip
 * for the ingredient, appends the chip to the chosen-ingredients grid, empties the search field,
 * and has the presenter refresh chips and recipes. Finally it detaches the listener from the
 * ingredient list's animator, which Android reuses for that view's later animations. The start,
 * repeat and cancel callbacks do nothing.
 */
package space.androiddev.lemonade.presentation.search;

import android.animation.Animator;
import android.widget.EditText;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import space.androiddev.lemonade.other.views.IngredientView;

public final class IngredientAddAnimatorListener
    implements Animator.AnimatorListener {

  final SearchActivity activity;
  final String ingredient;

  IngredientAddAnimatorListener(SearchActivity activity,
      String ingredient) {
    super();
    this.activity = activity;
    this.ingredient = ingredient;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
  }

  @Override
  public void onAnimationEnd(Animator it) {
    IngredientView chip;
    chip = SearchActivity.createChosenIngredientView(
        activity, ingredient);

    ((GridLayout) activity.findViewById(
        ResourceIds.activity_search_chosen_ingredients)).
        addView(chip);

    EditText edit_text;
    edit_text = (EditText) activity.findViewById(
        ResourceIds.activity_search_edit_text);

    Intrinsics.checkExpressionValueIsNotNull(
        edit_text, "activity_search_edit_text");
    // The field is emptied before the presenter refreshes, so the refreshes run with no query text
    // left.
    edit_text.getText().clear();
    activity.getPresenter().refreshChips();
    activity.getPresenter().refreshRecipes();

    ((RecyclerView) activity.findViewById(
        ResourceIds.activity_search_ingredients))
        .animate()
        .setListener(null);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {}

  @Override
  public void onAnimationStart(Animator animator) {}
}
