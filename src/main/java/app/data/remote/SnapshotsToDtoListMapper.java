package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SnapshotsToDtoListMapper implements rx.functions.Func1 {

    public static final SnapshotsToDtoListMapper INSTANCE = new SnapshotsToDtoListMapper();

    /**
     * Converts every child snapshot to a LemonadeDTO and emits the whole list as one item. The list
     * keeps the children's iteration order. An empty snapshot yields an empty list.
     */
    public final Observable<List<LemonadeDTO>> mapList(Iterable<? extends DataSnapshot> dataList) {
        Intrinsics.checkExpressionValueIsNotNull(dataList, "dataList");
        Iterable snapshots = dataList;
        Collection dtos = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dataList, 10));
        Iterator iterator = snapshots.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            DataSnapshot it = (DataSnapshot)item;
            Object value = it.getValue(LemonadeDTO.class);
            // A child that cannot be read as a LemonadeDTO is not added silently; it goes through the
            // same check as the single-item mapper.
            if(value == null) {
                Intrinsics.throwNpe();
            }

            LemonadeDTO dto = (LemonadeDTO)value;
            dtos.add(dto);
        }

        List dtoList = (List)dtos;
        return Observable.just(dtoList);
    }

    @Override
    public Object call(Object input) {
        return mapList((Iterable<? extends DataSnapshot>)input);
    }
}
