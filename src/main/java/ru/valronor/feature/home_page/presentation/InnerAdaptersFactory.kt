package ru.valronor.feature.home_page.presentation

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.ad_banner.AdBannerDelegateAdapter
import ru.valronor.common.coreui.view.horizontal_items.HorizontalItemsDelegateAdapter
import ru.valronor.common.coreui.view.list_title.ListTitleDelegateAdapter
import ru.valronor.common.coreui.view.mod_item.ModsItemDelegateAdapter

/** The id under which the home page's adapter keeps its list of sections. */
internal const val INTERNAL_ADAPTER_ID = 0

internal object InnerAdaptersFactory {

    /**
     * The home page: titles, horizontal lists of mods and ad banners, one under another. The page is one list, so
     * the adapter is itself the sub adapter kept under [INTERNAL_ADAPTER_ID].
     */
    @Suppress("UNCHECKED_CAST")
    fun createVerticalHomePageAdapter(listener: HomeClickListener): CompositeAdapter {
        val delegates = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
        listOf(
            ListTitleDelegateAdapter(),
            HorizontalItemsDelegateAdapter(listOf(ModsItemDelegateAdapter(listener::onModClick))),
            AdBannerDelegateAdapter(),
        ).forEachIndexed { viewType, delegate ->
            delegates.put(viewType, delegate as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
        }
        val subAdapters = mutableMapOf<Int, CompositeAdapter>()
        return CompositeAdapter(delegates, subAdapters).also { subAdapters[INTERNAL_ADAPTER_ID] = it }
    }
}
