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
import app.recipe.dto.LemonadeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers only the lemonades the current user has marked favourite.
 */
public final class GetLemonadesUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    public final void getLemonades(j<List<Lemonade>> subscriber) {
        g_2.b(subscriber, "subscriber");
        FirebaseUser user;
        // The mapper's userId is fixed now, while FavouriteLemonadesMapper reads the signed-in
        // user when data arrives.
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper((user = this.auth.getCurrentUser()) != null ? user.p() : null, new LocaleMapper()));
        this.setValueListener(new GetLemonadesUseCase.LemonadesListener(subscriber, lemonadeListMapper));
        this.setQuery(this.repository.getLemonadesQuery());
        q query = this.getQuery();
        if(query != null) {
            query.b(this.getValueListener());
        }

    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public GetLemonadesUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        g_2.b(repo, "repo");
        g_2.b(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    final class LemonadesListener implements u {
        private final j<List<Lemonade>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;

        /**
         * Gives FavouriteLemonadesMapper access to the outer use case's auth.
         */
        final GetLemonadesUseCase getUseCase() {
            return GetLemonadesUseCase.this;
        }

        @Override
        public void a(c_2 data) {
            g_2.b(data, "data");
            // Filtering runs on DTOs before mapping, so lemonades that aren't favourites are never
            // localized.
            e_2<ArrayList<LemonadeDTO>> favourites = e_2.a(new ChildrenObservable(data)).a(new FavouriteLemonadesMapper(this));
            // Every data event replaces the stored subscription.
            GetLemonadesUseCase.this.setSubscription((g.k)favourites.b(this.lemonadeListMapper).a(this.subscriber));
        }

        @Override
        public void a(c.c.c.a.d_2 error) {
            g_2.b(error, "error");
            // Only the error's text reaches the subscriber; the original error object is not
            // passed on.
            this.subscriber.a(new Error(error.toString()));
        }

        public LemonadesListener(j<List<Lemonade>> subscriber, LemonadeListMapper lemonadeListMapper) {
            g_2.b(subscriber, "subscriber");
            g_2.b(lemonadeListMapper, "lemonadeListMapper");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
        }

    }
}
