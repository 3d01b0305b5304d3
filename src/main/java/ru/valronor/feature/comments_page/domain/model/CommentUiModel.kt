/*
 * Describes a comment for display: its author, text, like and dislike counts, parent id, and
 * nested replies, which default to none.
 */
package ru.valronor.feature.comments_page.domain.model

data class CommentUiModel(
    val id: Int,
    val userId: Int,
    val authorName: String,
    val text: String,
    val authorAvatar: String,
    val parent: Int,
    val likes: Int,
    val dislikes: Int,
    val children: List<CommentUiModel> = emptyList(),
    val role: CommentRole? = null,
    val formattedTime: String = "",
)
