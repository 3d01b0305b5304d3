/*
 * Pairs two Hangar settings, lesta and wargaming, each holding an enabled flag plus a folder name
 * and an sc2 name.
 */
package ru.valronor.feature.current_mod_page.domain.model

import androidx.annotation.Keep

@Keep
data class BlitzHangarModel(
    val lesta: Hangar,
    val wargaming: Hangar
) {
    @Keep
    data class Hangar(
        val enabled: Boolean,
        val hangarFolderName: String,
        val hangarSc2Name: String
    )
}
