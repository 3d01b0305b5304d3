/*
 * Holds one mapped page of mods, its total page count and HTTP status.
 */
package ru.valronor.feature.mods_scroll.data.model

import ru.valronor.feature.mods_scroll.domain.model.ModsScrollListModel

internal data class ModsScrollResponseData(
    val body: List<ModsScrollListModel>?,
    val pages: Int,
    val code: Int
)
