/*
 * Gson model of a mod's id and titles, where an absent "title_en" key leaves titleEn null.
 */
package ru.valronor.feature.manager_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModTitleData(
    @SerializedName("id") val id: Int,
    @SerializedName("fixedTitle") val fixedTitle: String,
    @SerializedName("title_en") val titleEn: String? = null,
)
