/*
 * Immutable record whose post is an Int and categories a list, with an isModAlreadyInstalled flag
 * that FavoritesScrollListData lacks.
 */
package ru.valronor.feature.favorites_page.domain.model

import androidx.annotation.Keep

@Keep
data class FavoritesScrollListModel(
    val title: String,
    val mainImage: String,
    val author: String,
    val authorAvatar: String,
    val rating: String,
    val views: String,
    val comments: String,
    val categories: List<String>,
    val post: Int,
    val date: String,
    val isModAlreadyInstalled: Boolean
)
