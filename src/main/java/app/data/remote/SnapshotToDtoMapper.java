package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

final class SnapshotToDtoMapper implements rx.functions.Func1 {

    public static final SnapshotToDtoMapper INSTANCE = new SnapshotToDtoMapper();

    /**
     * Maps one snapshot to a single-item stream of its LemonadeDTO value. A null value is checked
     * first and never wrapped.
     */
    public final Observable<LemonadeDTO> toDto(DataSnapshot data) {
        Object value = data.getValue(LemonadeDTO.class);
        if(value == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(value, "data1.getValue(LemonadeDTO::class.java)!!");
        return Observable.just((LemonadeDTO) value);
    }

    @Override
    public Object call(Object input) {
        return this.toDto((DataSnapshot) input);
    }
}
