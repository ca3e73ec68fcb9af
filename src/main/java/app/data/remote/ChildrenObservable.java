package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import rx.Observable;
import rx.Subscriber;

final class ChildrenObservable implements Observable.OnSubscribe<Iterable<? extends DataSnapshot>> {
    final DataSnapshot snapshot;

    @Override
    public final void call(Subscriber<? super Iterable<? extends DataSnapshot>> subscriber) {
        // Hands snapshot.getChildren() to the subscriber in one call; no other subscriber method is used
        // here.
        subscriber.onNext(this.snapshot.getChildren());
    }

    ChildrenObservable(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
