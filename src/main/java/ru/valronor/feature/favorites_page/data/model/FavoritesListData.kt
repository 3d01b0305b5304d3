/*
 * Gson-mapped record holding a favorite's post id from the JSON field post_id.
 */
package ru.valronor.feature.favorites_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FavoritesListData(
    @SerializedName("post_id") val post: String
)
