/*
 * Holds the one avatar string that Gson reads from the JSON key "96".
 */
package ru.valronor.feature.comments_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthorAvatarUrls(
    @SerializedName("96")
    val avatar: String
)
