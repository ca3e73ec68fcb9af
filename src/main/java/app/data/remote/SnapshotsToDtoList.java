package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Same decoding as SnapshotsToDtos; this copy serves GetLemonadesByIngredientsUseCase.
 */
final class SnapshotsToDtoList<T, R> implements g.b.d_2<Iterable<? extends c_2>, e_2<List<LemonadeDTO>>> {
    public static final SnapshotsToDtoList INSTANCE = new SnapshotsToDtoList();

    @Override
    public final e_2<List<LemonadeDTO>> a(Iterable<? extends c_2> dataList) {
        g_2.a(dataList, "dataList");
        Iterable<? extends c_2> snapshots = dataList;
        List<LemonadeDTO> dtos = new ArrayList<>(f.a.g_2.a(snapshots, 10));
        Iterator<? extends c_2> iterator = snapshots.iterator();

        // Output order follows dataList. An empty input yields an empty list.
        while(iterator.hasNext()) {
            c_2 it = iterator.next();
            Object value = it.a(LemonadeDTO.class);
            if(value == null) {
                g_2.a();
            }

            LemonadeDTO dto = (LemonadeDTO)value;
            dtos.add(dto);
        }

        return e_2.a(dtos);
    }

    SnapshotsToDtoList() {
    }
}
