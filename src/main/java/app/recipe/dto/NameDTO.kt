/*
 * Pairs ru and en strings, each with a default value.
 */
package app.recipe.dto

data class NameDTO(val ru:String = "", val en:String = "")
