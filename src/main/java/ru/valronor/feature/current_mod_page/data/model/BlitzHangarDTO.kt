package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the key named in its SerializedName, so renaming a property leaves the
 * serialized key unchanged; the same Hangar shape serves both lesta and wargaming.
 */
@Keep
data class BlitzHangarDTO(
    @SerializedName("lesta") val lesta: Hangar,
    @SerializedName("wargaming") val wargaming: Hangar,
) {
    @Keep
    data class Hangar(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("hangarFolderName") val hangarFolderName: String,
        @SerializedName("hangarSc2Name") val hangarSc2Name: String
    )
}
