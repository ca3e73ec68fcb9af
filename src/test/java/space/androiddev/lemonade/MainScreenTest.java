/*
 * Robolectric tests of the main screen, plus helpers that LemonadeScreenTest also uses. startApp
 * launches MainActivity and runs pending main-thread work. page and rows lay a page's RecyclerView
 * out in full and read its card titles, drawFrames advances time while drawing, and nextStarted
 * takes the next started intent. The tests cover the startup state, the card contents, the
 * favourites page following repository changes, the drawer and FAB, shakes, and the first-run
 * tutorial toast.
 */
package space.androiddev.lemonade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import space.androiddev.lemonade.app.App;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;
import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.main.MainActivity;
import space.androiddev.lemonade.presentation.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity startApp() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the launch intent the package manager resolves for this app's package, so the start
        // follows what the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The names shown by the page's cards, in order. */
    static List<String> page(MainActivity activity, int index) {
        // Index 0 is the all page and 1 the favourites page, which relies on the fragment manager
        // listing the page fragments in that order.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return rows(fragment.getView().findViewById(R.id.fragment_lemonades_recycler), R.id.item_lemonade_title);
    }

    /** Lays the list out in full and gives the text of each row's view textId. */
    static List<String> rows(RecyclerView list, int textId) {
        // An exact 1080 by 20000 pixel size makes the RecyclerView lay out a child for every card;
        // with a screen-sized height, rows past the screen would be missing from getChildCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Draws the screen frame by frame for a second and a half, so that animations run to their end. */
    static void drawFrames(Activity activity) {
        // Each of the 30 steps idles 50 ms and then draws the decor view into an offscreen 320 by
        // 480 bitmap, so work that only runs on drawing happens too.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static Intent nextStarted() {
        // Removes and returns the oldest intent started through the application, or null, so each
        // call sees the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void appStartsFromTheManifestAndShowsTheMainScreen() {
        MainActivity activity = startApp();

        App app = (App) activity.getApplication();
        // Startup must have created the prefs and left a signed-in Firebase user.
        assertNotNull(app.getComponent().getPrefs());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        TextView title = activity.findViewById(R.id.item_lemonade_title);
        // assertSame holds because TypefaceUtils caches each loaded typeface, so the title must
        // carry the very font object loaded from fonts/delius.ttf.
        assertSame(TypefaceUtils.load(activity.getAssets(), "fonts/delius.ttf"), title.getTypeface());
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.activity_main_view_pager)).getCurrentItem());
        assertEquals(Arrays.asList("Classic lemonade", "Mint lemonade", "Strawberry lemonade", "Ginger lemonade", "Orange mint lemonade"), page(activity, 0));
    }

    @Test
    public void cardShowsNameIngredientsOnePerLineAndPlaceholderPhoto() {
        MainActivity activity = startApp();
        page(activity, 0);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fragment_lemonades_recycler);
        // The card at index 1 is id 1, the mint lemonade.
        View card = list.getChildAt(1);

        assertEquals("Mint lemonade", ((TextView) card.findViewById(R.id.item_lemonade_title)).getText().toString());
        // The ingredient names are joined with a newline after each one, the last included.
        assertEquals("lemon\nmint\nsugar\nwater\n", ((TextView) card.findViewById(R.id.item_lemonade_recipe_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the photo view must hold a drawable even though no real photo has arrived.
        assertNotNull(((android.widget.ImageView) card.findViewById(R.id.item_lemonade_photo)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_lemonades_progress_layout).getVisibility());
    }

    @Test
    public void favouritesPageShowsOnlyTheSignedInUsersFavouritesAndFollowsChanges() {
        MainActivity activity = startApp();
        App app = (App) activity.getApplication();
        for (long id = 0; id < 5; id++) {
            // Marks ids 2 and 4 and clears the rest, which puts Strawberry and Orange mint on the
            // favourites page in that order.
            app.getComponent().getRepository().setFavourite(id, id == 2 || id == 4);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Strawberry lemonade", "Orange mint lemonade"), page(activity, 1));

        app.getComponent().getRepository().setFavourite(2, false);
        app.getComponent().getRepository().setFavourite(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // With both marks cleared the page has no rows, so hideLoading makes the empty layout
        // visible.
        assertEquals(Arrays.asList(), page(activity, 1));
        View empty = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.fragment_lemonades_empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void drawerItemsSwitchPagesOpenScreensAndCloseTheDrawer() {
        MainActivity activity = startApp();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        ViewPager pager = activity.findViewById(R.id.activity_main_view_pager);
        View fab = activity.findViewById(R.id.activity_main_fab);

        // The drawer is opened without animation so the test need not wait; drawFrames then lets
        // the close and the page change finish.
        drawer.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(R.id.nav_favourites, 0);
        drawFrames(activity);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The FAB is hidden on the favourites page and comes back on the all page.
        assertEquals(View.GONE, fab.getVisibility());

        navigation.getMenu().performIdentifierAction(R.id.nav_all, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, fab.getVisibility());

        navigation.getMenu().performIdentifierAction(R.id.nav_random, 0);
        Intent random = nextStarted();
        assertEquals(LemonadeActivity.class.getName(), random.getComponent().getClassName());
        // The default of 0 differs from the expected -1, so this assertion fails if the extra is
        // missing altogether.
        assertEquals(-1L, random.getLongExtra("lemonade_id", 0));

        navigation.getMenu().performIdentifierAction(R.id.nav_search, 0);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fabOpensSearch() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.activity_main_fab).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shakeOpensARandomLemonadeWhileTheScreenIsShown() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the activity starts, so getDefaultSensor in onResume
        // finds it and the detector gets registered.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A z reading of 30 m/s², about three times gravity, is sent to the registered listeners
        // and must count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 30f}).build());
        Intent random = nextStarted();
        assertEquals(LemonadeActivity.class.getName(), random.getComponent().getClassName());
        assertEquals(-1L, random.getLongExtra("lemonade_id", 0));

        // After pause no listener is left registered, so shakes no longer reach the screen.
        controller.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void tutorialShowsOnTheFirstRunOnly() {
        startApp();
        assertEquals(activityString(R.string.tutorial), ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the null below proves the second start made none.
        ShadowToast.reset();

        // The second start in the same test sees the state the first one left behind and shows no
        // tutorial.
        startApp();
        assertNull(ShadowToast.getLatestToast());
    }

    private static String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
