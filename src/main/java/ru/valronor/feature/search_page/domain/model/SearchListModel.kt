/*
 * Holds one search result's display strings, its categories and an integer post value.
 */
package ru.valronor.feature.search_page.domain.model

import androidx.annotation.Keep

@Keep
data class SearchListModel(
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
)
