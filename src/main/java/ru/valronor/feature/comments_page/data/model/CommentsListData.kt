/*
 * Gson model for one top-level comment: its own fields, an AuthorAvatarUrls object and an optional
 * list of ChildCommentData replies.
 */
package ru.valronor.feature.comments_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * children is nullable, so callers must handle a missing getChildrenComments; content, likes and
 * dislikes use different keys than ChildCommentData.
 */
@Keep
data class CommentsListData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("author")
    val authorId: Int,
    @SerializedName("FixedMessage")
    val content: String,
    @SerializedName("author_avatar_urls")
    val authorAvatarUrls: AuthorAvatarUrls,
    @SerializedName("parent")
    val parent: Int,
    @SerializedName("CommentLikes")
    val likes: Int,
    @SerializedName("CommentDislikes")
    val dislikes: Int,
    @SerializedName("getChildrenComments")
    val children: List<ChildCommentData>?,
    @SerializedName("date_gmt")
    val dateGmt: String = ""
)
