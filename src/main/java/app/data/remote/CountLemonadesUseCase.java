package app.data.remote;

import c.c.c.a.c_2;
import c.c.c.a.q;
import c.c.c.a.u;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.jvm.collections.g_2;
import g.e_2;
import g.j;
import app.lemonade.mapping.Lemonade;
import app.lemonade.mapping.LemonadeListMapper;
import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.repository.LemonadeRepository;

import java.util.ArrayList;
import java.util.List;

public final class CountLemonadesUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    /**
     * The listener must be stored before the query, because the registration below reads it back
     * through getValueListener().
     */
    public final void countMatchingLemonades(ArrayList<String> chosenIngredients, j<Integer> subscriber) {
        g_2.b(chosenIngredients, "chosenIngredients");
        g_2.b(subscriber, "subscriber");
        this.setValueListener(new CountLemonadesUseCase.CountLemonadesListener(subscriber, chosenIngredients));
        this.setQuery(this.repository.getLemonadesQuery());
        q query = this.getQuery();
        // When getQuery() yields null, nothing is registered and the subscriber never hears back.
        if(query != null) {
            query.b(this.getValueListener());
        }

    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public CountLemonadesUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        g_2.b(repo, "repo");
        g_2.b(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    final class CountLemonadesListener implements u {
        private final j<Integer> subscriber;
        private final ArrayList<String> chosenIngredients;

        public final ArrayList<String> getChosenIngredients() {
            return this.chosenIngredients;
        }

        @Override
        public void a(c_2 data) {
            g_2.b(data, "data");
            FirebaseUser user;
            // Every data event replaces the stored subscription. The mapper is built here, so it
            // uses whoever is signed in when the data arrives.
            CountLemonadesUseCase.this.setSubscription(e_2.a(new SnapshotChildrenObservable(data)).a(SnapshotsToDtos.INSTANCE).b(new LemonadeListMapper(new LemonadeMapper((user = CountLemonadesUseCase.this.getAuth().getCurrentUser()) != null ? user.p() : null, new LocaleMapper()))).a(new g.b.d_2<List<Lemonade>, e_2<Integer>>() {
                @Override
                public final e_2<Integer> a(List<Lemonade> s) {
                    g_2.b(s, "s");
                    return e_2.a(CountLemonadesListener.this.getChosenIngredients().size());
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

        public CountLemonadesListener(j<Integer> subscriber, ArrayList<String> chosenIngredients) {
            g_2.b(subscriber, "subscriber");
            g_2.b(chosenIngredients, "chosenIngredients");
            this.subscriber = subscriber;
            this.chosenIngredients = chosenIngredients;
        }

    }
}
