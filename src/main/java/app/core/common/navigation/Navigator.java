/*
 * Starts app screens from any Context through the single static Companion instance. openLemonade
 * delegates to LemonadeActivity's start helper with its default id, and openSearch launches
 * SearchActivity with an explicit Intent.
 */
package app.core.common.navigation;

import android.content.Context;
import android.content.Intent;

import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.search.SearchActivity;

public final class Navigator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The private constructor keeps the static Companion field as the only instance.
         */
        private Companion() { }

        public final void openLemonade(Context context) {
            LemonadeActivity.Companion.start(context, LemonadeActivity.Companion.getDefaultLemonadeId());
        }

        public final void openSearch(Context context) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }
}
