/*
 * Holds one search result as mutable fields: an integer id plus nine strings, including counts and
 * the date.
 */
package ru.valronor.feature.search_page.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class SearchListData(
    var id: Int,
    var fixedTitle: String,
    var thumbnailPostLarge: String,
    var AuthorName: String,
    var Avatar: String,
    var CategoriesName: String,
    var ViewsCount: String,
    var PostRating: String,
    var CommentsCount: String,
    var DatePublished: String
)
