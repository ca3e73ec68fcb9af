package app.lemonade.mapping;

import app.jvm.collections.g_2;
import app.recipe.dto.IngredientQuantity;
import app.recipe.dto.LemonadeDTO;
import app.recipe.dto.LocalizedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a LemonadeDTO into a Lemonade for one user. userId may be null: callers pass null when
 * nobody is signed in.
 */
public final class LemonadeMapper implements g.b.d_2<LemonadeDTO, Lemonade> {
    private final LocaleMapper localeMapper;
    private final String userId;

    private final List<Ingredient> mapIngredientsDetails(List<IngredientQuantity> details) {
        Iterable<IngredientQuantity> items = details;
        Collection<Ingredient> ingredients = new ArrayList<>(f.a.g_2.a(items, 10));
        Iterator<IngredientQuantity> iterator = items.iterator();

        while(iterator.hasNext()) {
            IngredientQuantity item = iterator.next();
            Ingredient ingredient = new Ingredient(this.localeMapper.localize(item.getName()), this.localeMapper.localize(item.getQuantity()));
            ingredients.add(ingredient);
        }

        return (List<Ingredient>)ingredients;
    }

    private final Lemonade mapLemonade(LemonadeDTO dto) {
        long id = dto.getId();
        // Every localize call reads the device locale, so text follows the language at mapping
        // time.
        String name = this.localeMapper.localize(dto.getName());
        Iterable ingredientNames = dto.getIngredients();
        Collection<String> ingredients = new ArrayList<>(f.a.g_2.a(ingredientNames, 10));
        Iterator iterator = ingredientNames.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            String ingredient = this.localeMapper.localize((LocalizedName)item);
            ingredients.add(ingredient);
        }

        // Names and detailed quantities are mapped separately, each list keeping the DTO's order.
        List<Ingredient> details = this.mapIngredientsDetails(dto.getIngredientsDetails());
        int portionsCount = dto.getPortionsCount();
        // favourite comes from the DTO's favourites entry for userId, compared with Boolean true.
        boolean favourite = g_2.a(dto.getFavourites().get(this.userId), Boolean.valueOf(true));
        String recipe = this.localeMapper.localize(dto.getRecipe());
        return new Lemonade(id, name, (List<String>)ingredients, details, portionsCount, favourite, recipe);
    }

    @Override
    public Lemonade a(LemonadeDTO lemonadeDTO) {
        g_2.b(lemonadeDTO, "lemonadeDTO");
        return this.mapLemonade(lemonadeDTO);
    }

    public LemonadeMapper(String userId, LocaleMapper localeMapper) {
        g_2.b(localeMapper, "localeMapper");
        this.userId = userId;
        this.localeMapper = localeMapper;
    }
}
