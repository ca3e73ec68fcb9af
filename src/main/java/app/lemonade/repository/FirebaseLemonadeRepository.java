package app.lemonade.repository;

import c.c.c.a.g_2;
import c.c.c.a.i_2;
import c.c.c.a.q;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.collections.x;

/**
 * Reads and writes under the "lemonades" path. Favourites sit below each lemonade's id under
 * "favourites".
 */
public final class FirebaseLemonadeRepository implements LemonadeRepository {
    private final FirebaseAuth firebaseAuth;
    private final String lemonadesPath;
    private final String favouritesPath;
    private final String ingredientsPath;
    private final g_2 database;

    @Override
    public q getLemonadesQuery() {
        g_2 lemonades = this.database.c(this.lemonadesPath);
        f.c.b.g_2.a(lemonades, "database.child(LEMONADES)");
        return lemonades;
    }

    @Override
    public q getLemonadeQueryByKey(int key) {
        // The int key is passed as its decimal text; for example, 42 becomes "42".
        q query = this.database.c(this.lemonadesPath).c().b(String.valueOf(key)).a(1);
        f.c.b.g_2.a(query, "database.child(LEMONADES\u2026String()).limitToFirst(1)");
        return query;
    }

    @Override
    public q getLemonadeQueryById(long id) {
        // The id goes in as a double. Longs above 2^53 don't all convert exactly: 2^53 + 1 becomes
        // 2^53.
        q query = this.database.c(this.lemonadesPath).a("id").b((double)id).a(1);
        f.c.b.g_2.a(query, "database.child(LEMONADES\u2026Double()).limitToFirst(1)");
        return query;
    }

    @Override
    public void setFavourite(long id, boolean isFavourite) {
        // With no signed-in user, nothing is written and no error is raised.
        if(this.firebaseAuth.getCurrentUser() != null) {
            FirebaseUser user = this.firebaseAuth.getCurrentUser();
            if(user != null) {
                g_2 favourites = this.database.c(this.lemonadesPath).c(String.valueOf(id)).c(this.favouritesPath);
                f.c.b.g_2.a(user, "it");
                // The written map has a single entry, keyed by the user's p() value and holding
                // isFavourite.
                favourites.a(x.a(f.i_2.a(user.p(), Boolean.valueOf(isFavourite))));
            }
        }

    }

    public FirebaseLemonadeRepository(FirebaseAuth firebaseAuth) {
        f.c.b.g_2.b(firebaseAuth, "firebaseAuth");
        this.firebaseAuth = firebaseAuth;
        this.lemonadesPath = "lemonades";
        this.favouritesPath = "favourites";
        this.ingredientsPath = "ingredients";
        i_2.a().a(true);
        i_2 firebaseDatabase = i_2.a();
        f.c.b.g_2.a(firebaseDatabase, "FirebaseDatabase.getInstance()");
        g_2 reference = firebaseDatabase.b();
        f.c.b.g_2.a(reference, "FirebaseDatabase.getInstance().reference");
        this.database = reference;
    }
}
