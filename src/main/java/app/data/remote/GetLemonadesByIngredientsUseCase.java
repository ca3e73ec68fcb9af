package app.data.remote;

import c.c.c.a.c_2;
import c.c.c.a.q;
import c.c.c.a.u;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.jvm.collections.g_2;
import g.e_2;
import g.j;
import app.lemonade.mapping.LemonadeListMapper;
import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.mapping.Lemonade;
import app.lemonade.repository.LemonadeRepository;

import java.util.List;

public final class GetLemonadesByIngredientsUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    /**
     * The mapper is built now, so favourite flags reflect the user signed in at request time, not
     * when data arrives.
     */
    public final void getLemonadesByIngredients(List<String> ingredients, j<List<Lemonade>> subscriber) {
        g_2.b(ingredients, "ingredients");
        g_2.b(subscriber, "subscriber");
        FirebaseUser user;
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper((user = this.auth.getCurrentUser()) != null ? user.p() : null, new LocaleMapper()));
        // Stored before the query because registration below reads it back through
        // getValueListener().
        this.setValueListener(new GetLemonadesByIngredientsUseCase.LemonadesByIngredientsListener(subscriber, lemonadeListMapper, ingredients));
        this.setQuery(this.repository.getLemonadesQuery());
        q query = this.getQuery();
        // When getQuery() yields null, nothing is registered and the subscriber never hears back.
        if(query != null) {
            query.b(this.getValueListener());
        }

    }

    public GetLemonadesByIngredientsUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        g_2.b(repo, "repo");
        g_2.b(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    final class LemonadesByIngredientsListener implements u {
        private final j<List<Lemonade>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;
        private final List<String> ingredients;

        public final List<String> getIngredients() {
            return this.ingredients;
        }

        @Override
        public void a(c_2 data) {
            g_2.b(data, "data");
            // Every data event replaces the stored subscription with a fresh chain: children, then
            // DTOs, then Lemonades.
            GetLemonadesByIngredientsUseCase.this.setSubscription(e_2.a(new IngredientChildrenObservable(data)).a(SnapshotsToDtoList.INSTANCE).b(this.lemonadeListMapper).a(new g.b.d_2<List<Lemonade>, e_2<List<Lemonade>>>() {
                @Override
                public final e_2<List<Lemonade>> a(List<Lemonade> s) {
                    g_2.b(s, "s");
                    // Re-emits the mapped list unchanged.
                    return e_2.a(s);
                }
            }).a(this.subscriber));
        }

        @Override
        public void a(c.c.c.a.d_2 error) {
            g_2.b(error, "error");
            // Only the error's text reaches the subscriber; the original error object is not
            // passed on.
            this.subscriber.a(new Error(error.toString()));
        }

        public LemonadesByIngredientsListener(j<List<Lemonade>> subscriber, LemonadeListMapper lemonadeListMapper, List<String> ingredients) {
            g_2.b(subscriber, "subscriber");
            g_2.b(lemonadeListMapper, "lemonadeListMapper");
            g_2.b(ingredients, "ingredients");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
            this.ingredients = ingredients;
        }

    }
}
