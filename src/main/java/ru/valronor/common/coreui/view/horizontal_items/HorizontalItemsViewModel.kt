/*
 * Describes one horizontal row for the delegate list: its identity comes from groupId, and a
 * change in its item list is reported as a TitleList payload that carries the new list.
 */
package ru.valronor.common.coreui.view.horizontal_items

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem.Payloadable

data class HorizontalItemsViewModel(
    val list: List<DelegateAdapterItem>,
    val margin: Int,
    val groupId: Int = 0,
) : DelegateAdapterItem {
    override fun id(): Any = groupId

    override fun payload(other: Any): Payloadable {
        return if (other is HorizontalItemsViewModel && list != other.list) {
            ChangePayload.TitleList(other.list)
        } else {
            Payloadable.None
        }
    }

    /**
     * Returning this makes the content comparison use data-class equality over list, margin and
     * groupId.
     */
    override fun content(): Any = this

    sealed class ChangePayload : Payloadable {
        data class TitleList(
            val list: List<DelegateAdapterItem>,
        ) : ChangePayload()
    }
}
