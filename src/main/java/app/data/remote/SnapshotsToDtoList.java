/*
 * Decodes every child of a snapshot into a LemonadeDTO, in iteration order. The result is emitted
 * as one list through Observable.just, for use with flatMap. A shared stateless INSTANCE serves
 * all callers.
 */
package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SnapshotsToDtoList implements rx.functions.Func1<Iterable<? extends DataSnapshot>, Observable<List<LemonadeDTO>>> {
    public static final SnapshotsToDtoList INSTANCE = new SnapshotsToDtoList();

    @Override
    public final Observable<List<LemonadeDTO>> call(Iterable<? extends DataSnapshot> dataList) {
        Intrinsics.checkExpressionValueIsNotNull(dataList, "dataList");
        Iterable<? extends DataSnapshot> snapshots = dataList;
        // Presized to the Iterable's size when it is a Collection, otherwise to a default of 10.
        List<LemonadeDTO> dtos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(snapshots, 10));
        Iterator<? extends DataSnapshot> iterator = snapshots.iterator();

        while(iterator.hasNext()) {
            DataSnapshot it = iterator.next();
            Object value = it.getValue(LemonadeDTO.class);
            // Any child that decodes to null throws a NullPointerException through throwNpe, and
            // no partial list is emitted.
            if(value == null) {
                Intrinsics.throwNpe();
            }

            LemonadeDTO dto = (LemonadeDTO)value;
            dtos.add(dto);
        }

        // An empty snapshot yields one empty list, not an empty Observable.
        return Observable.just(dtos);
    }

    SnapshotsToDtoList() {
    }
}
