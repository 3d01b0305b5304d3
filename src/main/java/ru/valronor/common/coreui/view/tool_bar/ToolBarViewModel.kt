/*
 * Describes one toolbar for ToolBarView and the delegate adapter. Its fields are nullable click
 * actions and drawable resource ids, all defaulting to null; a null action hides its button and a
 * null icon leaves the drawable unchanged.
 */
package ru.valronor.common.coreui.view.tool_bar

import androidx.annotation.DrawableRes
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class ToolBarViewModel(
    val rightButtonAction: (() -> Unit)? = null,
    @DrawableRes val rightButtonIcon: Int? = null,
    val leftButtonAction: (() -> Unit)? = null,
    @DrawableRes val leftButtonIcon: Int? = null,
    val secondButtonAction: (() -> Unit)? = null,
    @DrawableRes val secondButtonIcon: Int? = null,
    val forCoinButtonAction: (() -> Unit)? = null,
) : DelegateAdapterItem {

    override fun id(): Any {
        TODO("Not yet implemented")
    }

    override fun content(): Any {
        TODO("Not yet implemented")
    }
}
