/*
 * Writes injected values straight into SearchActivity's presenter and ingredientAdapter fields,
 * which are reachable from this package. The injector calls the two static methods directly, one
 * per field; each simply assigns, overwriting any earlier value.
 */
package space.androiddev.lemonade.presentation.search;

import dagger.MembersInjector;
import space.androiddev.lemonade.presentation.search.ingredient.IngredientAdapter;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    public static void injectIngredientAdapter(SearchActivity instance,
                                               IngredientAdapter ingredientAdapter) {
        instance.ingredientAdapter = ingredientAdapter;
    }

    public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    // Members are injected through the static methods above.
    @Override
    public void injectMembers(SearchActivity instance) {
        throw new UnsupportedOperationException();
    }
}
