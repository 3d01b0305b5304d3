package ru.valronor.feature.comments_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.comments_page.data.api.CommentsApi
import ru.valronor.feature.comments_page.data.model.LikesModel

/**
 * Votes on the comment [id] of [post] ([type] 1 likes, 0 dislikes) and gives the comment's new
 * counts, or null when the server refused the vote.
 */
class LikesRepository @Inject constructor(private val api: CommentsApi) {
    suspend operator fun invoke(id: Int, type: Int, post: Int): LikesModel? =
        api.setCommentLike(id, post, type).body()
}
