/*
 * Carries one page of comments along with the total number of pages.
 */
package ru.valronor.feature.comments_page.domain.interactor

import ru.valronor.feature.comments_page.domain.model.CommentUiModel

data class CommentsPage(
    val comments: List<CommentUiModel>,
    val totalPages: Int,
)
