/*
 * Shows a list of delegate items as a nested horizontal RecyclerView inside one row of an outer
 * delegate list. Each created holder gets its own CompositeAdapter built from the shared delegate
 * list, and each bind submits the model's items to it. Scroll positions are kept in a map owned by
 * the outer adapter and keyed by groupId. Holders write to that map when detached or recycled, and
 * read from it on the next bind of the same group.
 */
package ru.valronor.common.coreui.view.horizontal_items

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginItemHorizontalDecoration

class HorizontalItemsDelegateAdapter(
    private val delegateList: List<DelegateAdapter<out DelegateAdapterItem, *>>,
) : DelegateAdapter<HorizontalItemsViewModel, HorizontalItemsDelegateAdapter.HorizontalItemsDelegateViewHolder>(
    HorizontalItemsViewModel::class.java
) {
    /**
     * Shared by all holders of this adapter, so rows with the same groupId overwrite each other's
     * saved position.
     */
    private val scrollStates = mutableMapOf<Int, Parcelable?>()

    /**
     * setDelegates runs right after inflation, so the holder's adapter is set before any bind.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HorizontalItemsDelegateViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.horizontal_recycler_view,
                parent,
                false
            )
        ).apply { setDelegates(delegateList) }

    override fun bindViewHolder(
        model: HorizontalItemsViewModel,
        viewHolder: HorizontalItemsDelegateViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are not used; every bind submits the whole list again.
        viewHolder.bind(model)
    }

    override fun onViewDetachedFromWindow(viewHolder: HorizontalItemsDelegateViewHolder) {
        viewHolder.saveScrollState()
    }

    override fun onViewRecycled(viewHolder: HorizontalItemsDelegateViewHolder) {
        viewHolder.saveScrollState()
    }

    inner class HorizontalItemsDelegateViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var adapter: CompositeAdapter? = null
        private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        /**
         * Stays -1 until the first bind, so saving before then stores nothing.
         */
        private var groupId: Int = -1

        fun bind(model: HorizontalItemsViewModel) {
            groupId = model.groupId
            val marginInt = model.margin
            // Setup runs only on this holder's first bind, so the margin of the first model bound
            // to it stays in effect for later binds.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                if (recyclerView.itemDecorationCount == 0)
                    recyclerView.addItemDecoration(MarginItemHorizontalDecoration(marginInt))
                recyclerView.setHasFixedSize(true)
            }
            val scrollState = scrollStates[model.groupId]

            // The saved state is applied from the callback passed to submitList rather than at
            // once; null is passed when the group has nothing saved.
            adapter?.submitList(model.list) {
                recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
            }
        }

        fun saveScrollState() {
            if (groupId >= 0)
                scrollStates[groupId] = recyclerView.layoutManager?.onSaveInstanceState()
        }

        fun setDelegates(delegatesAdapter: List<DelegateAdapter<out DelegateAdapterItem, *>>) {
            adapter = CompositeAdapter.Builder()
                .apply { delegatesAdapter.forEach { add(it) } }
                .build()
            recyclerView.adapter = adapter
        }
    }
}
