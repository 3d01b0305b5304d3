/*
 * Pairs a user's display name with their avatar string.
 */
package ru.valronor.feature.comments_page.domain.interactor

data class UserProfile(
    val displayName: String,
    val avatar: String,
)
