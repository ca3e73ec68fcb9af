/*
 * Loads one lemonade and pushes each of its fields to the view, sets its favourite flag, and
 * builds share text. loadLemonade picks either the random source or the by-id source, and both
 * report through LemonadeSubscriber. Its onNext stores the lemonade in a field that shareLemonade
 * later reads, and that field stays null until the first item arrives. onDetach disposes the three
 * use cases.
 */
package space.androiddev.lemonade.presentation.lemonade;

import com.google.firebase.storage.FirebaseStorage;

import java.util.List;

import app.lemonade.mapping.Ingredient;
import app.lemonade.mapping.Lemonade;
import app.data.remote.LemonadeByIdSource;
import app.data.remote.RandomLemonadeSource;
import app.data.remote.SetFavouriteUseCase;
import app.core.common.data.onboarding.OnboardingPrefs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter to provide information on {@link LemonadeActivity} for {@link LemonadeView}.
 */
public final class LemonadePresenterImpl implements LemonadePresenter {

    private final LemonadeView view;

    private final LemonadeByIdSource getLemonadeUseCase;

    private final RandomLemonadeSource getRandomLemonadeUseCase;

    private final SetFavouriteUseCase changeFavouriteCase;

    private final FirebaseStorage firebaseStorage;

    private final OnboardingPrefs prefs;

    private final String storagePath = "lemonades";

    /**
     * Holds the latest loaded lemonade, written by onNext and read by shareLemonade; it is null
     * until a load delivers a non-null item.
     */
    private Lemonade lemonade;

    public final FirebaseStorage getFirebaseStorage() {
        return this.firebaseStorage;
    }

    public LemonadePresenterImpl(LemonadeView view, LemonadeByIdSource getLemonade,
                                 RandomLemonadeSource getRandomLemonade,
                                 SetFavouriteUseCase changeFavouriteOptionCase,
                                 FirebaseStorage firebaseStorage, OnboardingPrefs prefs) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(getLemonade, "getLemonade");
        Intrinsics.checkParameterIsNotNull(getRandomLemonade, "getRandomLemonade");
        Intrinsics.checkParameterIsNotNull(changeFavouriteOptionCase, "changeFavouriteOptionCase");
        Intrinsics.checkParameterIsNotNull(firebaseStorage, "firebaseStorage");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        this.view = view;
        this.getLemonadeUseCase = getLemonade;
        this.getRandomLemonadeUseCase = getRandomLemonade;
        this.changeFavouriteCase = changeFavouriteOptionCase;
        this.firebaseStorage = firebaseStorage;
        this.prefs = prefs;
    }

    @Override
    public void loadLemonade(long id) {
        // The activity's default id selects a random lemonade instead of a lookup; any other id is
        // fetched directly.
        if (id == LemonadeActivity.Companion.getDefaultLemonadeId()) {
            getRandomLemonadeUseCase.subscribe(new LemonadeSubscriber());
        } else {
            getLemonadeUseCase.fetchById(id, new LemonadeSubscriber());
        }
    }

    @Override
    public void setFavourite(long id, boolean favourite) {
        // Delegates straight to the use case; this presenter updates neither the view nor its
        // cached lemonade's flag here.
        changeFavouriteCase.setFavourite(id, favourite);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        getLemonadeUseCase.dispose();
        getRandomLemonadeUseCase.dispose();
        changeFavouriteCase.dispose();
    }

    @Override
    public void resetLemonadeImage() {
        // Writes a show count of zero to the onboarding prefs; no view call follows.
        prefs.setShowCount(0);
    }

    @Override
    public void shareLemonade() {
        StringBuilder recipe = new StringBuilder();
        // With no lemonade loaded, the builder stays empty and the view receives an empty string.
        if (lemonade != null) {
            if (lemonade != null) {
                recipe.append(lemonade != null ? lemonade.getName() : null);
                recipe.append("\n\n");
            }
            List<Ingredient> ingredientsDetails;
            if (lemonade != null) {
                ingredientsDetails = lemonade.getIngredientsDetails();
            } else {
                ingredientsDetails = null;
            }
            assert ingredientsDetails != null;
            // Each ingredient adds one line. For example, the name "Lemon", one ingredient Sugar
            // with quantity 2 tbsp, and the recipe "Stir" give "Lemon\n\n* Sugar   -   2
            // tbsp\n\nStir".
            for (Ingredient ingredient : ingredientsDetails) {
                String name = ingredient.getName();
                String quantity = ingredient.getQuantity();
                recipe.append("* ");

                // String concatenation appends a null name or quantity as the text null.
                recipe.append(name + "   -   " + quantity);
                recipe.append("\n");
            }
            recipe.append("\n");
            recipe.append(lemonade != null ? lemonade.getRecipe() : null);
        }
        view.showShareText(recipe.toString());
    }

    public final LemonadeView getView() {
        return this.view;
    }

    /**
     * Subscriber that receives the loaded lemonade.
     */
    private final class LemonadeSubscriber extends rx.Subscriber<Lemonade> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged, and the loading state ends.
            timber.log.Timber.d("asfert onError : " + e);
            // On error the view gets only hideLoading and no data calls.
            view.hideLoading();
        }

        @Override
        public void onNext(Lemonade lemonade) {
            // A null item is ignored without calling hideLoading, so the loading state stays as it
            // was.
            if (lemonade != null) {
                // The qualified this is needed because the parameter shadows the outer field of
                // the same name.
                LemonadePresenterImpl.this.lemonade = lemonade;
                view.showId(lemonade.getId());
                // The image path pads the id to three digits: id 7 gives lemonades/007.jpg, while
                // id 1234 keeps all its digits as lemonades/1234.jpg.
                view.showImage(getFirebaseStorage().getReference().child(storagePath + "/" + String.format("%03d", lemonade.getId()) + ".jpg"));
                view.showName(lemonade.getName());
                view.showPortions(lemonade.getPortionsCount());
                view.showIngredients(lemonade.getIngredientsDetails());
                view.showDescription(lemonade.getRecipe());
                view.showFavourite(lemonade.isFavourite());
                // Loading is hidden only after every field has been pushed to the view.
                view.hideLoading();
            }
        }
    }

}
