/*
 * Closed set of one-off events for the comments screen: an error whose message may be null,
 * confirmations of sent or deleted actions, navigation targets, and scrolling to a comment by id.
 */
package ru.valronor.feature.comments_page.presentation

sealed interface CommentsEffect {
    data class ShowError(val message: String?) : CommentsEffect
    data object CommentSent : CommentsEffect
    data object ComplainSent : CommentsEffect
    data object CommentDeleted : CommentsEffect
    data object ReplySent : CommentsEffect
    data object NavigateBack : CommentsEffect
    data object NavigateToLogin : CommentsEffect
    data class NavigateToProfile(val userId: Int) : CommentsEffect
    data class ScrollToComment(val id: Int) : CommentsEffect
}
