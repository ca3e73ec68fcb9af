/*
 * Emits a snapshot's children as one Iterable item, which SnapshotsToDtoListMapper turns into a
 * list; no onCompleted follows.
 */
package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import rx.Observable;
import rx.Subscriber;

final class SnapshotChildrenSource implements Observable.OnSubscribe<Iterable<? extends DataSnapshot>> {

    final DataSnapshot snapshot;

    SnapshotChildrenSource(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void call(final Subscriber<? super Iterable<? extends DataSnapshot>> emitter) {
        emitter.onNext(snapshot.getChildren());
    }
}
