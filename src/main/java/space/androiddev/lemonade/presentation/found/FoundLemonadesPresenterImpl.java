/*
 * Runs an ingredient search and pushes the matches to the view. findLemonadesByIngredients checks
 * the list for null and hands it, with a new subscriber, to the use case; results arrive in onNext
 * and go to showLemonades. Errors are only logged, so the view gets no call when a search fails.
 */
package space.androiddev.lemonade.presentation.found;

import java.util.List;

import app.lemonade.mapping.Lemonade;
import app.data.remote.GetLemonadesByIngredientsUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class FoundLemonadesPresenterImpl implements FoundLemonadesPresenter {
    private final GetLemonadesByIngredientsUseCase findLemonadesUseCase;

    private final FoundLemonadesView view;

    public FoundLemonadesView getView() {
        return this.view;
    }

    private class LemonadesSubscriber extends rx.Subscriber<List<Lemonade>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            timber.log.Timber.d("LemonadesSubscriber onError: " + e);
        }

        @Override
        public void onNext(List<Lemonade> lemonades) {
            // A null list is dropped silently, while an empty list still reaches the view.
            if (lemonades != null) {
                getView().showLemonades(lemonades);
            }
        }
    }


    public FoundLemonadesPresenterImpl(FoundLemonadesView view, GetLemonadesByIngredientsUseCase findLemonadesByIngredientsCase) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(findLemonadesByIngredientsCase, "findLemonadesByIngredientsCase");
        this.view = view;
        this.findLemonadesUseCase = findLemonadesByIngredientsCase;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void findLemonadesByIngredients(List<String> chosenIngredients) {
        // Only null is rejected; an empty list is passed unchanged to the use case.
        Intrinsics.checkParameterIsNotNull(chosenIngredients, "chosenIngredients");
        fetchLemonades(chosenIngredients);
    }

    private void fetchLemonades(List<String> lemonades) {
        // Each call gets a fresh subscriber, so several searches each deliver their own results to
        // the same view.
        findLemonadesUseCase.getLemonadesByIngredients(lemonades, new LemonadesSubscriber());

    }
}
