package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

final class ChildSnapshotsObservable implements Observable.OnSubscribe<DataSnapshot> {
    final DataSnapshot snapshot;

    @Override
    public final void call(Subscriber<? super DataSnapshot> subscriber) {
        Iterable<DataSnapshot> children = this.snapshot.getChildren();
        Intrinsics.checkExpressionValueIsNotNull(children, "data.children");
        // Emits a single DataSnapshot derived from the children, not the Iterable the sibling classes emit.
        subscriber.onNext(kotlin.collections.CollectionsKt.firstOrNull(children));
    }

    ChildSnapshotsObservable(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
