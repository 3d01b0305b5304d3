/*
 * Shows NotificationCardViewModel items in a RecyclerView through a delegate adapter. Each holder
 * wraps a new NotificationCardView, and binding pushes the model into it with setItems. An
 * optional adapter-level submitAction is applied after the model, so it wins over the model's own
 * action.
 */
package ru.valronor.common.coreui.view.notification_card

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

class NotificationCardAdapter(val submitAction: (() -> Unit)? = null) :
    DelegateAdapter<NotificationCardViewModel, NotificationCardAdapter.NotificationCardViewHolder>(NotificationCardViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NotificationCardViewHolder(NotificationCardView(parent.context))

    override fun bindViewHolder(
        model: NotificationCardViewModel,
        viewHolder: NotificationCardViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind redraws the whole card.
        viewHolder.bindView(model)
    }

    inner class NotificationCardViewHolder(private val cardView: NotificationCardView) :
        RecyclerView.ViewHolder(cardView) {

        fun bindView(model: NotificationCardViewModel) {
            cardView.apply {
                // This must run before the override below, because setItems resets the button from
                // the model's action.
                setItems(model)
                // The adapter-wide action replaces the one from the model
                submitAction?.let { action -> setSubmitAction { action() } }
            }
        }
    }

}
