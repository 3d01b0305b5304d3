/*
 * Describes one reply comment; its vote counts are mutable and dateGmt may be omitted at
 * construction.
 */
package ru.valronor.feature.comments_page.domain.model

data class ChildrenCommentModel(
    val id: Int,
    val userId: Int,
    val author: String,
    val parent: Int,
    val commentText: String,
    val authorAvatar: String,
    var commentLikes: Int,
    var commentDislikes: Int,
    val dateGmt: String = "",
)
