/*
 * Counts the lemonades whose lowercased ingredient names contain every entry of the listener's
 * chosenIngredients, and emits that single count as an Observable.
 */
package app.data.remote

import app.lemonade.mapping.Lemonade

internal class LemonadeMatchCounter(private val source: CountLemonadesUseCase.CountLemonadesListener) : rx.functions.Func1<List<Lemonade>, rx.Observable<Int>> {

    override fun call(dataList: List<Lemonade>): rx.Observable<Int> = rx.Observable.just(dataList.count { lemonade ->
        lemonade.ingredients.map { it.toLowerCase() }.containsAll(source.chosenIngredients)
    })

}
