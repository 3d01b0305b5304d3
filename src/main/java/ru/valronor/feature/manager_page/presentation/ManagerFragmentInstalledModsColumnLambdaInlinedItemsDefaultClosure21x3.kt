package ru.valronor.feature.manager_page.presentation

// Maps an item index to the transform's result for the item at that index.
class ManagerFragmentInstalledModsColumnLambdaInlinedItemsDefaultClosure21x3(
    val transform: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * Index must lie within items; an out-of-range index throws from the list lookup rather than
     * returning null.
     */
    override fun invoke(index: Int): Any? = transform.invoke(items[index])
}
