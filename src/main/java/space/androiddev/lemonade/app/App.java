/*
 * Application entry point that sets up app-wide services once per process and then builds the
 * dependency component from them. onCreate configures the default font and ads, obtains the
 * Firebase instances, starts an anonymous sign-in and creates the onboarding prefs. It then hands
 * all of these to AppDependencies before building DaggerAppComponent. Code that reads component
 * must run after onCreate, because the field stays null until the last line there.
 */
package space.androiddev.lemonade.app;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.core.common.data.onboarding.OnboardingPrefs;
import app.core.common.data.onboarding.SharedOnboardingPrefs;

import space.androiddev.lemonade.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class App extends androidx.multidex.MultiDexApplication {
    public AppComponent component;
    private FirebaseAuth firebaseAuth;
    private FirebaseStorage firebaseStorage;
    private OnboardingPrefs prefs;

    private final void initAds() {
        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.ads_app_id));
    }

    private final void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/delius.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private final void initPlaceholder() {
    }

    public final AppComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the default font is set
        // before BaseActivity wraps its first context.
        initCalligraphy();
        initPlaceholder();
        initAds();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        this.firebaseAuth = auth;
        // The returned Task is not awaited, so sign-in may still be in progress when the component
        // is built and the first screens start.
        auth.signInAnonymously();
        FirebaseStorage storage = FirebaseStorage.getInstance();
        this.firebaseStorage = storage;
        this.prefs = new SharedOnboardingPrefs(this);
        // build the dependency graph from the app-wide instances
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule(new AppDependencies(this, this.firebaseAuth, this.firebaseStorage, this.prefs));
        this.component = builder.build();
    }
}
