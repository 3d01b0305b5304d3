/*
 * Carries a single boolean bound to the serialized key "status".
 */
package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsRatingSetData(
    @SerializedName("status") val status: Boolean,
)
