/*
 * Serializable data holder carrying a single Int value named post.
 */
package ru.valronor.common.coreui.view.mods_list

import java.io.Serializable

data class ItemsListModel(
    val post: Int,
) : Serializable
