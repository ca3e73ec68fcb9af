/*
 * Provides LemonadeRepository as a new FirebaseLemonadeRepository built around the given non-null
 * FirebaseAuth, with one instance per call.
 */
package app.lemonade.repository;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
    public final LemonadeRepository provideLemonadeRepository(FirebaseAuth firebaseAuth) {
        Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
        return new FirebaseLemonadeRepository(firebaseAuth);
    }
}
