/*
 * Holds one ingredient's name and quantity, each as a NameDTO defaulting to empty.
 */
package app.recipe.dto

data class IngredientDTO(
    var name:NameDTO = NameDTO(),
    var quantity:NameDTO = NameDTO()
)
