/*
 * Lets a delegate-based RecyclerView adapter show SubscriptionItemViewModel items. Each holder
 * wraps a new SubscriptionItemView, and binding passes the whole model to that view.
 */
package ru.valronor.common.coreui.view.subscription_item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

class SubscriptionItemDelegateAdapter :
    DelegateAdapter<SubscriptionItemViewModel, SubscriptionItemDelegateAdapter.SubscriptionItemViewHolder>(
        SubscriptionItemViewModel::class.java
    ) {
    /**
     * The view is built in code with the parent's context, and no layout is inflated here.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubscriptionItemViewHolder(SubscriptionItemView(parent.context))
    }

    /**
     * Payloads are ignored, so any partial update rebinds the full model.
     */
    override fun bindViewHolder(
        model: SubscriptionItemViewModel,
        viewHolder: SubscriptionItemViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bindView(model)

    inner class SubscriptionItemViewHolder(val view: SubscriptionItemView) : RecyclerView.ViewHolder(view) {
        fun bindView(model: SubscriptionItemViewModel) = view.setItems(model)
    }
}
