// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real SDK: one auth for the
// process, with no server. signInAnonymously makes a current user with a generated uid, and keeps
// the one already signed in, as an anonymous sign-in does.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
    }
}
