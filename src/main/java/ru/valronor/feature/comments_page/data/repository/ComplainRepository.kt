package ru.valronor.feature.comments_page.data.repository

import javax.inject.Inject
import ru.valronor.feature.comments_page.data.api.CommentsApi

/**
 * Reports the comment [id] for [reason], with its author's [name] and its [text]; the answer is
 * the HTTP status.
 */
class ComplainRepository @Inject constructor(private val api: CommentsApi) {
    suspend operator fun invoke(type: String, id: Int, reason: String, name: String, text: String): Int =
        api.complainComment(type, id, reason, name, text).code()
}
