package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Each property maps to the key named in its DeviceTierKey, so renaming a property leaves the
 * serialized key unchanged; the same Hangar shape serves both lesta and wargaming.
 */
@Keep
data class BlitzHangarDTO(
    @DeviceTierKey("lesta") val lesta: Hangar,
    @DeviceTierKey("wargaming") val wargaming: Hangar,
) {
    @Keep
    data class Hangar(
        @DeviceTierKey("enabled") val enabled: Boolean,
        @DeviceTierKey("hangarFolderName") val hangarFolderName: String,
        @DeviceTierKey("hangarSc2Name") val hangarSc2Name: String
    )
}
