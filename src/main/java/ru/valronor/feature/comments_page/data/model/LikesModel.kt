/*
 * Holds one comment's like and dislike counts, which Gson reads from the keys likes and dislikes.
 */
package ru.valronor.feature.comments_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikesModel(
    @SerializedName("likes")
    val commentLike: Int,
    @SerializedName("dislikes")
    val commentDislike: Int
)
