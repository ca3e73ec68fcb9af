/*
 * Lists what the dependency graph exposes: the Firebase services, the lemonade repository, the
 * onboarding prefs and the Context. DaggerAppComponent implements it.
 */
package space.androiddev.lemonade.app;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.core.common.data.onboarding.OnboardingPrefs;
import app.lemonade.repository.LemonadeRepository;

public interface AppComponent {
    FirebaseStorage getFirebaseStorage();

    LemonadeRepository getRepository();

    FirebaseAuth getFirebaseAuth();

    OnboardingPrefs getPrefs();

    Context getContext();
}
