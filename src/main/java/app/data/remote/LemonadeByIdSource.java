package app.data.remote;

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

/**
 * Reads a single lemonade by id. The mapper is built once here from the user signed in at
 * construction time, so a later sign-in or sign-out is not reflected.
 */
public final class LemonadeByIdSource extends BaseSource {

    private final LemonadeRepository repo;
    private final LemonadeMapper mapper;

    public LemonadeByIdSource(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        super();
        g_2.b(repo, "repo");
        g_2.b(fireBaseAuth, "fireBaseAuth");
        this.repo = repo;

        com.google.firebase.auth.p currentUser = fireBaseAuth.a();
        // A null current user passes null to the mapper rather than failing.
        this.mapper = new LemonadeMapper(currentUser != null?currentUser.p():null, new LocaleMapper());
    }

    /**
     * Each call replaces the stored query and listener. dispose in BaseSource detaches only the
     * most recent pair.
     */
    public final void fetchById(long id, j<LemonadeModel> subscriber) {
        g_2.b(subscriber, "subscriber");
        this.setQuery(this.repo.getLemonadeQueryById(id));
        this.setValueListener(new ByIdValueListener(subscriber));
        q query = this.getQuery();
        if(query != null) {
            query.b(this.getValueListener());
        }

    }

    final class ByIdValueListener implements u {

        private final j<LemonadeModel> subscriber;

        public ByIdValueListener(j<LemonadeModel> subscriber) {
            g_2.b(subscriber, "subscriber");
            this.subscriber = subscriber;
        }

        @Override
        public void a(c_2 data) {
            g_2.b(data, "data");
            Iterable children = data.a();
            g_2.a(children, "data.children");
            // Only emit when the query matched at least one child
            if(f.a.g_2.b(children) != null) {
                // Every callback replaces the stored subscription, and only the latest one is kept
                // for dispose. A snapshot with no matching child emits nothing, so the subscriber
                // gets no value.
                LemonadeByIdSource.this.setSubscription(e_2.a(new ChildSnapshotsObservable(data)).a(SnapshotToLemonadeDto.INSTANCE).b(mapper).a(this.subscriber));
            }

        }

        @Override
        public void a(d_2 error) {
            g_2.b(error, "error");
            // Failures reach the subscriber as an Error that carries only the error's text.
            this.subscriber.a(new Error(error.toString()));
        }
    }
}
