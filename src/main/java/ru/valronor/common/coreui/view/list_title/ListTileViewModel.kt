/*
 * Describes one title row for a delegate-based list and tells the adapter which single property
 * changed between two versions of it. Identity and content both rest on the title text alone, so
 * rows with equal text count as the same item.
 */
package ru.valronor.common.coreui.view.list_title

import androidx.annotation.FontRes
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem.Payloadable

data class ListTileViewModel(
    val titleText: String,
    val textSize: Float,
    @FontRes val textFont: Int
) : DelegateAdapterItem {
    override fun id(): Any = titleText

    override fun content(): Any = titleText

    /**
     * Reports only the first difference, checked in the order title, size, font: a change to size
     * alone yields TextSize, but a change to both title and size yields just TitleText.
     */
    override fun payload(other: Any): Payloadable {
        return if (other is ListTileViewModel) {
            when {
                titleText != other.titleText -> ChangePayload.TitleText(other.titleText)
                textSize != other.textSize -> ChangePayload.TextSize(other.textSize)
                textFont != other.textFont -> ChangePayload.TextFont(other.textFont)
                else -> Payloadable.None
            }
        } else {
            Payloadable.None
        }
    }

    sealed class ChangePayload : Payloadable {
        data class TitleText(val titleText: String) : ChangePayload()
        data class TextSize(val textSize: Float) : ChangePayload()
        data class TextFont(@FontRes val textFont: Int) : ChangePayload()
    }
}
