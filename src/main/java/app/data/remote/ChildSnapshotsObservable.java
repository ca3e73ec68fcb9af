package app.data.remote;

import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;
import g.j;

final class ChildSnapshotsObservable<T> implements e_2.a_2<c_2> {
    final c_2 snapshot;

    @Override
    public final void a(j<? super c_2> subscriber) {
        Iterable<c_2> children = this.snapshot.a();
        g_2.a(children, "data.children");
        // Emits a single c_2 derived from the children, not the Iterable the sibling classes emit.
        subscriber.a(f.a.g_2.b(children));
    }

    ChildSnapshotsObservable(c_2 snapshot) {
        this.snapshot = snapshot;
    }
}
