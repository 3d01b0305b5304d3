/*
 * Gson model that carries only the Int value from comment_id.
 */
package ru.valronor.feature.comments_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendCommentData(
    @SerializedName("comment_id")
    val commentId: Int
)
