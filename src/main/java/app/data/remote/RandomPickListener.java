package app.data.remote;

import c.c.c.a.c_2;
import c.c.c.a.d_2;
import c.c.c.a.q;
import c.c.c.a.u;
import app.jvm.collections.g_2;
import g.j;

import java.util.Random;

// Counts the available lemonades, then listens to one picked at random.
public final class RandomPickListener implements u {

    final RandomLemonadeSource source;

    /**
     * This holder is shared with RandomLemonadeSource.subscribe.
     */
    final f.c.b.l count;

    final j subscriber;

    RandomPickListener(RandomLemonadeSource source, f.c.b.l count, j subscriber) {
        super();
        this.source = source;
        this.count = count;
        this.subscriber = subscriber;
    }

    @Override
    public void a(c_2 data) {
        g_2.b(data, "data");
        f.c.b.l countRef = this.count;
        Iterable children = data.a();
        f.c.b.l target = countRef;
        g_2.a(children, "it");
        // Recomputed from the snapshot on every callback, so the range follows the current list.
        target.a = f.a.g_2.a(children);
        int randomIndex = (new Random()).nextInt(count.a - 1);
        // Replaces the source's query and listener, so a later dispose targets the keyed query
        // rather than the list query.
        source.setQuery(source.getRepo().getLemonadeQueryByKey(randomIndex));
        source.setValueListener((u) (source.new SingleValueListener(this.subscriber)));
        q query = source.getQuery();
        if(query != null) {
            query.b(source.getValueListener());
        }

    }

    @Override
    public void a(d_2 error) {
        g_2.b(error, "error");
        // The error is only logged, and the subscriber is not notified at this step.
        i.a.b_2.a("onCancelled : " + error);
    }
}
