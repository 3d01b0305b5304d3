package ru.valronor.feature.search_page.presentation

import ru.valronor.common.coreui.view.mod_item.ModsItemDelegateAdapter

/** The found mods' cards; a tap hands the mod's id to [openModPage]. */
fun SearchAdapterDelegate(openModPage: (Int) -> Unit) = ModsItemDelegateAdapter { mod -> openModPage(mod.post) }
