package ru.valronor.feature.comments_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.comments_page.data.api.CommentsApi
import ru.valronor.feature.comments_page.data.mapper.toModel
import ru.valronor.feature.comments_page.data.model.CommentsResponseData

/**
 * One page of a post's top-level comments (each with its replies) from [link], with the number of
 * pages from the X-WP-TotalPages header.
 */
class CommentsRepository @Inject constructor(private val api: CommentsApi) {
    suspend operator fun invoke(link: String, post: Int, page: Int): CommentsResponseData {
        val response = api.getCommentsList(link, post, page = page)
        return CommentsResponseData(
            body = response.body().toModel(),
            pages = response.headers()["X-WP-TotalPages"]?.toInt() ?: 0,
            code = response.code()
        )
    }
}
