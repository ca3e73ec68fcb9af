package app.data.remote;

import c.c.c.a.q;
import c.c.c.a.u;
import app.jvm.collections.g_2;
import g.k;

/**
 * Holds the current query, its listener and the latest subscription so that dispose can release
 * them together. setQuery and setValueListener overwrite these, so only the most recent ones are
 * released.
 */
public abstract class BaseSource {

    private q query;
    private k subscription = g.f.d_2.a();

    /**
     * Stays null until a subclass sets it.
     */
    protected u valueListener;

    protected final q getQuery() {
        return query;
    }

    protected final void setQuery(q newQuery) {
        query = newQuery;
    }

    protected final u getValueListener() {
        u listener = valueListener;

        if(listener == null) {
            g_2.b("valueListener");
        }

        return listener;
    }

    protected final void setValueListener(u listener) {
        g_2.b(listener, "<set-?>");
        valueListener = listener;
    }

    protected final void setSubscription(k newSubscription) {
        subscription = newSubscription;
    }

    /**
     * The subscription is released first. Then the listener is detached from the query, but only
     * when a query exists.
     */
    public final void dispose() {
        k current = subscription;
        g_2.a(current, "subscription");
        if(!current.a()) {
            current = subscription;

            current.b();
        }

        q currentQuery = query;
        if(currentQuery != null) {
            currentQuery.c(getValueListener());
        }

    }
}
