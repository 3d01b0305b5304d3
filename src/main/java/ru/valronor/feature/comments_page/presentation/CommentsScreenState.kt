/*
 * Models the comments screen as one of three states: loading, an error with an optional message,
 * or loaded content.
 */
package ru.valronor.feature.comments_page.presentation

import ru.valronor.feature.comments_page.domain.model.CommentUiModel

sealed interface CommentsScreenState {
    /**
     * Defaults describe one page, no signed-in user and no reply in progress.
     */
    data class Content(
        val comments: List<CommentUiModel>,
        val isLoadingMore: Boolean = false,
        val currentPage: Int = 1,
        val totalPages: Int = 1,
        val isAuthorized: Boolean = false,
        val currentUserId: Int? = null,
        val currentUserName: String = "",
        val currentUserAvatar: String = "",
        val replyTo: ReplyTarget? = null,
    ) : CommentsScreenState
    data class Error(val message: String?) : CommentsScreenState
    data object Loading : CommentsScreenState
}
