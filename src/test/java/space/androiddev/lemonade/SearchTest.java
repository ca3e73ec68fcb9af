/*
 * Exercises ingredient search on the sample data. SearchActivity lists the ingredients, and a tap
 * moves one into the chips grid. The list then narrows to ingredients that still occur together
 * with the chosen ones, and the button counts the lemonades that match. The button passes the
 * choice to FoundLemonadesActivity, whose rows open LemonadeActivity by id. Helpers read and tap
 * rows through MainScreenTest and idle the main looper after actions, so posted work reaches the
 * views.
 */
package space.androiddev.lemonade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import space.androiddev.lemonade.presentation.found.FoundLemonadesActivity;
import space.androiddev.lemonade.presentation.lemonade.LemonadeActivity;
import space.androiddev.lemonade.presentation.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchActivity openSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Idling runs what setup posted to the main looper, such as data answers, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> ingredients(SearchActivity activity) {
        return MainScreenTest.rows(activity.findViewById(R.id.activity_search_ingredients), R.id.item_ingredient_text);
    }

    private static void tapIngredient(SearchActivity activity, String ingredient) {
        RecyclerView list = activity.findViewById(R.id.activity_search_ingredients);
        // The row is found by its position among the shown texts. An ingredient that is not shown
        // gives index -1, getChildAt returns null, and the click fails with a
        // NullPointerException.
        list.getChildAt(ingredients(activity).indexOf(ingredient)).performClick();
        MainScreenTest.drawFrames(activity);
    }

    private static String button(SearchActivity activity) {
        return ((Button) activity.findViewById(R.id.activity_search_button)).getText().toString();
    }

    @Test
    public void emptySelectionListsEveryIngredientOnceAndCountsEveryLemonade() {
        SearchActivity activity = openSearch();
        // Sorted alphabetically, with each ingredient listed once even though several lemonades
        // share some of them.
        assertEquals(Arrays.asList("ginger", "honey", "lemon", "mint", "orange", "sparkling water", "strawberry", "sugar", "water"), ingredients(activity));
        // 5 is the number of lemonades in the sample data.
        assertEquals("Show 5 lemonades", button(activity));
    }

    @Test
    public void typingNarrowsTheIngredients() {
        SearchActivity activity = openSearch();
        ((EditText) activity.findViewById(R.id.activity_search_edit_text)).setText("WA");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("sparkling water", "water"), ingredients(activity));

        ActivityController<SearchActivity> closed = Robolectric.buildActivity(SearchActivity.class).setup();
        ((EditText) closed.get().findViewById(R.id.activity_search_edit_text)).setText("WA");
        // The text is set and the screen is destroyed before the looper runs. Its list still holds
        // all 9, so the narrowing must not reach a destroyed screen.
        closed.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ingredients(closed.get()).size());
    }

    @Test
    public void chipsNarrowTheChoiceAndTheCountAndCanBeRemovedOrCleared() {
        SearchActivity activity = openSearch();
        GridLayout chips = activity.findViewById(R.id.activity_search_chosen_ingredients);

        tapIngredient(activity, "mint");
        assertEquals(1, chips.getChildCount());
        assertEquals("mint", ((TextView) chips.getChildAt(0)).getText().toString());
        // After mint, the list drops mint itself, and also ginger and strawberry, which occur in
        // no lemonade with mint. 2 lemonades hold mint.
        assertEquals(Arrays.asList("honey", "lemon", "orange", "sparkling water", "sugar", "water"), ingredients(activity));
        assertEquals("Show 2 lemonades", button(activity));

        tapIngredient(activity, "sugar");
        // Mint and sugar together leave 1 lemonade, and the label switches to the singular.
        assertEquals("Show 1 lemonade", button(activity));

        // The first chip is mint. Tapping it removes only that choice, so sugar alone counts 3.
        chips.getChildAt(0).performClick();
        MainScreenTest.drawFrames(activity);
        assertEquals(1, chips.getChildCount());
        assertEquals("sugar", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("Show 3 lemonades", button(activity));

        activity.findViewById(R.id.activity_search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chips.getChildCount());
        assertEquals("Show 5 lemonades", button(activity));
        assertEquals(9, ingredients(activity).size());
    }

    @Test
    public void theButtonOpensTheLemonadesHoldingEveryChosenIngredient() {
        SearchActivity activity = openSearch();
        tapIngredient(activity, "honey");
        tapIngredient(activity, "water");
        assertEquals("Show 1 lemonade", button(activity));

        activity.findViewById(R.id.activity_search_button).performClick();
        Intent found = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoundLemonadesActivity.class.getName(), found.getComponent().getClassName());
        // The search screen finishes once it has started the result screen.
        assertTrue(activity.isFinishing());

        // The recorded intent is passed on unchanged, so the result screen gets exactly the extras
        // the search screen put in.
        FoundLemonadesActivity screen = Robolectric.buildActivity(FoundLemonadesActivity.class, found).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.found_lemonades_recycler);
        assertEquals(Arrays.asList("Ginger lemonade"), MainScreenTest.rows(list, R.id.item_lemonade_title));

        list.getChildAt(0).findViewById(R.id.item_lemonade_photo).performClick();
        Intent lemonade = shadowOf(screen).getNextStartedActivity();
        assertEquals(LemonadeActivity.class.getName(), lemonade.getComponent().getClassName());
        // -1 is only the default for a missing extra; in the sample data Ginger lemonade has id 3.
        assertEquals(3L, lemonade.getLongExtra("lemonade_id", -1));
    }

    @Test
    public void foundScreenScrollsToTopAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoundLemonadesActivity.class)
                .putStringArrayListExtra("extra_chosen_ingredients", new ArrayList<>(Arrays.asList("lemon")));
        FoundLemonadesActivity screen = Robolectric.buildActivity(FoundLemonadesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.found_lemonades_recycler);
        // Lemon alone matches four lemonades, shown in this order.
        assertEquals(Arrays.asList("Classic lemonade", "Mint lemonade", "Strawberry lemonade", "Ginger lemonade"), MainScreenTest.rows(list, R.id.item_lemonade_title));
        list.scrollToPosition(3);

        shadowOf(screen).clickMenuItem(R.id.scroll_up_action);
        // The layout pass makes the pending scroll to the top take effect before the first visible
        // position is read.
        list.layout(0, 0, 1080, 600);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
