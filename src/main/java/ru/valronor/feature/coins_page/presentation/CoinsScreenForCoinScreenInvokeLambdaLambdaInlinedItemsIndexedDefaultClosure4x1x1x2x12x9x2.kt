/*
 * Maps every index to null. Because items[index] is still read, an out-of-range index throws.
 */
package ru.valronor.feature.coins_page.presentation

class CoinsScreenForCoinScreenInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure4x1x1x2x12x9x2(
    val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Тип содержимого элемента не задан
        items[index]
        return null
    }
}
