/*
 * Converts a list of LemonadeDTOs into Lemonades by applying one LemonadeMapper to each element in
 * order. The output has the same size and order as the input, and an empty input gives an empty
 * list. It serves as the map step in the use cases' Rx chains.
 */
package app.lemonade.mapping;

import app.recipe.dto.LemonadeDTO;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LemonadeListMapper implements rx.functions.Func1<List<LemonadeDTO>, List<Lemonade>> {
    private final LemonadeMapper mapper;

    private final List<Lemonade> mapList(List<LemonadeDTO> dtoList) {
        Iterable<LemonadeDTO> dtos = dtoList;
        // Presized to the input's size, since collectionSizeOrDefault returns the size for any
        // Collection.
        Collection<Lemonade> lemonades = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dtos, 10));
        Iterator<LemonadeDTO> iterator = dtos.iterator();

        while(iterator.hasNext()) {
            LemonadeDTO item = iterator.next();
            // Each element goes through the shared mapper, so every Lemonade in the list is
            // localized and favourite-flagged for the same uid.
            Lemonade lemonade = this.mapper.call(item);
            lemonades.add(lemonade);
        }

        return (List<Lemonade>)lemonades;
    }

    @Override
    public List<Lemonade> call(List<LemonadeDTO> dtoList) {
        Intrinsics.checkParameterIsNotNull(dtoList, "dtoList");
        return this.mapList(dtoList);
    }

    public LemonadeListMapper(LemonadeMapper lemonadeMapper) {
        Intrinsics.checkParameterIsNotNull(lemonadeMapper, "lemonadeMapper");
        this.mapper = lemonadeMapper;
    }
}
