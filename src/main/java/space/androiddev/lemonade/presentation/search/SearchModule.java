/*
 * Builds the search screen's dependencies around the view passed in: a new ingredient adapter on
 * each call, and a presenter bound to that view.
 */
package space.androiddev.lemonade.presentation.search;

import com.google.firebase.auth.FirebaseAuth;

import app.lemonade.repository.LemonadeRepository;
import app.data.remote.CountLemonadesUseCase;
import app.data.remote.LemonadeListSource;
import app.data.remote.LemonadeRepositoryUseCase;
import kotlin.jvm.internal.Intrinsics;
import space.androiddev.lemonade.presentation.search.ingredient.IngredientAdapter;

public final class SearchModule {
    private final SearchView view;

    public final IngredientAdapter provideIngredientAdapter() {
        return new IngredientAdapter();
    }

    public final SearchPresenter providePresenter(
            LemonadeRepository repo,
            FirebaseAuth fireBaseAuth) {
        Intrinsics.checkParameterIsNotNull(repo,
                "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth,
                "fireBaseAuth");
        // All three use cases share the one repository; the count and list sources also receive
        // the auth instance, while the first gets only the repository.
        return new SearchPresenterImpl(this.view,
                new LemonadeRepositoryUseCase(repo),
                new CountLemonadesUseCase(repo, fireBaseAuth),
                new LemonadeListSource(repo, fireBaseAuth));
    }

    public SearchModule(SearchView view) {
        // A null view fails here, before any presenter can be built around it.
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.view = view;
    }
}
