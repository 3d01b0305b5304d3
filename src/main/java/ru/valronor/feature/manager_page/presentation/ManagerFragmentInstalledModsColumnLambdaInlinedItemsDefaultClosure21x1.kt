package ru.valronor.feature.manager_page.presentation

// Yields no value for any item.
object ManagerFragmentInstalledModsColumnLambdaInlinedItemsDefaultClosure21x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item leaves the choice of content type to the lazy list's default.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
