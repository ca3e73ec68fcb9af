/*
 * Describes one lemonade recipe with its id, name, ingredient lists, favourites flags by string
 * key, portion count and recipe text. Every field has a default, so it can be built without
 * arguments.
 */
package app.recipe.dto

import app.collections.emptyMap

data class LemonadeDTO(
    var id: Long = 0,
    var name: NameDTO = NameDTO(),
    val ingredients: ArrayList<NameDTO> = ArrayList(),
    val ingredientsDetails: ArrayList<IngredientDTO> = ArrayList(),
    val favourites: Map<String, Boolean> = emptyMap(),
    var portionsCount: Int = 0,
    var recipe: NameDTO = NameDTO()
)
