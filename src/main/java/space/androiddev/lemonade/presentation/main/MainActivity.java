/*
 * Builds the main screen's Dagger component from the App component and a module holding this
 * activity and its fragment manager, then injects the presenter and the pager adapter. After that
 * it wires the pager, the FAB, the drawer and the shake detector to listeners that switch pages or
 * start other screens. The presenter is attached in onCreate and detached in onDestroy. The
 * accelerometer listener is registered only between onResume and onPause.
 */
package space.androiddev.lemonade.presentation.main;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import app.core.common.navigation.Navigator;
import app.ui.util.ShakeDetector;
import pelretor.semyon.advertapplib.AdvertAppHelper;
import space.androiddev.lemonade.R;
import space.androiddev.lemonade.app.App;
import space.androiddev.lemonade.app.BaseActivity;
import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;

/**
 * The launcher screen: all lemonades and the favourites on two pages, a drawer, a FAB that opens
 * search, and a shake that opens a random lemonade. Its component is kept for the list fragments.
 */
public final class MainActivity extends BaseActivity implements MainView {
    /**
     * Both fields are filled by component.inject in onCreate and stay null until then.
     */
    MainPresenter presenter;
    MainPagerAdapter pagerAdapter;
    public MainComponent component;
    /**
     * Page positions in the pager: 0 shows every lemonade and 1 the favourites, the same order
     * MainScreenTest.page reads them in.
     */
    private final int allPageIndex = 0;
    private final int favouritesPageIndex = 1;
    /**
     * One detector lives as long as the activity; onResume and onPause only register and
     * unregister it.
     */
    private final ShakeDetector shakeDetector = new ShakeDetector();
    private SensorManager sensorManager;

    /**
     * Static accessors that let other classes in this package read the page indices of a given
     * activity.
     */
    static int getAllPageIndex(MainActivity activity) {
        return activity.allPageIndex;
    }

    static int getFavouritesPageIndex(MainActivity activity) {
        return activity.favouritesPageIndex;
    }

    /**
     * Calls findViewById again on every use and stores nothing.
     */
    public View findViewCached(int id) {
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = DaggerMainComponent.builder()
                .appComponent(((App) getApplication()).component)
                .mainModule(new MainModule(this, getSupportFragmentManager()))
                .build();
        // inject must run before the pager receives pagerAdapter and before presenter.onAttach,
        // since both fields are null until it does.
        component.inject(this);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewCached(R.id.activity_main_view_pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new FabPageChangeListener(this));
        findViewCached(R.id.activity_main_fab).setOnClickListener(new MenuClickListener(this));
        ((NavigationView) findViewCached(R.id.nav_view)).setNavigationItemSelectedListener(new NavigationListener(this));
        // Only the callback is set here; the detector receives no readings until onResume
        // registers it with the accelerometer.
        shakeDetector.setOnShakeListener(new ShakeListener(this));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Attached once the views and listeners exist, so anything it shows through MainView, such
        // as the pager page or the tutorial toast, finds them in place.
        presenter.onAttach();
        new AdvertAppHelper().start(this, getPackageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because registration happens here and is undone in onPause, a shake opens a lemonade
        // only while this screen is in the foreground.
        sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause; the shake test checks that no listener is left after
        // pause.
        sensorManager.unregisterListener(shakeDetector);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing the onAttach in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showHome() {
        ((ViewPager) findViewCached(R.id.activity_main_view_pager)).setCurrentItem(allPageIndex);
    }

    @Override
    public void showTutorial() {
        // MainScreenTest shows that this toast appears on the first start only.
        Toast.makeText(this, R.string.tutorial, Toast.LENGTH_LONG).show();
    }

    /**
     * Drawer items: the two pages, a random lemonade and search. The drawer closes after each.
     */
    static final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
        final MainActivity activity;

        NavigationListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            ViewPager pager = (ViewPager) activity.findViewCached(R.id.activity_main_view_pager);
            // An item with any other id changes nothing here but still closes the drawer and
            // counts as handled.
            switch (item.getItemId()) {
                case R.id.nav_all:
                    pager.setCurrentItem(activity.allPageIndex);
                    break;
                case R.id.nav_favourites:
                    pager.setCurrentItem(activity.favouritesPageIndex);
                    break;
                case R.id.nav_random:
                    Navigator.Companion.openLemonade(activity);
                    break;
                case R.id.nav_search:
                    Navigator.Companion.openSearch(activity);
                    break;
            }
            new DrawerCloseAction(this).run();
            // Returning true lets NavigationView mark the chosen item as the selected one.
            return true;
        }
    }
}
