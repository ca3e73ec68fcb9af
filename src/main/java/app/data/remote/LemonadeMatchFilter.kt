package app.data.remote

import app.lemonade.mapping.Lemonade

internal class LemonadeMatchFilter<T, R>(private val source: GetLemonadesByIngredientsUseCase.LemonadesByIngredientsListener) : g.b.d_2<List<Lemonade>, g.e_2<ArrayList<Lemonade>>> {

    /**
     * Keeps lemonades that hold every requested ingredient, comparing against lowercased lemonade
     * ingredients. An empty request keeps all.
     */
    override fun a(list: List<Lemonade>): g.e_2<ArrayList<Lemonade>> = g.e_2.a(list.filterTo(ArrayList()) { lemonade ->
        lemonade.ingredients.map { it.toLowerCase() }.containsAll(source.ingredients)
    })

}
