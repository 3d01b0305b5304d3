package ru.valronor.feature.home_page.presentation

import ru.valronor.common.coreui.view.mods_list.ItemsListModel

/** What the home page's list hands back to the fragment. */
interface HomeClickListener {
    fun onFilteringButtonClick(filteringMode: (() -> Unit))

    fun onModClick(post: ItemsListModel)
}
