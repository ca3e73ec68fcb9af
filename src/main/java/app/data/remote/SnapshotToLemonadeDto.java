package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;

/**
 * Shared stateless instance that decodes one child into one LemonadeDTO and passes it to e_2.a.
 */
final class SnapshotToLemonadeDto<T, R> implements g.b.d_2<c_2, e_2<LemonadeDTO>> {
    public static final SnapshotToLemonadeDto INSTANCE = new SnapshotToLemonadeDto();

    @Override
    public final e_2<LemonadeDTO> a(c_2 data) {
        Object value = data.a(LemonadeDTO.class);
        if(value == null) {
            g_2.a();
        }

        g_2.a(value, "data.getValue(LemonadeDTO::class.java)!!");
        LemonadeDTO dto = (LemonadeDTO)value;
        return e_2.a(dto);
    }

    SnapshotToLemonadeDto() {
    }
}
