/*
 * Holds one role's label plus its icon and background drawable ids.
 */
package ru.valronor.common.coreui.view.role_item

import androidx.annotation.DrawableRes

data class RoleItemViewModel(
    @DrawableRes val icon: Int,
    val roleText: String,
    @DrawableRes val background: Int,
)
