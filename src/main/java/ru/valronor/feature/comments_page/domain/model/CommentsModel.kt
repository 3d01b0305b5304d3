/*
 * Describes a comment with vote counts and optional replies; all fields except userId and dateGmt
 * can be reassigned.
 */
package ru.valronor.feature.comments_page.domain.model

data class CommentsModel(
    var id: Int,
    val userId: Int,
    var authorName: String,
    var comment: String,
    var authorAvatar: String,
    var parent: Int,
    var commentLikes: Int,
    var commentDislikes: Int,
    var getChildrenComments: List<ChildrenCommentModel>?,
    val dateGmt: String = "",
)
