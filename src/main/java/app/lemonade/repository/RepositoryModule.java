package app.lemonade.repository;

import com.google.firebase.auth.FirebaseAuth;

import app.jvm.collections.g_2;

public final class RepositoryModule {
    /**
     * Each call creates a new FirebaseLemonadeRepository; nothing is shared between calls.
     */
    public final LemonadeRepository provideLemonadeRepository(FirebaseAuth firebaseAuth) {
        g_2.b(firebaseAuth, "firebaseAuth");
        return new FirebaseLemonadeRepository(firebaseAuth);
    }
}
