package app.data.remote;

import app.lemonade.recipe.data.dto.Lemonade;
import c.c.c.a.c_2;
import app.jvm.collections.g_2;
import g.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SnapshotsToDtoListMapper<T, R> implements g.b.d_2 {

    public static final SnapshotsToDtoListMapper INSTANCE = new SnapshotsToDtoListMapper();

    /**
     * Converts every child snapshot to a Lemonade and emits the whole list as one item. The list
     * keeps the children's iteration order. An empty snapshot yields an empty list.
     */
    public final e_2<List<Lemonade>> mapList(Iterable<? extends c_2> dataList) {
        g_2.a(dataList, "dataList");
        Iterable snapshots = dataList;
        Collection dtos = (Collection) (new ArrayList(f.a.g_2.a(dataList, 10)));
        Iterator iterator = snapshots.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            c_2 it = (c_2)item;
            Object value = it.a(Lemonade.class);
            // A child that cannot be read as a Lemonade is not added silently; it goes through the
            // same check as the single-item mapper.
            if(value == null) {
                g_2.a();
            }

            Lemonade dto = (Lemonade)value;
            dtos.add(dto);
        }

        List dtoList = (List)dtos;
        return e_2.a((List)dtoList);
    }

    @Override
    public Object a(Object input) {
        return mapList((Iterable<? extends c_2>)input);
    }
}
