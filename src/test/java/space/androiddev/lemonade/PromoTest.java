/*
 * Drives the promo flow under Robolectric: each helper call starts the app through MainScreenTest,
 * moves the main looper's clock forward and reads which activity was started.
 * promosUntilNoneIsLeft repeats this until a start promotes nothing and collects
 * package-to-picture pairs, so each expected map is the whole set of promos for its locale. The
 * remaining tests build AdvertActivity directly with url and package extras and check what its
 * picture and close views do.
 */
package space.androiddev.lemonade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import pelretor.semyon.advertapplib.AdvertActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    /** Starts the app and waits out the promo delay; returns the promo started, if any. */
    private static Intent promoAfterStart() {
        MainScreenTest.startApp();
        // The result is dropped: this read only takes off what the launch itself queued, so the
        // read at the end sees only what the delay started.
        MainScreenTest.nextStarted();
        // Splitting the wait into 9 s and then 1 s pins the timing: nothing may start within 9
        // seconds, and the promo must have started by the tenth.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(MainScreenTest.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return MainScreenTest.nextStarted();
    }

    private static Map<String, String> promosUntilNoneIsLeft() {
        Map<String, String> urls = new HashMap<>();
        // Each pass is a fresh start of the app within the same test, so the loop ends at the
        // first start that opens nothing after ten seconds.
        for (Intent promo = promoAfterStart(); promo != null; promo = promoAfterStart()) {
            assertEquals(AdvertActivity.class.getName(), promo.getComponent().getClassName());
            // put returns the url already stored for a package, so a package promoted twice fails
            // here.
            assertNull(urls.put(promo.getStringExtra("package"), promo.getStringExtra("url")));
        }
        return urls;
    }

    @Test
    public void eachStartPromotesAnotherAppUntilAllWereViewed() {
        Map<String, String> expected = new HashMap<>();
        expected.put("org.example.cocktails", "https://promo.example/cocktails.png");
        expected.put("org.example.smoothies", "https://promo.example/smoothies.png");
        assertEquals(expected, promosUntilNoneIsLeft());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleAlsoGetsRussianAppsAndPictures() {
        Map<String, String> expected = new HashMap<>();
        expected.put("org.example.recipes", "https://promo.example/recipes-ru.png");
        expected.put("org.example.cocktails", "https://promo.example/cocktails-ru.png");
        expected.put("org.example.smoothies", "https://promo.example/smoothies-ru.png");
        assertEquals(expected, promosUntilNoneIsLeft());
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void russianWithARegionIsRussianToo() {
        // Runs the ru body under ru-rRU, so Android's resource fallback from the region to plain
        // ru must give the same promos.
        russianLocaleAlsoGetsRussianAppsAndPictures();
    }

    private static AdvertActivity openPromo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class)
                .putExtra("url", "https://promo.example/cocktails.png").putExtra("package", "org.example.cocktails");
        return Robolectric.buildActivity(AdvertActivity.class, intent).setup().get();
    }

    @Test
    public void tappingThePictureOpensTheStorePageAndCloseFinishes() {
        AdvertActivity activity = openPromo();
        activity.findViewById(R.id.activity_advert_image).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.example.cocktails", store.getDataString());

        activity.findViewById(R.id.activity_advert_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() throws Exception {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With checkActivities on, starting an intent that nothing can handle throws
        // ActivityNotFoundException. Only the https browser is registered, so the market link
        // fails and the activity must fall back to the web address checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AdvertActivity activity = openPromo();

        activity.findViewById(R.id.activity_advert_image).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.cocktails", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPromoWithoutPictureOrPackageFinishesAtOnce() {
        for (String missing : Arrays.asList("url", "package")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class)
                    .putExtra("url", "https://promo.example/cocktails.png").putExtra("package", "org.example.cocktails");
            intent.removeExtra(missing);
            // Only create() runs, so the activity must decide to finish inside onCreate when
            // either extra is missing.
            assertTrue(Robolectric.buildActivity(AdvertActivity.class, intent).create().get().isFinishing());
        }
    }
}
