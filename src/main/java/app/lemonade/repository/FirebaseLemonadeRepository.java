/*
 * Implements LemonadeRepository on the Firebase Realtime Database. The constructor enables disk
 * persistence and keeps a root reference. Each query method builds a fresh Query under the
 * lemonades node. setFavourite writes the signed-in user's flag under a lemonade's favourites
 * node, and the FirebaseAuth given to the constructor supplies that user.
 */
package app.lemonade.repository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.collections.MapsKt;

public final class FirebaseLemonadeRepository implements LemonadeRepository {
    private final FirebaseAuth firebaseAuth;
    private final String lemonadesPath;
    private final String favouritesPath;
    private final String ingredientsPath;
    private final DatabaseReference database;

    @Override
    public Query getLemonadesQuery() {
        // Returns the whole lemonades node as the query, so listeners receive every lemonade as a
        // child.
        DatabaseReference lemonades = this.database.child(this.lemonadesPath);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lemonades, "database.child(LEMONADES)");
        return lemonades;
    }

    @Override
    public Query getLemonadeQueryByKey(int key) {
        // Matches the child whose key equals the number as text, for example key 5 matches child
        // "5". limitToFirst(1) caps the result at one child.
        Query query = this.database.child(this.lemonadesPath).orderByKey().equalTo(String.valueOf(key)).limitToFirst(1);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(query, "database.child(LEMONADES\u2026String()).limitToFirst(1)");
        return query;
    }

    @Override
    public Query getLemonadeQueryById(long id) {
        // Matches children whose numeric id field equals the value. For example, id 7 is compared
        // as 7.0, because equalTo takes a double for numbers. At most one child is returned.
        Query query = this.database.child(this.lemonadesPath).orderByChild("id").equalTo((double)id).limitToFirst(1);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(query, "database.child(LEMONADES\u2026Double()).limitToFirst(1)");
        return query;
    }

    @Override
    public void setFavourite(long id, boolean isFavourite) {
        // When no user is signed in, the call does nothing.
        if(this.firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = this.firebaseAuth.getCurrentUser();
            if(user != null) {
                // Example: id 3 targets lemonades/3/favourites.
                DatabaseReference favourites = this.database.child(this.lemonadesPath).child(String.valueOf(id)).child(this.favouritesPath);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(user, "it");
                // The written map has a single entry, keyed by the user's uid and holding
                // isFavourite.
                favourites.updateChildren(MapsKt.mapOf(kotlin.TuplesKt.to(user.getUid(), Boolean.valueOf(isFavourite))));
            }
        }

    }

    public FirebaseLemonadeRepository(FirebaseAuth firebaseAuth) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
        this.firebaseAuth = firebaseAuth;
        this.lemonadesPath = "lemonades";
        this.favouritesPath = "favourites";
        this.ingredientsPath = "ingredients";
        // Persistence is set before getReference, because Firebase requires setPersistenceEnabled
        // to be called before the database instance is otherwise used.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(firebaseDatabase, "FirebaseDatabase.getInstance()");
        DatabaseReference reference = firebaseDatabase.getReference();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reference, "FirebaseDatabase.getInstance().reference");
        this.database = reference;
    }
}
