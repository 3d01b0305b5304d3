/*
 * Holds the id and user name of the comment a reply targets.
 */
package ru.valronor.feature.comments_page.presentation

data class ReplyTarget(
    val commentId: Int,
    val userName: String,
)
