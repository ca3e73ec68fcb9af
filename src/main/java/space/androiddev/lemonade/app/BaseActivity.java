package space.androiddev.lemonade.app;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.o;
import androidx.appcompat.app.q;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Wraps each activity's context so inflated views get the Calligraphy default font.
 */
public abstract class BaseActivity extends o {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only works after App.initCalligraphy has set the defaults.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        q.a(true);
    }
}
