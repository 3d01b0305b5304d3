/*
 * Immutable domain view of a mod post; unlike the data record, it holds categories as a list and
 * names the numeric id post.
 */
package ru.valronor.feature.home_page.domain.model

import androidx.annotation.Keep

/**
 * Kept from removal and renaming by the code shrinker.
 */
@Keep
data class HomeModsListModel(
    val title: String,
    val mainImage: String,
    val author: String,
    val authorAvatar: String,
    val rating: String,
    val views: String,
    val comments: String,
    val categories: List<String>,
    val post: Int,
    val date: String
)
