/*
 * Pairs a numeric code with a nullable SendCommentData body.
 */
package ru.valronor.feature.comments_page.data.model

data class SendCommentDataResponse(
    val code: Int,
    val body: SendCommentData?
)
