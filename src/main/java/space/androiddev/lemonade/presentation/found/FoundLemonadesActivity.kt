/*
 * Shows the lemonades that match a list of chosen ingredients passed in through the launching
 * Intent. start packs the list as an extra. onCreate injects the presenter and adapter, builds the
 * list view, and hands the extracted ingredients to the presenter, which answers through
 * showLemonades to refresh the adapter. The toolbar offers back navigation and a jump to the top
 * of the list.
 */
package space.androiddev.lemonade.presentation.found

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.lemonade.mapping.Lemonade
import kotlinx.android.synthetic.main.activity_found_lemonades.*
import space.androiddev.lemonade.R
import space.androiddev.lemonade.app.App
import space.androiddev.lemonade.app.BaseActivity
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter

class FoundLemonadesActivity : BaseActivity(), FoundLemonadesView {

    companion object {

        private val EXTRA_CHOSEN_INGREDIENTS = "extra_chosen_ingredients"

        /**
         * Launch the screen through this method so the ingredients travel under the same extra key
         * that onCreate reads back.
         */
        fun start(context: Context, chosenIngredients: ArrayList<String>) {
            with(context) {
                val intent = Intent(this, FoundLemonadesActivity::class.java)
                intent.putExtra(EXTRA_CHOSEN_INGREDIENTS, chosenIngredients)
                startActivity(intent)
            }
        }
    }

    lateinit var presenterLemonades: FoundLemonadesPresenter

    lateinit var componentLemonades: FoundLemonadesComponent

    internal lateinit var adapter: LemonadeAdapter

    private val layoutManager = LinearLayoutManager(this)

    /**
     * One click listener is created with the activity and handed to the adapter in
     * setupRecyclerView.
     */
    private val itemClickListener = FoundLemonadeListener(this)

    override fun showLemonades(list: List<Lemonade>) {
        adapter.updateItems(list)
    }

//region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because setupRecyclerView and the presenter call below read the lateinit
        // adapter and presenter, which throw if they have not been assigned yet.
        injectDependencies()
        setContentView(R.layout.activity_found_lemonades)
        setupActionBar()
        setupRecyclerView()
        if (intent != null) {
            // If the extra is absent this yields null, and that null is passed to the presenter
            // unchanged.
            val chosenIngredients = intent.getStringArrayListExtra(EXTRA_CHOSEN_INGREDIENTS)
            presenterLemonades.findLemonadesByIngredients(chosenIngredients)
        }
    }
//endregion

//region Toolbar menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lemonades_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves exactly like the system back button on this screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.scroll_up_action -> {
                scrollToTop()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

//endregion

//region Helper

    private fun setupActionBar() {
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        getSupportActionBar()?.setHomeButtonEnabled(true)
    }

    private fun setupRecyclerView() {
        found_lemonades_recycler.layoutManager = layoutManager
        found_lemonades_recycler.adapter = adapter
        adapter.setListener(itemClickListener)
    }

    private fun injectDependencies() {
        // The cast assumes the application object is an App; any other application class makes it
        // throw ClassCastException.
        componentLemonades = DaggerFoundComponent.builder()
                .appComponent((applicationContext as App).component)
                .foundModule(FoundModule(this))
                .build()
        componentLemonades.inject(this)
    }

    private fun scrollToTop() {
        // Jumps straight to the first row without a smooth-scroll animation.
        layoutManager.scrollToPosition(0)
    }

//endregion
}
