/*
 * Mutable record for one entry: only id is an Int, and counts, rating and date all stay Strings.
 */
package ru.valronor.feature.favorites_page.data.model

import androidx.annotation.Keep

@Keep
data class FavoritesScrollListData(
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
