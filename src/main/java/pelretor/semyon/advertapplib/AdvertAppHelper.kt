/*
 * Picks a promoted app to advertise and opens a screen for it. start stores the context and
 * package and registers an AdvertDataListener on the "apps" node. scheduleAdvert filters the apps
 * list, records the pick as viewed and posts an AdvertLoader to the main thread. The companion
 * lets other classes reach the private list and methods. start must run before scheduleAdvert or
 * launchAdvert, because both read the lateinit context.
 */
package pelretor.semyon.advertapplib

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.ConfigurationCompat
import com.google.firebase.database.DatabaseReference
import pelretor.semyon.advertapplib.model.PromoApp

internal class AdvertAppHelper {

    companion object {
        @JvmStatic fun getApps(helper: AdvertAppHelper) = helper.apps

        @JvmStatic fun scheduleAdvert(helper: AdvertAppHelper) = helper.scheduleAdvert()

        /**
         * The key argument is passed on as the url parameter, so it ends up in the "url" extra.
         */
        @JvmStatic fun launchAdvert(helper: AdvertAppHelper, key: String, app: PromoApp) = helper.launchAdvertActivity(key, app)
    }

    private val database: DatabaseReference by lazy(AdvertDatabaseProvider.INSTANCE)

    /**
     * Built during construction, so the lazy database is resolved as soon as the helper is
     * created.
     */
    private val appsRef = database.child("apps")
    private val apps = arrayListOf<PromoApp>()

    private lateinit var context: Context
    private lateinit var currentPackage: String


    fun start(context: Context, currentPackage: String) {
        Log.i("asfert", "AdvertAppHelper : getAppScreenShotUrl")
        this.context = context
        this.currentPackage = currentPackage
        loadApps()
    }

    private fun loadApps() {
        // The listener receives this helper, so the listener can reach it through the companion's
        // static methods.
        appsRef.addValueEventListener(AdvertDataListener(this))
    }

    private fun scheduleAdvert() {
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)
        // Only the first locale in the user's list decides the language.
        val locale = locales[0].language
        val prefs = context.getSharedPreferences("AdvertApp", Context.MODE_PRIVATE)
        // Copy, since the set returned by SharedPreferences must not be modified in place
        val viewedApps = HashSet(prefs.getStringSet("keyAdvertViewedApps", hashSetOf<String>()) as HashSet<String>)
        val filteredApps = filterApps(currentPackage, viewedApps, locale)
        if (filteredApps.isEmpty())
            return
        val promoApp = filteredApps.random()
        // The pick is saved as viewed before the delayed post, so it is not offered again even if
        // it is never shown.
        markViewed(viewedApps, promoApp, prefs, "keyAdvertViewedApps")
        val url = if (locale.equals("ru", true))
            promoApp.pictureUrlRu else promoApp.pictureUrlInt
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 10000 ms (10 s) after scheduling.
        handler.postDelayed(AdvertLoader(this, url, promoApp), 10000L)

    }

    private fun markViewed(
        viewedApps: HashSet<String>,
        promoApp: PromoApp,
        advertSharedPref: SharedPreferences,
        key: String
    ) {
        viewedApps.add(promoApp.packageName)
        // The updated set replaces the stored one, and apply writes it asynchronously.
        advertSharedPref.edit().putStringSet(key, viewedApps).apply()
    }

    private fun launchAdvertActivity(
        url: String,
        promoApp: PromoApp
    ) {
        val intent = Intent(context, AdvertActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("package", promoApp.packageName)
        // Needed because the context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun filterApps(
        currentPackage: String,
        viewedApps: HashSet<String>,
        locale: String
    ): List<PromoApp> {
        // If currentPackage is "a.b", then an app "a.b" is dropped and "c.d" is kept.
        val excludeThisApp = apps.filter { it.packageName != currentPackage  }
        val excludeViewed  =  excludeThisApp.filter { !viewedApps.contains( it.packageName) }
        // Apps with the "ru" locale are only offered to users with a Russian locale
        val excludeNonRu = excludeViewed.filter { locale.equals("ru", true) || it.locale!="ru" }
        return excludeNonRu
    }

}
