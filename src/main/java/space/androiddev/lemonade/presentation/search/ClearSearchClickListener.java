package space.androiddev.lemonade.presentation.search;

import android.view.View;
import android.widget.EditText;

import app.resource.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class ClearSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchClickListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditText edit_text;
        edit_text = (EditText) activity.findViewById(ResourceIds.activity_search_edit_text);

        Intrinsics.checkExpressionValueIsNotNull(
            edit_text, "activity_search_edit_text");

        // The query is cleared first. Then the chosen ingredients are dropped and the full
        // list is shown again.
        edit_text.getText().clear();
        activity.getPresenter().clearChosenIngredients();
        activity.getPresenter().showAllIngredients();
    }
}
