/*
 * Pairs a mod id with its "update_time", which stays the raw JSON string and is not parsed into a
 * date.
 */
package ru.valronor.feature.manager_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModsUpdatedAtData(
    @SerializedName("id") val id: Int,
    @SerializedName("update_time") val updateTime: String,
)
