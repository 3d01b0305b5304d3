/*
 * Describes one list row as an adapter item, with a title, an optional icon, a switch and its
 * callback, toggle buttons and a background. The row gives itemId as its identity and title as its
 * content. When compared with a newer item, it yields a payload that carries the newer value of a
 * changed field. Each payload case matches one field, so a new field needs its own case and
 * branch.
 */
package ru.valronor.common.coreui.view.more_item

import androidx.annotation.DrawableRes
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class MoreItemViewModel(
    val itemId: Int,
    @DrawableRes val icon: Int? = null,
    val title: String,
    val switchState: Boolean = false,
    val switchAction: ((Boolean) -> Unit)? = null,
    val toggleButtons: List<ToggleButtonsItemModel>? = null,
    @DrawableRes val background: Int? = null,
) : DelegateAdapterItem {
    override fun id(): Any = itemId
    override fun content(): Any = title
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        return if (other is MoreItemViewModel) {
            // Fields are checked in declaration order, and only the first difference is reported.
            // For example, old title "A" with the switch off against new title "B" with it on
            // gives TitleChanged("B") alone.
            when {
                itemId != other.itemId -> ChangePayload.IdChanged(other.itemId)
                icon != other.icon -> ChangePayload.IconChanged(other.icon)
                title != other.title -> ChangePayload.TitleChanged(other.title)
                switchState != other.switchState -> ChangePayload.SwitchStateChanged(other.switchState)
                switchAction != other.switchAction -> ChangePayload.SwitchActionChanged(other.switchAction)
                toggleButtons != other.toggleButtons -> ChangePayload.ToggleButtonsChanged(other.toggleButtons)
                background != other.background -> ChangePayload.BackgroundChanged(other.background)
                else -> DelegateAdapterItem.Payloadable.None
            }
        } else {
            // An item of any other type counts as unchanged.
            DelegateAdapterItem.Payloadable.None
        }
    }

    sealed class ChangePayload : DelegateAdapterItem.Payloadable {
        data class IdChanged(val itemId: Int) : ChangePayload()
        data class IconChanged(@DrawableRes val icon: Int?) : ChangePayload()
        data class TitleChanged(val title: String) : ChangePayload()
        data class SwitchStateChanged(val switchState: Boolean) : ChangePayload()
        data class SwitchActionChanged(val switchAction: ((Boolean) -> Unit)?) : ChangePayload()
        data class ToggleButtonsChanged(val toggleButtons: List<ToggleButtonsItemModel>?) : ChangePayload()
        data class BackgroundChanged(@DrawableRes val background: Int?) : ChangePayload()
    }
}
