/*
 * Adapts an (index, item) function to an index-only one by looking up items[index]. An index
 * outside the list throws IndexOutOfBoundsException.
 */
package ru.valronor.feature.coins_page.presentation

// Ключ элемента списка по его индексу
class CoinsScreenForCoinScreenInvokeLambdaLambdaInlinedItemsIndexedDefaultClosure4x1x1x2x12x9x1(
    val itemContent: (index: Int, item: Any) -> Any,
    val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return itemContent(index, item)
    }
}
