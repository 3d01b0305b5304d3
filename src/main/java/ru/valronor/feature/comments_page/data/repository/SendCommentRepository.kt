package ru.valronor.feature.comments_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.comments_page.data.api.CommentsApi
import ru.valronor.feature.comments_page.data.model.SendCommentDataResponse

/**
 * Posts [text] on [post] as the user of [token]; a [parent] of 0 makes a top-level comment, any
 * other the reply to that comment.
 */
class SendCommentRepository @Inject constructor(private val api: CommentsApi) {
    suspend operator fun invoke(token: String, post: Int, text: String, parent: Int) =
        api.sendComment(token, post, text, parent).let {
            SendCommentDataResponse(it.code(), it.body())
        }
}
