package ru.valronor.feature.comments_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.comments_page.data.api.CommentsApi

/**
 * Deletes the comment [id] of the user of [token]; the answer is the HTTP status (200 = deleted).
 */
class DeleteCommentRepository @Inject constructor(private val api: CommentsApi) {
    suspend operator fun invoke(token: String, id: Int): Int = api.deleteComment(token, id).code()
}
