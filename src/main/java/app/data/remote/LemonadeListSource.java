package app.data.remote;

import app.lemonade.mapping.LemonadeListMapper;
import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.recipe.data.mapping.LemonadeModel;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.repository.LemonadeRepository;
import c.c.c.a.c_2;
import c.c.c.a.d_2;
import c.c.c.a.q;
import c.c.c.a.u;
import com.google.firebase.auth.FirebaseAuth;
import app.jvm.collections.g_2;
import g.e_2;
import g.j;

import java.util.List;

/**
 * Streams the full lemonade list to one subscriber.
 */
public final class LemonadeListSource extends BaseSource {

    private final LemonadeRepository repo;
    private final FirebaseAuth firebaseAuth;

    public LemonadeListSource(LemonadeRepository repo, FirebaseAuth firebaseAuth) {
        super();
        g_2.b(repo, "repo");
        g_2.b(firebaseAuth, "firebaseAuth");
        this.repo = repo;
        this.firebaseAuth = firebaseAuth;
    }

    /**
     * The mapper is rebuilt on every subscribe, so it uses the user signed in at that moment; a
     * null user passes null.
     */
    public final void subscribe(j<List<LemonadeModel>> subscriber) {
        g_2.b(subscriber, "subscriber");

        com.google.firebase.auth.p currentUser = firebaseAuth.a();
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper(currentUser != null?currentUser.p():null, new LocaleMapper()));
        // The listener is stored before the query is set. dispose can then always detach the
        // listener it finds.
        this.setValueListener(new ListValueListener(subscriber, lemonadeListMapper));
        this.setQuery(this.repo.getLemonadesQuery());
        q query = this.getQuery();
        if(query != null) {
            query.a(this.getValueListener());
        }

    }

    final class ListValueListener implements u {

        private final j<List<LemonadeModel>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;

        public ListValueListener(j<List<LemonadeModel>> subscriber, LemonadeListMapper lemonadeListMapper) {
            g_2.b(subscriber, "subscriber");
            g_2.b(lemonadeListMapper, "lemonadeListMapper");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
        }

        @Override
        public void a(c_2 data) {
            g_2.b(data, "data");
            // Unlike the by-id and random sources, this path has no emptiness check. An empty
            // result still emits an empty list. Each callback replaces the stored subscription.
            LemonadeListSource.this.setSubscription(e_2.a(new SnapshotChildrenSource(data)).a(SnapshotsToDtoListMapper.INSTANCE).b(lemonadeListMapper).a(subscriber));
        }

        @Override
        public void a(d_2 error) {
            g_2.b(error, "error");
            // The error is logged and then also passed on to the subscriber.
            i.a.b_2.a("onCancelled : " + error);
            subscriber.a(new Error(error.toString()));
        }
    }
}
