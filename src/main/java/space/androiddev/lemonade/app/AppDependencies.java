/*
 * Module that holds the instances App creates in onCreate and returns them unchanged through its
 * getters. The factories call these getters and throw a NullPointerException on a null result.
 * Every constructor argument must therefore be non-null, or the matching component getter fails.
 * Each object is built once by App, and this class only passes it on.
 */
package space.androiddev.lemonade.app;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.core.common.data.onboarding.OnboardingPrefs;

public final class AppDependencies {
    private final Context context;
    private final FirebaseAuth firebaseAuth;
    private final FirebaseStorage firebaseStorage;
    private final OnboardingPrefs prefs;

    public AppDependencies(Context context, FirebaseAuth firebaseAuth, FirebaseStorage firebaseStorage, OnboardingPrefs prefs) {
        this.context = context;
        this.firebaseAuth = firebaseAuth;
        this.firebaseStorage = firebaseStorage;
        this.prefs = prefs;
    }

    public final Context getContext() {
        return context;
    }

    public final FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    public final OnboardingPrefs getPrefs() {
        return prefs;
    }

    public final FirebaseStorage getFirebaseStorage() {
        return firebaseStorage;
    }
}
