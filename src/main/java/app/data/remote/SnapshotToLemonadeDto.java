package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import com.google.firebase.database.DataSnapshot;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

/**
 * Shared stateless instance that decodes one child into one LemonadeDTO and passes it to Observable.just.
 */
final class SnapshotToLemonadeDto implements rx.functions.Func1<DataSnapshot, Observable<LemonadeDTO>> {
    /**
     * One shared instance serves every caller, which works because the function keeps no state.
     */
    public static final SnapshotToLemonadeDto INSTANCE = new SnapshotToLemonadeDto();

    @Override
    public final Observable<LemonadeDTO> call(DataSnapshot data) {
        // Decoding goes through Firebase's class mapping.
        Object value = data.getValue(LemonadeDTO.class);
        // A null result makes throwNpe throw a NullPointerException instead of emitting a null
        // DTO.
        if(value == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(value, "data.getValue(LemonadeDTO::class.java)!!");
        LemonadeDTO dto = (LemonadeDTO)value;
        return Observable.just(dto);
    }

    SnapshotToLemonadeDto() {
    }
}
