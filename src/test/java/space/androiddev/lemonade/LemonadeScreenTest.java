/*
 * Robolectric tests of the lemonade detail screen against the five sample lemonades with ids 0 to
 * 4. They open LemonadeActivity from a card tap or from an intent with or without a lemonade_id
 * extra. They then read the name, portions, ingredient rows, recipe, the FAB star and the share
 * intent. Other tests cover the random pick, an unreadable record, favourite toggling seen on the
 * main screen's favourites page, and closing the screen. Helpers from MainScreenTest start the
 * main screen and read its pages.
 */
package space.androiddev.lemonade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDrawable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.remote.RandomLemonadeSource;
import app.lemonade.mapping.Lemonade;
import app.lemonade.repository.LemonadeRepository;
import rx.Subscriber;
import space.androiddev.lemonade.app.App;
import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LemonadeScreenTest {
    /**
     * The five names in id order, as the tests pair them: id 0 Classic, 1 Mint, 2 Strawberry, 4
     * Orange mint.
     */
    private static final List<String> SAMPLES = Arrays.asList("Classic lemonade", "Mint lemonade", "Strawberry lemonade", "Ginger lemonade", "Orange mint lemonade");

    private static ActivityController<LemonadeActivity> open(Intent intent) {
        // setup runs create, start and resume. Idling the main looper then runs work posted to the
        // main thread, so asynchronous results are shown before any view is read.
        ActivityController<LemonadeActivity> controller = Robolectric.buildActivity(LemonadeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(LemonadeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds one "name = quantity" string per row, for example "lemon = 2 pcs".
     */
    private static List<String> ingredientRows(LemonadeActivity activity) {
        ViewGroup rows = activity.findViewById(R.id.activity_lemonade_ingredients_list);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            result.add(((TextView) row.findViewById(R.id.item_ingredient_quantity_name)).getText() + " = "
                    + ((TextView) row.findViewById(R.id.item_ingredient_quantity_quantity)).getText());
        }
        return result;
    }

    /**
     * Returns the drawable resource the FAB image was created from, so the empty star can be told
     * apart from the filled one.
     */
    private static int star(LemonadeActivity activity) {
        View fab = activity.findViewById(R.id.activity_lemonade_fab);
        return ((ShadowDrawable) shadowOf(((android.widget.ImageView) fab).getDrawable())).getCreatedFromResId();
    }

    @Test
    public void tappingACardPhotoOpensThatLemonade() {
        MainActivity main = MainScreenTest.startApp();
        MainScreenTest.page(main, 0);
        RecyclerView list = main.findViewById(R.id.fragment_lemonades_recycler);
        // The card at index 2 holds id 2, so tapping its photo must start an intent carrying
        // lemonade_id 2.
        list.getChildAt(2).findViewById(R.id.item_lemonade_photo).performClick();
        Intent intent = MainScreenTest.nextStarted();
        assertEquals(2L, intent.getLongExtra("lemonade_id", -1));

        LemonadeActivity activity = open(intent).get();
        assertEquals("Strawberry lemonade", text(activity, R.id.activity_lemonade_name));
        // Id 2 reads "3 portions" and has four ingredient rows in this order.
        assertEquals("3 portions", text(activity, R.id.activity_lemonade_portions));
        assertEquals(Arrays.asList("lemon = 2 pcs", "strawberry = 200 g", "sugar = 60 g", "sparkling water = 0.7 l"), ingredientRows(activity));
        assertEquals("Blend the strawberries with the sugar, add the lemon juice and the sparkling water.", text(activity, R.id.activity_lemonade_recipe_text));
    }

    @Test
    @Config(qualifiers = "ru")
    public void textFollowsTheDeviceLanguage() {
        LemonadeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class).putExtra("lemonade_id", 3L)).get();
        assertEquals("Имбирный лимонад", text(activity, R.id.activity_lemonade_name));
        assertEquals("имбирь = 20 г", ingredientRows(activity).get(1));
    }

    @Test
    public void withoutAnIdARandomLemonadeOpens() {
        // The intent carries no lemonade_id extra at all, yet the screen must still show one of
        // the five names.
        LemonadeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class)).get();
        assertTrue(SAMPLES.contains(text(activity, R.id.activity_lemonade_name)));
    }

    @Test
    public void theRandomPickReachesEveryLemonade() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Set<String> picked = new HashSet<>();
        // If each draw were uniform over five, a given lemonade would be missed by all sixty draws
        // with a chance of (4/5)^60, about 1.5 in a million.
        for (int i = 0; i < 60; i++) {
            // A fresh source is built on each pass from the app component's repository and auth.
            // Its pick is collected once the main looper is idled below.
            new RandomLemonadeSource(app.getComponent().getRepository(), app.getComponent().getFirebaseAuth()).subscribe(new Subscriber<Lemonade>() {
                @Override public void onNext(Lemonade lemonade) { picked.add(lemonade.getName()); }
                @Override public void onError(Throwable e) { }
                @Override public void onCompleted() { }
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new HashSet<>(SAMPLES), picked);

        // An empty JSON object is written to a temp file, and its path is set as
        // firebase.database.empty before the database instance named empty is used below.
        Path empty = Files.createTempFile("database", ".json");
        Files.write(empty, "{}".getBytes());
        System.setProperty("firebase.database.empty", empty.toString());
        // The proxy answers every repository call with the lemonades node of that empty database,
        // so the source has nothing to pick from.
        LemonadeRepository none = (LemonadeRepository) Proxy.newProxyInstance(LemonadeRepository.class.getClassLoader(), new Class<?>[] {LemonadeRepository.class},
                (proxy, method, arguments) -> FirebaseDatabase.getInstance("empty").getReference().child("lemonades"));
        List<Throwable> errors = new ArrayList<>();
        new RandomLemonadeSource(none, app.getComponent().getFirebaseAuth()).subscribe(new Subscriber<Lemonade>() {
            @Override public void onNext(Lemonade lemonade) { }
            @Override public void onError(Throwable e) { errors.add(e); }
            @Override public void onCompleted() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // With no lemonade to pick, the source must report exactly one error.
        assertEquals(1, errors.size());
    }

    @Test
    public void aLemonadeThatCannotBeReadEndsTheLoading() {
        Map<String, Object> unreadable = new HashMap<>();
        // The record holds only id and name, with no portions, ingredients or recipe.
        unreadable.put("id", 9);
        unreadable.put("name", "Plain lemonade");
        DatabaseReference lemonades = FirebaseDatabase.getInstance().getReference().child("lemonades");
        // updateChildren writes only this child and leaves the five samples in place.
        lemonades.updateChildren(Collections.singletonMap("9", unreadable));
        try {
            LemonadeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class).putExtra("lemonade_id", 9L)).get();
            // Frames are drawn so that any appbar animation can finish. An alpha of 1 shows that
            // the loading state ended even though the record could not be read.
            MainScreenTest.drawFrames(activity);
            assertEquals(1f, activity.findViewById(R.id.activity_lemonade_appbar_layout).getAlpha(), 0f);
        } finally {
            // Writing null through updateChildren deletes the child again, so later tests see only
            // the five samples.
            lemonades.updateChildren(Collections.singletonMap("9", null));
        }
    }

    @Test
    public void starMarksAndUnmarksTheFavouriteAndTheFavouritesPageFollows() {
        MainActivity main = MainScreenTest.startApp();
        ((App) main.getApplication()).getComponent().getRepository().setFavourite(1, false);
        LemonadeActivity activity = open(new Intent(main, LemonadeActivity.class).putExtra("lemonade_id", 1L)).get();
        assertEquals(R.drawable.ic_lemonade_star_empty, star(activity));
        assertFalse(MainScreenTest.page(main, 1).contains("Mint lemonade"));

        View fab = activity.findViewById(R.id.activity_lemonade_fab);
        fab.performClick();
        // Right after a tap the FAB is not clickable, which blocks a second tap until the change
        // has gone through on the main looper.
        assertFalse(fab.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_lemonade_star_filled, star(activity));
        assertTrue(fab.isClickable());
        // The main screen, still alive behind this one, shows Mint on its favourites page without
        // being restarted.
        assertTrue(MainScreenTest.page(main, 1).contains("Mint lemonade"));

        // A second tap reverses both the star and the favourites page.
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_lemonade_star_empty, star(activity));
        assertFalse(MainScreenTest.page(main, 1).contains("Mint lemonade"));
    }

    @Test
    public void shareOffersTheRecipeAsPlainText() throws Exception {
        // An extra activity is registered as a receiver of ACTION_SEND for text/plain with the
        // default category, so the share has a target to resolve to.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messenger, filter);
        LemonadeActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class).putExtra("lemonade_id", 0L)).get();

        shadowOf(activity).clickMenuItem(R.id.share_action);
        // The share is wrapped in a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the name, a blank line, one "* name   -   quantity" line per
        // ingredient, a blank line, then the recipe.
        assertEquals("Classic lemonade\n\n* lemon   -   3 pcs\n* sugar   -   100 g\n* water   -   1 l\n\n"
                + "Squeeze the lemons, dissolve the sugar in the water, mix and chill.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndHomeCloseTheScreenAndItStopsListening() {
        ActivityController<LemonadeActivity> controller = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class).putExtra("lemonade_id", 4L));
        LemonadeActivity activity = controller.get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After pause, stop and destroy, flipping id 4's favourite must not change what the
        // destroyed screen reports, which shows it no longer listens.
        controller.pause().stop().destroy();
        boolean favourite = LemonadeActivity.isFavourite(activity);
        ((App) activity.getApplication()).getComponent().getRepository().setFavourite(4, !favourite);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(favourite, LemonadeActivity.isFavourite(activity));

        LemonadeActivity other = open(new Intent(RuntimeEnvironment.getApplication(), LemonadeActivity.class).putExtra("lemonade_id", 4L)).get();
        // android.R.id.home is the action bar's up item; choosing it finishes the screen, just as
        // back does.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
