/*
 * Forms the first stage of RandomLemonadeSource.subscribe: it receives the full list once, writes
 * the child count into the shared counter and rewires the source to the chosen entry. Errors at
 * either stage reach the same subscriber.
 */
package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import java.util.Random;

// Counts the available lemonades, then listens to one picked at random.
public final class RandomPickListener implements ValueEventListener {

    final RandomLemonadeSource source;

    final kotlin.jvm.internal.Ref.IntRef count;

    final Subscriber subscriber;

    RandomPickListener(RandomLemonadeSource source, kotlin.jvm.internal.Ref.IntRef count, Subscriber subscriber) {
        super();
        this.source = source;
        this.count = count;
        this.subscriber = subscriber;
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Iterable children = data.getChildren();
        Intrinsics.checkExpressionValueIsNotNull(children, "it");
        // Walks all children to count them; with 3 children the count is 3.
        count.element = kotlin.collections.CollectionsKt.count(children);
        // nextInt rejects a bound of 0, so an empty list is reported as an error before any pick.
        if (count.element == 0) {
            subscriber.onError(new Error("No lemonades"));
            return;
        }
        // Yields 0 to count-1; with 3 children the index is 0, 1 or 2, which is then passed to
        // getLemonadeQueryByKey.
        int randomIndex = (new Random()).nextInt(count.element);
        source.setQuery(source.getRepo().getLemonadeQueryByKey(randomIndex));
        // Query and listener are stored on the source before registering, so dispose can remove
        // this listener.
        source.setValueListener(source.new SingleValueListener(this.subscriber));
        Query query = source.getQuery();
        if(query != null) {
            query.addValueEventListener(source.getValueListener());
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        timber.log.Timber.d("onCancelled : " + error);
        subscriber.onError(new Error(error.toString()));
    }
}
