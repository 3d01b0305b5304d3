/*
 * Groups four required, non-null strings: an id, title, thumbnail and tag ids.
 */
package ru.valronor.jsonData

import androidx.annotation.Keep

@Keep
data class SearchData(
    var id:String,
    var fixedTitle: String,
    var thumbnailPostLarge:String,
    var TagsIdsString: String
)
