/*
 * Starts a recipe search on click, but only when the activity reports a lemonade count above zero;
 * otherwise the click does nothing.
 */
package space.androiddev.lemonade.presentation.search;

import android.view.View;

final class ChosenIngredientsClickListener
    implements View.OnClickListener {

    final SearchActivity activity;

    ChosenIngredientsClickListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (SearchActivity.getLemonadeCount(activity) > 0)
            activity.getPresenter().searchRecipes();
    }
}
