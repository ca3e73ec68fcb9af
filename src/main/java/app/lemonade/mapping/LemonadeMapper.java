/*
 * Turns one LemonadeDTO into a Lemonade for a given user. Every NameDTO field (name, ingredient
 * names, ingredient details, recipe) is localized through LocaleMapper. The favourite flag is read
 * from the DTO's favourites map under the stored user id. The id and portion count are copied as
 * they are.
 */
package app.lemonade.mapping;

import kotlin.jvm.internal.Intrinsics;
import app.recipe.dto.IngredientDTO;
import app.recipe.dto.LemonadeDTO;
import app.recipe.dto.NameDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LemonadeMapper implements rx.functions.Func1<LemonadeDTO, Lemonade> {
    private final LocaleMapper localeMapper;
    /**
     * May be null, because the use cases pass null when no user is signed in. Only the favourites
     * lookup reads it.
     */
    private final String userId;

    private final List<Ingredient> mapIngredientsDetails(List<IngredientDTO> details) {
        Iterable<IngredientDTO> items = details;
        Collection<Ingredient> ingredients = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<IngredientDTO> iterator = items.iterator();

        while(iterator.hasNext()) {
            IngredientDTO item = iterator.next();
            // Both the name and the quantity of an ingredient detail are localized NameDTOs, so
            // the two switch language together.
            Ingredient ingredient = new Ingredient(this.localeMapper.localize(item.getName()), this.localeMapper.localize(item.getQuantity()));
            ingredients.add(ingredient);
        }

        return (List<Ingredient>)ingredients;
    }

    private final Lemonade mapLemonade(LemonadeDTO dto) {
        long id = dto.getId();
        String name = this.localeMapper.localize(dto.getName());
        Iterable ingredientNames = dto.getIngredients();
        Collection<String> ingredients = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ingredientNames, 10));
        Iterator iterator = ingredientNames.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            String ingredient = this.localeMapper.localize((NameDTO)item);
            ingredients.add(ingredient);
        }

        List<Ingredient> details = this.mapIngredientsDetails(dto.getIngredientsDetails());
        int portionsCount = dto.getPortionsCount();
        // True only when the entry for this user is exactly Boolean.TRUE. For example, {u1: true}
        // with userId u1 gives true, while a missing entry or a false value gives false.
        boolean favourite = Intrinsics.areEqual(dto.getFavourites().get(this.userId), Boolean.valueOf(true));
        String recipe = this.localeMapper.localize(dto.getRecipe());
        return new Lemonade(id, name, (List<String>)ingredients, details, portionsCount, favourite, recipe);
    }

    @Override
    public Lemonade call(LemonadeDTO lemonadeDTO) {
        Intrinsics.checkParameterIsNotNull(lemonadeDTO, "lemonadeDTO");
        return this.mapLemonade(lemonadeDTO);
    }

    /**
     * userId is not null-checked, unlike localeMapper.
     */
    public LemonadeMapper(String userId, LocaleMapper localeMapper) {
        Intrinsics.checkParameterIsNotNull(localeMapper, "localeMapper");
        this.userId = userId;
        this.localeMapper = localeMapper;
    }
}
