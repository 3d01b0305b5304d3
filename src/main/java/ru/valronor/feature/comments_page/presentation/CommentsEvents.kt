/*
 * Defines every user action the comments screen can send to its handler. It is a sealed interface,
 * so a when over it can be exhaustive. Actions with no data are data objects, and the rest carry
 * the ids, page number or text the handler needs.
 */
package ru.valronor.feature.comments_page.presentation

sealed interface CommentsEvents {
    data object LoadInitial : CommentsEvents
    data class LoadMore(val page: Int) : CommentsEvents
    data class Like(val commentId: Int) : CommentsEvents
    data class Dislike(val commentId: Int) : CommentsEvents
    data class Delete(val commentId: Int) : CommentsEvents
    data class OpenProfile(val userId: Int) : CommentsEvents
    data class SetReply(val commentId: Int, val userName: String) : CommentsEvents
    data object CancelReply : CommentsEvents
    /**
     * Carries the author name and comment text together with the reason, so a complaint holds
     * everything it reports.
     */
    data class Complain(
        val commentId: Int,
        val userName: String,
        val commentText: String,
        val reason: String
    ) : CommentsEvents
    data class SendComment(val text: String) : CommentsEvents
    data object RefreshAuth : CommentsEvents
    data object NavigateToLogin : CommentsEvents
    data object NavigateBack : CommentsEvents
}
