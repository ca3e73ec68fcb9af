package space.androiddev.lemonade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import space.androiddev.lemonade.presentation.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void smoke() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.fragment_lemonades_recycler);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
