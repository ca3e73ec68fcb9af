package app.data.remote;

import c.c.c.a.c_2;
import g.e_2;
import g.j;

final class ChildrenObservable<T> implements e_2.a_2<Iterable<? extends c_2>> {
    final c_2 snapshot;

    @Override
    public final void a(j<? super Iterable<? extends c_2>> subscriber) {
        // Hands snapshot.a() to the subscriber in one call; no other subscriber method is used
        // here.
        subscriber.a(this.snapshot.a());
    }

    ChildrenObservable(c_2 snapshot) {
        this.snapshot = snapshot;
    }
}
