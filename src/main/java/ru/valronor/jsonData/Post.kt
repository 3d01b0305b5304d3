/*
 * Carries one post's data; only id, date and date_gmt may be null and default to null, so all
 * other fields are required.
 */
package ru.valronor.jsonData

import androidx.annotation.Keep

@Keep
data class Post(
    var id: String? = null,
    var date: String? = null,
    var date_gmt: String? = null,
    var fixedTitle:String,
    var thumbnailPostLarge:String,
    var AuthorName:String,
    var Avatar:String,
    var CategoriesName:String,
    var ViewsCount:String,
    var PostRating:String,
    var AuthorURL:String,
    var guid:guid,
    var CommentsCount:String,
    var DatePublished:String,
    var stringAttachedZips:String,
    var FullExcerpt:String
)

// The post's guid object; no member of it is read
@Keep
class guid
