/*
 * Turns the children of a lemonades snapshot into the list of DTOs whose favourites map has a true
 * entry for the signed-in user, wrapped in a single-item Observable. Every child is decoded first.
 * Then each DTO's favourites entries are filtered against the uid, which is read through the
 * listener's use case and its FirebaseAuth.
 */
package app.data.remote;

import app.recipe.dto.LemonadeDTO;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.auth.FirebaseUser;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

// Keeps the lemonades that the current user has marked as favourite.
final class FavouriteLemonadesMapper implements rx.functions.Func1<Iterable<? extends DataSnapshot>, Observable<ArrayList<LemonadeDTO>>> {
    /**
     * Used only to reach GetLemonadesUseCase.getAuth, so the uid is read at mapping time.
     */
    final GetLemonadesUseCase.LemonadesListener listener;

    @Override
    public final Observable<ArrayList<LemonadeDTO>> call(Iterable<? extends DataSnapshot> dataList) {
        Intrinsics.checkExpressionValueIsNotNull(dataList, "dataList");
        Iterable<? extends DataSnapshot> snapshots = dataList;
        // collectionSizeOrDefault presizes the list to the Iterable's size when it is a
        // Collection, and to 10 otherwise.
        Collection<LemonadeDTO> dtos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(snapshots, 10));
        Iterator<? extends DataSnapshot> iterator = snapshots.iterator();

        while(iterator.hasNext()) {
            DataSnapshot it = iterator.next();
            Object value = it.getValue(LemonadeDTO.class);
            // A child that decodes to null makes throwNpe throw a NullPointerException. This stops
            // the whole mapping, and no list is emitted.
            if(value == null) {
                Intrinsics.throwNpe();
            }

            LemonadeDTO dto = (LemonadeDTO)value;
            dtos.add(dto);
        }

        Iterable<LemonadeDTO> allDtos = (ArrayList<LemonadeDTO>)dtos;
        ArrayList<LemonadeDTO> favourites = new ArrayList<>();
        Iterator<LemonadeDTO> dtoIterator = allDtos.iterator();

        // Example: favourites {u1: true, u2: true} with uid u1 keeps {u1: true}, so the DTO is
        // added once. {u1: false} or a missing u1 keeps nothing, so the DTO is skipped.
        while(dtoIterator.hasNext()) {
            LemonadeDTO dto = dtoIterator.next();
            Map<String, Boolean> favouriteFlags = dto.getFavourites();
            Map<String, Boolean> userFlags = new LinkedHashMap<>();
            Iterator<Entry<String, Boolean>> entryIterator = favouriteFlags.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Entry<String, Boolean> entry = entryIterator.next();
                boolean matches;
                String key = entry.getKey();
                // This requires a signed-in user. With none, throwNpe throws on the first entry of
                // any DTO whose favourites map is not empty.
                FirebaseUser user = this.listener.getUseCase().getAuth().getCurrentUser();
                if(user == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(user, "fireBaseAuth.currentUser!!");
                if(Intrinsics.areEqual(key, user.getUid()) && entry.getValue().booleanValue()) {
                    matches = true;
                } else {
                    matches = false;
                }

                if(matches) {
                    userFlags.put(entry.getKey(), entry.getValue());
                }
            }

            Iterable<Entry<String, Boolean>> matched = userFlags.entrySet();
            Collection<LemonadeDTO> destination = favourites;
            Iterator<Entry<String, Boolean>> matchedIterator = matched.iterator();

            // The DTO is added once per kept entry. Keys in userFlags are unique and must equal
            // the one uid, so each DTO is added at most once.
            while(matchedIterator.hasNext()) {
                matchedIterator.next();
                destination.add(dto);
            }
        }

        // Empty input, or no favourites for this user, still emits one empty list.
        return Observable.just(favourites);
    }

    FavouriteLemonadesMapper(GetLemonadesUseCase.LemonadesListener listener) {
        this.listener = listener;
    }
}
