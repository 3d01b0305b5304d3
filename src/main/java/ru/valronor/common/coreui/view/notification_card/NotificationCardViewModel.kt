/*
 * Immutable data for one notification card, used as a delegate adapter item.
 */
package ru.valronor.common.coreui.view.notification_card

import androidx.annotation.DrawableRes
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class NotificationCardViewModel(
    val text: String,
    val title: String? = null,
    @DrawableRes val icon: Int? = null,
    val submitAction: (() -> Unit)? = null,
    val submitText: String? = null,
    val denyAction: (() -> Unit)? = null,
    val denyText: String? = null
) : DelegateAdapterItem {

    override fun id(): Any {
        // Every card returns the same id, 0, so only content(), the text, differs between items.
        return 0
    }

    override fun content(): Any {
        return text
    }
}
