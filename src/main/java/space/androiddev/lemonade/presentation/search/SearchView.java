package space.androiddev.lemonade.presentation.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Display side of the search screen, handed to SearchPresenterImpl by SearchModule.
 */
public interface SearchView {

    void showChosenCount(int count);

    void showLoading();

    void showChosenIngredients(List<String> ingredients);

    void showSuggestions(ArrayList<String> suggestions);

    void showMessage(String message);
}
