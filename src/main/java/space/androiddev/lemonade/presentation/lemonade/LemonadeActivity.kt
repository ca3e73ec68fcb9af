/*
 * Shows one lemonade's details, loaded by id through the presenter, and shows an interstitial ad
 * when the user leaves. onCreate injects dependencies, reads the id from the Intent, asks the
 * presenter to load it, and requests the ad. The presenter answers through the show methods, which
 * fill the text, image, ingredient rows and favourite button. The id and favourite flag are kept
 * as state that the static accessors expose. Leaving by back or by the up arrow goes through
 * showAdAndFinish.
 */
package space.androiddev.lemonade.presentation.lemonade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import app.lemonade.mapping.Ingredient
import app.ui.util.ViewExtensionsKt
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.activity_lemonade.*
import space.androiddev.lemonade.R
import space.androiddev.lemonade.app.App
import space.androiddev.lemonade.app.BaseActivity

class LemonadeActivity : BaseActivity(), LemonadeView {

    companion object {

        private val lemonadeIdExtra = "lemonade_id"

        /**
         * Serves both as the initial id and as the fallback when the launching Intent carries no
         * id extra.
         */
        val defaultLemonadeId = -1L

        fun start(context: Context, lemonadeId: Long) {
            with(context) {
                val intent = Intent(this, LemonadeActivity::class.java)
                intent.putExtra(lemonadeIdExtra, lemonadeId)
                startActivity(intent)
            }
        }

        @JvmStatic fun getLemonadeId(activity: LemonadeActivity) = activity.lemonadeId

        @JvmStatic fun isFavourite(activity: LemonadeActivity) = activity.isFavoriteFlag
    }

    lateinit var presenter: LemonadePresenter

    lateinit var component: LemonadeComponent

    private var isFavoriteFlag: Boolean = false

    private var lemonadeId: Long = defaultLemonadeId

    private val imageLoader = com.firebase.ui.storage.images.FirebaseImageLoader()

    /**
     * Replaced by a new instance in loadInterstitialAd during onCreate, so the isLoaded check on
     * exit applies to the ad requested there.
     */
    private var interstitialAd = InterstitialAd(this)

    private val mimeType = "text/plain"

    override fun showPortions(portionsCount: Int) {
        activity_lemonade_portions.text = resources.getQuantityString(R.plurals.portions, portionsCount, portionsCount)
    }

    override fun showId(id: Long) {
        // Overwrites the id read from the Intent with the one the presenter reports, so later
        // calls to getLemonadeId return it.
        this.lemonadeId = id
    }

    override fun showImage(storageRef: com.google.firebase.storage.StorageReference) {
        storageRef.let { img ->
            val reqBuilder = com.bumptech.glide.Glide.with(this).using(imageLoader).load(img)
            with(reqBuilder) {
                centerCrop()
                placeholder(R.drawable.lemonade_default)
                into(activity_lemonade_image)
            }
        }
    }

    override fun showName(value: String) {
        activity_lemonade_name.text = value
    }

    override fun showFavourite(isFavorite: Boolean) {
        // Stored so that isFavourite matches what the button currently shows.
        isFavoriteFlag = isFavorite
        val icon = if (isFavoriteFlag) {
            R.drawable.ic_lemonade_star_filled
        } else {
            R.drawable.ic_lemonade_star_empty
        }
        activity_lemonade_fab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, icon))
        // The button is made clickable again each time a favourite state is displayed.
        activity_lemonade_fab.isClickable = true
    }

    override fun showDescription(value: String) {
        activity_lemonade_recipe_text.text = value
    }

    override fun showShareText(text: String) {
        val shareIntent = Intent()
        with(shareIntent) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = mimeType
        }
        // When no app accepts a plain-text ACTION_SEND, nothing is started, which avoids an
        // ActivityNotFoundException.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.lemonade_share_via)))
        }
    }

    override fun showIngredients(list: List<Ingredient>) {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        activity_lemonade_ingredients_list.removeAllViews()

        list.forEach { current ->
            val layout = LinearLayout(this)
            ViewExtensionsKt.inflate(layout, R.layout.item_ingredient_quantity, true)
            with(layout) {
                val nameView = findViewById<TextView>(R.id.item_ingredient_quantity_name)
                val quantityView = findViewById<TextView>(R.id.item_ingredient_quantity_quantity)
                nameView.text = current.nameText
                quantityView.text = current.quantityText
            }
            activity_lemonade_ingredients_list.addView(layout)
        }
    }

    override fun hideLoading() {
        ViewExtensionsKt.animateAppear(activity_lemonade_appbar_layout)
    }

//region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        setContentView(R.layout.activity_lemonade)
        // Read before the presenter call so that loadLemonade gets the Intent's id, or -1 when
        // none was passed.
        this.lemonadeId = intent.getLongExtra(lemonadeIdExtra, defaultLemonadeId)
        presenter.loadLemonade(this.lemonadeId)
        setupActionBar()
        activity_lemonade_fab.setOnClickListener(FabClickListener(this))
        loadInterstitialAd()
    }

    override fun onBackPressed() {
        // Shows the ad if it is ready and finishes, and then the default back handling runs as
        // well.
        showAdAndFinish()
        super.onBackPressed()
    }

//endregion

//region Toolbar menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lemonade_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Unlike the system back path, the up arrow goes only through showAdAndFinish and
                // skips super.onBackPressed.
                showAdAndFinish()
                true
            }
            R.id.share_action -> {
                // Sharing is handed to the presenter, and the superclass result is returned rather
                // than true.
                presenter.shareLemonade()
                super.onOptionsItemSelected(item)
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

    private fun injectDependencies() {
        component = DaggerLemonadeComponent.builder()
                .appComponent((applicationContext as App).component)
                .lemonadeModule(LemonadeModule(this))
                .build()
        component.inject(this)
    }

    private fun loadInterstitialAd() {
        interstitialAd = InterstitialAd(this)
        val unitId = getString(R.string.ads_interstitial_main_feed_item)
        with(interstitialAd) {
            adUnitId = unitId
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }

    private fun showAdAndFinish() {
        with(interstitialAd) {
            // resetLemonadeImage runs only when an ad is actually shown, and the activity finishes
            // whether or not the ad was ready.
            if (isLoaded) {
                show()
                presenter.resetLemonadeImage()
            }
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only after the superclass teardown has run.
        presenter.onDetach()
    }
//endregion

}
