/*
 * Holds one localized lemonade for display: id, name, ingredient names, ingredient details,
 * portion count, recipe text and a flag for whether the mapping user marked it favourite. equals
 * compares all seven fields, and hashCode combines the same seven in the same order, so equal
 * objects hash alike. The constructor rejects null name, lists and recipe.
 */
package app.lemonade.mapping;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Lemonade {
    private long id;
    private final String name;
    private final List<String> ingredients;
    private final List<Ingredient> ingredientsDetails;
    private final int portionsCount;
    /**
     * Set for one user at mapping time. Two Lemonades built from the same DTO for different users
     * can differ here and so are not equal.
     */
    private final boolean favourite;
    private final String recipe;

    public final boolean isFavourite() {
        return this.favourite;
    }

    public final long getId() {
        return this.id;
    }

    public final List<String> getIngredients() {
        return this.ingredients;
    }

    public final List<Ingredient> getIngredientsDetails() {
        return this.ingredientsDetails;
    }

    public Lemonade(long id, String name, List<String> ingredients, List<Ingredient> ingredientsDetails, int portionsCount, boolean favourite, String recipe) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(ingredients, "ingredients");
        Intrinsics.checkParameterIsNotNull(ingredientsDetails, "ingredientsDetails");
        Intrinsics.checkParameterIsNotNull(recipe, "recipe");
        this.id = id;
        this.name = name;
        this.ingredients = ingredients;
        this.ingredientsDetails = ingredientsDetails;
        this.portionsCount = portionsCount;
        this.favourite = favourite;
        this.recipe = recipe;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPortionsCount() {
        return this.portionsCount;
    }

    public final String getRecipe() {
        return this.recipe;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof Lemonade) {
                Lemonade other = (Lemonade)o;
                // The lists compare by their own equals, so ingredient order matters.
                if(this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.ingredients, other.ingredients) && Intrinsics.areEqual(this.ingredientsDetails, other.ingredientsDetails) && this.portionsCount == other.portionsCount && this.favourite == other.favourite && Intrinsics.areEqual(this.recipe, other.recipe)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits. For example, id 4294967296 gives (4294967296 ^ 1) cast
        // to int, which is 1.
        int result = (int)(id ^ id >>> 32);
        String name = this.name;
        int hash = (result * 31 + (name != null?name.hashCode():0)) * 31;
        List<?> list = this.ingredients;
        result = (hash + (list != null?list.hashCode():0)) * 31;
        list = this.ingredientsDetails;
        // A favourite adds 1 to the running hash and a non-favourite adds 0, matching
        // Boolean-style hashing.
        int favouriteHash = 1;
        result = ((result + (list != null?list.hashCode():0)) * 31 + this.portionsCount) * 31;
        boolean favourite = this.favourite;
        if(!favourite) {
            favouriteHash = 0;
        }

        // Each field is added and then multiplied by 31 before the next one, so swapping two field
        // values changes the hash.
        result = (result + favouriteHash) * 31;
        String recipe = this.recipe;
        return result + (recipe != null?recipe.hashCode():0);
    }

    @Override
    public String toString() {
        return "Lemonade(id=" + this.id + ", name=" + this.name + ", ingredients=" + this.ingredients + ", ingredientsDetails=" + this.ingredientsDetails + ", portionsCount=" + this.portionsCount + ", favourite=" + this.favourite + ", recipe=" + this.recipe + ")";
    }
}
