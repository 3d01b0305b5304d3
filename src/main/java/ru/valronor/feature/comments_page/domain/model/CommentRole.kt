package ru.valronor.feature.comments_page.domain.model

/**
 * What a comment's author is to the post or the site, shown beside the author's name.
 */
enum class CommentRole {
    AUTHOR,
    DEV,
    MOD,
    PREMIUM,
}
