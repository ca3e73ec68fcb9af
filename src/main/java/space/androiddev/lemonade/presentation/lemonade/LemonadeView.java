/*
 * Display contract for the detail screen: the presenter sends each lemonade field through its own
 * show method, ends loading with hideLoading, and hands the finished share text to showShareText.
 */
package space.androiddev.lemonade.presentation.lemonade;

import com.google.firebase.storage.StorageReference;

import java.util.List;

import app.lemonade.mapping.Ingredient;

/**
 * View interface to show information on {@link LemonadeActivity}
 */
public interface LemonadeView {
    void showName(String name);

    void showPortions(int portionsCount);

    void showFavourite(boolean isFavourite);

    void showId(long id);

    void showImage(StorageReference imageReference);

    void showDescription(String description);

    void showIngredients(List<Ingredient> ingredients);

    void hideLoading();

    void showShareText(String recipe);
}
