/*
 * Pairs two booleans bound to the serialized keys "lesta" and "wargaming", with each property
 * mapped by its SerializedName.
 */
package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MicropatchStatusDTO(
    @SerializedName("lesta") val lesta: Boolean,
    @SerializedName("wargaming") val wargaming: Boolean,
)
