package ru.valronor.feature.mods_scroll.presentation

import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.ad_banner.AdBannerDelegateAdapter
import ru.valronor.common.coreui.view.mod_item.ModsItemDelegateAdapter

/** The list of a game's mods: the mod cards, each opening its mod page, and the ad banners. */
fun ModsScrollAdapter(fragment: ModsScrollFragment): CompositeAdapter = CompositeAdapter.Builder()
    .add(ModsItemDelegateAdapter { mod ->
        fragment.navigateToFragment(ModsScrollFragmentDirections.actionModsScrollFragmentToModPageFragment(mod.post))
    })
    .add(AdBannerDelegateAdapter())
    .build()
