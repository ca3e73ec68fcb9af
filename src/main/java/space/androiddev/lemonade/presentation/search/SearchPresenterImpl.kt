/*
 * Holds the search state (chosen ingredients and filter text) and turns use case results into view
 * updates. onAttach loads the ingredient list and the match count. Every list refresh goes through
 * one reusable observer that keeps only lemonades containing all chosen ingredients and offers
 * their remaining ingredients that match the filter text. Counts arrive through a second observer.
 * onDetach disposes all three use cases.
 */
package space.androiddev.lemonade.presentation.search

import rx.Subscriber
import timber.log.Timber

import java.util.TreeSet

import app.lemonade.mapping.Lemonade
import app.data.remote.CountLemonadesUseCase
import app.data.remote.LemonadeListSource
import app.data.remote.LemonadeRepositoryUseCase

internal class SearchPresenterImpl(
        val view: SearchView,
        private val getIngredients : LemonadeRepositoryUseCase,
        private val findCountByIngredientsCase: CountLemonadesUseCase,
        private val getLemonadeListCase: LemonadeListSource
) : SearchPresenter {
    private var isAttached = false
    /**
     * Compared against lowercased recipe ingredients, so entries must be lowercase to match
     * anything.
     */
    private val selectedIngredients: ArrayList<String> = ArrayList()
    private val countObserver = CountObserver()
    private val lemonadeListObserver = LemonadeListObserver()
    /**
     * An empty string matches every ingredient in the filter step, so nothing is hidden before the
     * first keystroke.
     */
    private var searchText: String = ""

    override fun onAttach() {
        isAttached = true
        showAllIngredients()
        refreshRecipes()
    }

    override fun onDetach() {
        isAttached = false
        getIngredients.dispose()
        findCountByIngredientsCase.dispose()
        getLemonadeListCase.dispose()
    }

    override fun filterIngredients(text: String) {
        this.searchText = text
        // The filter is applied in LemonadeListObserver, which reads searchText when results
        // arrive.
        getLemonadeListCase.subscribe(lemonadeListObserver)
    }

    override fun addIngredient(ingredient: String) {
        selectedIngredients.add(ingredient)
        view.showChosenIngredient(ingredient)
    }

    override fun removeIngredient(ingredient: String) {
        // Only updates the selection; nothing is recounted or redrawn here. ArrayList.remove
        // removes only the first equal entry.
        selectedIngredients.remove(ingredient)
    }

    override fun showAllIngredients() {
        getLemonadeListCase.subscribe(lemonadeListObserver)
    }

    override fun refreshChips() {
        getLemonadeListCase.subscribe(lemonadeListObserver)
    }

    override fun refreshRecipes() {
        // Counts against the current selection; an empty list is passed as is.
        findCountByIngredientsCase.countMatchingLemonades(selectedIngredients, countObserver)
    }

    override fun clearChosenIngredients() {
        selectedIngredients.clear()
        view.clearChosenIngredients()
    }

    override fun searchRecipes() {
        view.showFoundLemonades(selectedIngredients)
    }

    private inner class LemonadeListObserver : Subscriber<List<Lemonade>>() {
        override fun onError(e: Throwable) {
            // Ignore
        }

        /**
         * A null result is ignored, leaving the shown list unchanged.
         */
        override fun onNext(lemonades: List<Lemonade>?) {
            if (lemonades != null) {
                // Filter out lemons for which this ingredient is not suitable
                val filteredLemonades = ArrayList<Lemonade>()
                for (lemonade in lemonades) {
                    val ingredients = ArrayList<String>()
                    lemonade.ingredients.forEach { ingredient -> ingredients.add(ingredient.toLowerCase()) }
                    // Example: with "mint" chosen, a recipe with Lemon and Mint becomes [lemon,
                    // mint] and is kept, while one with only Lemon is dropped.
                    if (ingredients.containsAll(selectedIngredients)) {
                        filteredLemonades.add(lemonade)
                    }
                }

                // Collect the ingredients of the matching lemonades, sorted
                val ingredients = TreeSet<String>()
                for (lemonade in filteredLemonades) {
                    val lemonadeIngredients = ArrayList<String>()
                    lemonade.ingredients.forEach { ingredient -> lemonadeIngredients.add(ingredient.toLowerCase()) }
                    ingredients.addAll(lemonadeIngredients)
                }
                // Exclude already selected ingredients
                val filteredIngredients = ArrayList<String>()
                ingredients.forEach { ingredient ->
                    if (!selectedIngredients.contains(ingredient)) filteredIngredients.add(ingredient)
                }

                // Filter out not matching ingredients
                val filteredIngredientsSort = ArrayList<String>()
                filteredIngredients.forEach { ingredient ->
                    if (ingredient.contains(searchText, true)) filteredIngredientsSort.add(ingredient)
                }
                view.showIngredients(filteredIngredientsSort)
            }
        }

        override fun onCompleted() {
            // Ignore
        }
    }

    /**
     * Null counts are skipped, and errors are only logged, so the button keeps its previous text.
     */
    private inner class CountObserver : Subscriber<Int?>() {
        override fun onError(e: Throwable) {
            Timber.d("asfert onError : $e")
        }

        override fun onNext(integer: Int?) {
            if (integer != null) {
                view.showLemonadeCount(integer)
            }
        }

        override fun onCompleted() {
            // Intentionally do nothing
        }
    }

}
