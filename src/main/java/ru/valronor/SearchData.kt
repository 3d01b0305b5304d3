/*
 * Holds one search result item returned by the search request.
 */
package ru.valronor

import androidx.annotation.Keep

@Keep
data class SearchData(
    var id: String,
    var fixedTitle: String,
    var thumbnailPostLarge: String,
    var TagsIdsString: String,
)
