/*
 * Emits the first child of a snapshot as one item, or null when there are no children, and never
 * calls onCompleted.
 */
package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

final class SnapshotChildSource implements Observable.OnSubscribe<DataSnapshot> {

    final DataSnapshot snapshot;

    SnapshotChildSource(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void call(final Subscriber<? super DataSnapshot> emitter) {
        Iterable<DataSnapshot> children = snapshot.getChildren();
        Intrinsics.checkExpressionValueIsNotNull(children, "data.children");
        // SingleValueListener checks for a first child before subscribing, so on that path a
        // non-null child is emitted.
        emitter.onNext(kotlin.collections.CollectionsKt.firstOrNull(children));
    }
}
