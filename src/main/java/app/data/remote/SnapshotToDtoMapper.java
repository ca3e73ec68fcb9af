package app.data.remote;

import app.lemonade.recipe.data.dto.Lemonade;
import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;

final class SnapshotToDtoMapper<T, R> implements g.b.d_2 {

    public static final SnapshotToDtoMapper INSTANCE = new SnapshotToDtoMapper();

    /**
     * Maps one snapshot to a single-item stream of its Lemonade value. A null value is checked
     * first and never wrapped.
     */
    public final e_2<Lemonade> toDto(c_2 data) {
        c_2 data1 = data;
        Object value = data1.a(Lemonade.class);
        if(value == null) {
            g_2.a();
        }

        g_2.a(value, "data1.getValue(LemonadeDTO::class.java)!!");
        return e_2.a((Lemonade) value);
    }

    @Override
    public Object a(Object input) {
        return this.toDto((c_2) input);
    }
}
