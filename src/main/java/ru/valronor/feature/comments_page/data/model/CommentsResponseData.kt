/*
 * Pairs a nullable list of domain comments with a page count and code.
 */
package ru.valronor.feature.comments_page.data.model

import ru.valronor.feature.comments_page.domain.model.CommentsModel

data class CommentsResponseData(
    val body: List<CommentsModel>?,
    val pages: Int,
    val code: Int
)
