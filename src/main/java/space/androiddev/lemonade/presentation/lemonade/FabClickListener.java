/*
 * Handles taps on the detail screen's floating button. It asks the presenter to store the opposite
 * of the current favourite flag for the shown lemonade id, then disables the button.
 */
package space.androiddev.lemonade.presentation.lemonade;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import space.androiddev.lemonade.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnClickListener} for {@link R.id#activity_lemonade_fab}.
 */
final class FabClickListener implements View.OnClickListener {
    final LemonadeActivity activity;

    /*package*/
    FabClickListener(LemonadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // true ^ x equals !x, so a favourite lemonade (true) is sent false and a non-favourite is
        // sent true.
        activity.getPresenter().setFavourite(LemonadeActivity.getLemonadeId(activity), true ^ LemonadeActivity.isFavourite(activity));
        FloatingActionButton activity_lemonade_fab = (FloatingActionButton) activity.findViewById(R.id.activity_lemonade_fab);
        Intrinsics.checkExpressionValueIsNotNull(activity_lemonade_fab, "activity_lemonade_fab");
        // Nothing in this listener makes the button clickable again.
        activity_lemonade_fab.setClickable(false);
    }
}
