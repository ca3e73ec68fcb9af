/*
 * Drives the ingredient search screen and acts as the view that SearchPresenter calls back.
 * onCreate injects the presenter and adapter, builds the layout, then attaches the presenter,
 * which fills the ingredient list and the match count. Typing re-filters the list through the
 * presenter. Picking an ingredient fades the list out and hands the ingredient to an animator
 * listener. The search button shows the current count, and showFoundLemonades opens the results
 * screen and closes this one.
 */
package space.androiddev.lemonade.presentation.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_search.*

import space.androiddev.lemonade.R
import space.androiddev.lemonade.app.App
import space.androiddev.lemonade.app.BaseActivity
import space.androiddev.lemonade.other.views.IngredientView
import space.androiddev.lemonade.presentation.found.FoundLemonadesActivity
import space.androiddev.lemonade.presentation.search.ingredient.IngredientAdapter

internal class SearchActivity : BaseActivity(), SearchView {
    companion object {
        /**
         * Static bridges that let outside helpers read the private count and build chip views
         * given only the activity.
         */
        @JvmStatic fun getLemonadeCount(activity: SearchActivity) = activity.lemonadeCount

        @JvmStatic fun createChosenIngredientView(activity: SearchActivity, ingredient: String) = activity.createChosenIngredientView(ingredient)
    }

    /**
     * Last count received from the presenter, kept so it can be read through getLemonadeCount.
     */
    private var lemonadeCount: Int = 0
    private val ingredientListener = IngredientSelectListener(this)

    override fun showFoundLemonades(ingredients: ArrayList<String>) {
        FoundLemonadesActivity.start(this, ingredients)
        finish()
    }

    /**
     * The new ingredients are set before the list fades back in, so it never reappears showing
     * stale rows.
     */
    override fun showIngredients(ingredients: List<String>) {
        ingredientAdapter.setIngredients(ingredients)
        activity_search_ingredients.animate()
                .setDuration(200)
                .alpha(1.0f)
    }

    override  fun showLemonadeCount(count: Int) {
        lemonadeCount = count
        // The count picks the plural form and also fills the format argument, so 1 and 5 can give
        // different wording.
        activity_search_button.text = resources.getQuantityString(R.plurals.lemonades, lemonadeCount, lemonadeCount)
    }

    override fun showChosenIngredient(ingredient: String) {
        activity_search_chosen_ingredients.visibility = View.VISIBLE
        // The ingredient is not shown here; it travels to IngredientAddAnimatorListener, which is
        // set on this 200 ms fade.
        activity_search_ingredients.animate()
                .setDuration(200)
                .alpha(0.0f)
                .setListener(IngredientAddAnimatorListener(this, ingredient))
    }

    override fun clearChosenIngredients() {
        activity_search_chosen_ingredients.removeAllViews()
        // The presenter clears its selection before calling this, so the recount runs against an
        // empty selection.
        presenter.refreshRecipes()
    }

    lateinit var component: SearchInjector
    @Inject lateinit var presenter: SearchPresenter
    @Inject lateinit var ingredientAdapter: IngredientAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because presenter and ingredientAdapter are used below;
        // setContentView must come before any synthetic view access, and presenter.onAttach comes
        // after the list has its adapter so the first results have somewhere to go.
        setupComponent()
        setContentView(R.layout.activity_search)
        setupToolbar()
        activity_search_edit_text.addTextChangedListener(SearchTextWatcher())
        setupIngredientsList()
        presenter.onAttach()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter dispose its use cases so no results arrive after the screen is gone.
        presenter.onDetach()
    }

    private fun setupComponent() {
        val appComponent = (applicationContext as App).component
        // SearchModule receives this activity, so the injected presenter can call back into it as
        // a SearchView.
        component = DaggerSearchInjector.builder()
            .appComponent(appComponent)
            .searchModule(SearchModule(this))
            .build()
        component.inject(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back; returning true marks the item as handled.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupIngredientsList() {
        activity_search_ingredients.adapter = ingredientAdapter
        activity_search_ingredients.layoutManager = LinearLayoutManager(this)
        ingredientAdapter.setListener(ingredientListener)
    }

    fun createChosenIngredientView(ingredient: String): IngredientView {
        // Inflated with the chip container as parent but not attached, so the caller must add the
        // returned view itself.
        val ingredientView = layoutInflater.inflate(R.layout.item_chosen_ingredient, activity_search_chosen_ingredients, false) as IngredientView
        ingredientView.findViewById<TextView>(R.id.item_chosen_ingredient_text).text = ingredient
        // Each chip gets its own listener that holds this activity and the ingredient text.
        ingredientView.setOnClickListener(IngredientChipClickListener(this, ingredient))
        return ingredientView
    }

    private inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit, so each keystroke re-filters the ingredient list with the
            // full current text.
            presenter.filterIngredients(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Intentionally do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Intentionally do nothing
        }
    }



    private fun setupListeners() {
        activity_search_clear.setOnClickListener(ClearSearchClickListener(this))
        activity_search_button.setOnClickListener(ChosenIngredientsClickListener(this))
    }
}
