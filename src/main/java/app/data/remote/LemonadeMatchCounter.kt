package app.data.remote

import app.lemonade.mapping.Lemonade

internal class LemonadeMatchCounter<T, R>(private val source: CountLemonadesUseCase.CountLemonadesListener) : g.b.d_2<List<Lemonade>, g.e_2<Int>> {

    /**
     * Lowercases only the lemonade's ingredients; an empty choice counts every lemonade.
     */
    override fun a(dataList: List<Lemonade>): g.e_2<Int> = g.e_2.a(dataList.count { lemonade ->
        lemonade.ingredients.map { it.toLowerCase() }.containsAll(source.chosenIngredients)
    })

}
