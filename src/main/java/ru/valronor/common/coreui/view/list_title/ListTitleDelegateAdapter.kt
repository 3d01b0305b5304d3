/*
 * Renders ListTileViewModel rows into a title TextView and applies change payloads by updating
 * just the affected property. createViewHolder inflates the row, and bindViewHolder either applies
 * one payload through the holder's bind methods or falls back to bindView, which sets text, size
 * and font together.
 */
package ru.valronor.common.coreui.view.list_title

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem.Payloadable

class ListTitleDelegateAdapter :
    DelegateAdapter<ListTileViewModel, ListTitleDelegateAdapter.ListTitleViewHolder>(ListTileViewModel::class.java) {

    inner class ListTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding does not repeat findViewById.
         */
        private val titleView: TextView = itemView.findViewById(R.id.listTitleText)

        fun bindTitle(titleText: String) {
            titleView.text = titleText
        }

        fun bindTextSize(textSize: Float) {
            // The size is read as scaled pixels, so a value such as 16f follows the user's font
            // scale setting.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

        fun bindTextFont(textFont: Int) {
            // Loads the font resource on every call, including each full rebind.
            titleView.typeface = ResourcesCompat.getFont(titleView.context, textFont)
        }

        /**
         * Sets all three properties; used for the first bind and whenever a lone payload cannot be
         * applied.
         */
        fun bindView(model: ListTileViewModel) = with(model) {
            bindTitle(titleText)
            bindTextSize(textSize)
            bindTextFont(textFont)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.title_list_item, parent, false)
        return ListTitleViewHolder(itemView)
    }

    override fun bindViewHolder(
        model: ListTileViewModel,
        viewHolder: ListTitleViewHolder,
        payloads: List<Payloadable>
    ) {
        // A single payload is applied alone. When payloads are empty or several, or the one is not a
        // ChangePayload (such as Payloadable.None), the whole model is rebound.
        when (val payload = payloads.singleOrNull() as? ListTileViewModel.ChangePayload) {
            is ListTileViewModel.ChangePayload.TitleText -> viewHolder.bindTitle(payload.titleText)
            is ListTileViewModel.ChangePayload.TextSize -> viewHolder.bindTextSize(payload.textSize)
            is ListTileViewModel.ChangePayload.TextFont -> viewHolder.bindTextFont(payload.textFont)
            null -> viewHolder.bindView(model)
        }
    }
}
