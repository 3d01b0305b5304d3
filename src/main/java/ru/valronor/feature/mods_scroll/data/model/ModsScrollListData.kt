package ru.valronor.feature.mods_scroll.data.model

import androidx.annotation.Keep

/**
 * No SerializedName tags, so Keep preserves these exact names; counts and ratings are Strings.
 */
@Keep
data class ModsScrollListData(
    var id: Int,
    var fixedTitle: String,
    var thumbnailPostLarge: String,
    var AuthorName: String,
    var Avatar: String,
    var CategoriesName: String,
    var ViewsCount: String,
    var PostRating: String,
    var CommentsCount: String,
    var DatePublished: String,
)
