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
 * Picks one lemonade at random. It first reads the whole list, then queries the chosen key.
 */
public final class RandomLemonadeSource extends BaseSource {
    private final LemonadeRepository repo;
    private final LemonadeMapper mapper;

    public RandomLemonadeSource(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        super();
        g_2.b(repo, "repo");
        g_2.b(fireBaseAuth, "fireBaseAuth");
        this.repo = repo;

        com.google.firebase.auth.p currentUser = fireBaseAuth.a();
        // The mapper is fixed at construction with the user signed in then, or null.
        this.mapper = new LemonadeMapper(currentUser != null?currentUser.p():null, new LocaleMapper());
    }

    public final void subscribe(j<LemonadeModel> subscriber) {
        g_2.b(subscriber, "subscriber");
        this.setQuery(this.repo.getLemonadesQuery());
        // This mutable holder is shared with the pick listener, which overwrites its value from
        // the list snapshot.
        f.c.b.l size = new f.c.b.l();
        size.a = 0;
        q query = this.getQuery();
        if(query != null) {
            // The pick listener is attached directly and is not stored as valueListener. dispose
            // only detaches the SingleValueListener that the pick step stores later.
            query.a(new RandomPickListener(this, size, subscriber));
        }

    }

    /**
     * Exposed so the pick listener can build the keyed query.
     */
    public final LemonadeRepository getRepo() {
        return repo;
    }

    final class SingleValueListener implements u {
        private final j<LemonadeModel> subscriber;

        public SingleValueListener(j<LemonadeModel> subscriber) {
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
                // Emits only when the keyed query matched a child. The latest subscription
                // replaces the previous one.
                RandomLemonadeSource.this.setSubscription(e_2.a(new SnapshotChildSource(data)).a(SnapshotToDtoMapper.INSTANCE).b(mapper).a(this.subscriber));
            }
        }

        @Override
        public void a(d_2 error) {
            g_2.b(error, "error");
            i.a.b_2.a("onCancelled : " + error);
            this.subscriber.a(new Error(error.toString()));
        }
    }
}
