/*
 * Holds the Firebase query, its value listener and the Rx subscription that a concrete source
 * fills in while fetching, so one dispose call can stop both the database listener and the
 * downstream stream.
 */
package app.data.remote;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public abstract class BaseSource {

    private Query query;
    /**
     * Starts empty, so dispose works before any data has arrived.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    protected ValueEventListener valueListener;

    protected final Query getQuery() {
        return query;
    }

    protected final void setQuery(Query newQuery) {
        query = newQuery;
    }

    protected final ValueEventListener getValueListener() {
        // Throws instead of returning null when no listener has been set.
        ValueEventListener listener = valueListener;

        if(listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueListener");
        }

        return listener;
    }

    protected final void setValueListener(ValueEventListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        valueListener = listener;
    }

    protected final void setSubscription(Subscription newSubscription) {
        subscription = newSubscription;
    }

    public final void dispose() {
        Subscription current = subscription;
        Intrinsics.checkExpressionValueIsNotNull(current, "subscription");
        if(!current.isUnsubscribed()) {
            current.unsubscribe();
        }

        Query currentQuery = query;
        if(currentQuery != null) {
            // Removal needs the exact instance that was registered, so subclasses store it via
            // setValueListener before adding it to the query.
            currentQuery.removeEventListener(getValueListener());
        }

    }
}
