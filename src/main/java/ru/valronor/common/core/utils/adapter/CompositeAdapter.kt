/*
 * A RecyclerView ListAdapter that hands each item to the DelegateAdapter matching the item's exact
 * runtime class. Builder gives delegates consecutive view types in add order and collects sub
 * adapters by id. DiffUtil treats items as the same by class plus id(), compares content(), and
 * passes payload() to the delegate as Payloadable payloads.
 */
package ru.valronor.common.core.utils.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * One list of mixed items: each item is shown by the delegate registered for its class, the view
 * type being the delegate's index. Sub adapters are other lists kept under an id for the rows that
 * show them (see [singleSubAdapter]).
 */
open class CompositeAdapter(
    private val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>> = SparseArray(),
    private val subAdapters: Map<Int, CompositeAdapter> = emptyMap(),
) : ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(DelegateAdapterItemDiffCallback()) {

    /**
     * Linear search over the delegates; the match is on the exact class, so a subclass of a
     * registered model class finds nothing and throws.
     */
    override fun getItemViewType(position: Int): Int {
        val itemClass = getItem(position).javaClass
        for (i in 0 until delegates.size()) {
            // The key is the delegate's index, e.g. the second delegate added gives view type 1.
            // When two delegates share a model class, the first added wins.
            if (delegates.valueAt(i).modelClass == itemClass) return delegates.keyAt(i)
        }
        throw IllegalStateException("No delegate adapter for $itemClass")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createViewHolder(parent)

    /**
     * A full bind goes through the payload overload with an empty list, so each delegate has a
     * single bind entry point.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads that aren't Payloadable are dropped before the delegate sees them.
        delegates[getItemViewType(position)].bindViewHolder(
            getItem(position),
            holder,
            payloads.filterIsInstance<DelegateAdapterItem.Payloadable>()
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The null-safe call skips holders whose view type has no delegate.
        delegates[holder.itemViewType]?.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType]?.onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    fun setItems(items: List<DelegateAdapterItem>) = submitList(items)

    /** The sub adapter registered under [id], or null. */
    fun singleSubAdapter(id: Int): CompositeAdapter? = subAdapters[id]

    class Builder {
        private val delegates = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
        private val subAdapters = mutableMapOf<Int, CompositeAdapter>()

        @Suppress("UNCHECKED_CAST")
        fun add(delegateAdapter: DelegateAdapter<out DelegateAdapterItem, *>): Builder {
            // The key is the current size, so adding A then B registers A as 0 and B as 1.
            delegates.put(delegates.size(), delegateAdapter as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
            return this
        }

        fun addSubAdapter(id: Int, adapter: CompositeAdapter): Builder {
            // A second adapter under the same id replaces the first.
            subAdapters[id] = adapter
            return this
        }

        fun build() = CompositeAdapter(delegates, subAdapters)
    }
}

private class DelegateAdapterItemDiffCallback : DiffUtil.ItemCallback<DelegateAdapterItem>() {
    /**
     * Equal ids on different classes count as different items, so they are removed and inserted,
     * not changed.
     */
    override fun areItemsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem) =
        oldItem.javaClass == newItem.javaClass && oldItem.id() == newItem.id()

    override fun areContentsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem) =
        oldItem.content() == newItem.content()

    /**
     * Called only when contents differ; the result arrives in the payloads list of
     * onBindViewHolder.
     */
    override fun getChangePayload(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Any =
        oldItem.payload(newItem)
}
