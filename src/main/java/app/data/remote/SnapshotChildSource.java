package app.data.remote;

import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;
import g.j;

/**
 * Emits one child of the captured snapshot. Callers run the same child lookup first and skip
 * building this source when it gives null.
 */
final class SnapshotChildSource implements e_2.a_2<c_2> {

    final c_2 snapshot;

    SnapshotChildSource(c_2 snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void a(final j<? super c_2> emitter) {
        Iterable<c_2> children = snapshot.a();
        g_2.a(children, "data.children");
        emitter.a(f.a.g_2.b(children));
    }
}
