/*
 * Holds one localized ingredient line: a name and a quantity, both non-null after construction.
 * Equality and hashing use both fields.
 */
package app.lemonade.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class Ingredient {
    private final String name;
    private final String quantity;

    /**
     * Returns the same field as getName, so the two getters are interchangeable.
     */
    public final String getNameText() {
        return this.name;
    }

    public final String getQuantityText() {
        return this.quantity;
    }

    public Ingredient(String name, String quantity) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(quantity, "quantity");
        this.name = name;
        this.quantity = quantity;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise both name and quantity must match, and any
        // object that is not an Ingredient is never equal.
        if(this != o) {
            if(o instanceof Ingredient) {
                Ingredient other = (Ingredient)o;
                if(Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.quantity, other.quantity)) {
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
        String name = this.name;
        // Example: name "a" (hash 97) and quantity "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = (name != null?name.hashCode():0) * 31;
        String quantity = this.quantity;
        return result + (quantity != null?quantity.hashCode():0);
    }

    @Override
    public String toString() {
        return "Ingredient(name=" + this.name + ", quantity=" + this.quantity + ")";
    }
}
