/*
 * Holds one toggle button's click action, its active flag and its icon.
 */
package ru.valronor.common.coreui.view.more_item

import androidx.annotation.DrawableRes

data class ToggleButtonsItemModel(
    val action: () -> Unit,
    val active: Boolean,
    @DrawableRes val icon: Int,
)
