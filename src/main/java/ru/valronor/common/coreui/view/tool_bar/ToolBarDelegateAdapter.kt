/*
 * Plugs the toolbar into a delegate-based RecyclerView adapter. Items of type ToolBarViewModel get
 * a ToolBarView created in code and wrapped in ToolBarCardViewHolder, and on each bind the holder
 * passes the model to the view's setItems.
 */
package ru.valronor.common.coreui.view.tool_bar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

class ToolBarDelegateAdapter: DelegateAdapter<ToolBarViewModel, ToolBarDelegateAdapter.ToolBarCardViewHolder>(ToolBarViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ToolBarView(parent.context)
        return ToolBarCardViewHolder(view)
    }

    override fun bindViewHolder(
        model: ToolBarViewModel,
        viewHolder: ToolBarCardViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every bind, partial or not, reapplies the whole model.
        viewHolder.bindView(model)
    }

    inner class ToolBarCardViewHolder(internal val toolBarView: ToolBarView) : RecyclerView.ViewHolder(toolBarView) {

        fun bindView(model: ToolBarViewModel) {
            toolBarView.setItems(model)
        }

    }
}
