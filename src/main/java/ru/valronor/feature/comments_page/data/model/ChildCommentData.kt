/*
 * Gson model for one reply comment, nested in CommentsListData.children, with snake_case JSON keys
 * mapped onto camelCase properties.
 */
package ru.valronor.feature.comments_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildCommentData(
    @SerializedName("comment_ID")
    val id: Int,
    @SerializedName("comment_author_ID")
    val authorId: Int,
    @SerializedName("comment_author")
    val authorName: String,
    @SerializedName("parent_ID")
    val parent: Int,
    @SerializedName("comment_content")
    val content: String,
    @SerializedName("author_avatar")
    val authorAvatar: String,
    @SerializedName("likes")
    val likes: Int,
    @SerializedName("dislikes")
    val dislikes: Int,
    @SerializedName("date_gmt")
    val dateGmt: String = ""
)
