package app.data.remote;

import c.c.c.a.c_2;
import g.e_2;
import g.j;

/**
 * Emits the captured snapshot's children as one Iterable item.
 */
final class SnapshotChildrenSource implements e_2.a_2<Iterable<? extends c_2>> {

    final c_2 snapshot;

    SnapshotChildrenSource(c_2 snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void a(final j<? super Iterable<? extends c_2>> emitter) {
        emitter.a(snapshot.a());
    }
}
