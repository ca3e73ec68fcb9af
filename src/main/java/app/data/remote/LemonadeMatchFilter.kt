/*
 * Keeps, in a new ArrayList, the lemonades whose lowercased ingredient names contain all of the
 * listener's ingredients, and emits that list once as an Observable.
 */
package app.data.remote

import app.lemonade.mapping.Lemonade

internal class LemonadeMatchFilter(private val source: GetLemonadesByIngredientsUseCase.LemonadesByIngredientsListener) : rx.functions.Func1<List<Lemonade>, rx.Observable<ArrayList<Lemonade>>> {

    override fun call(list: List<Lemonade>): rx.Observable<ArrayList<Lemonade>> = rx.Observable.just(list.filterTo(ArrayList()) { lemonade ->
        lemonade.ingredients.map { it.toLowerCase() }.containsAll(source.ingredients)
    })

}
