/*
 * Kotlin data class holding one post's fields as strings, plus a guid value, kept by @Keep so
 * shrinking leaves its members intact.
 */
package ru.valronor

import androidx.annotation.Keep

@Keep
data class Post(
		var id: String? = null,
		var date: String? = null,
		var date_gmt: String? = null,
		var fixedTitle: String,
		var thumbnailPostLarge: String,
		var AuthorName: String,
		var Avatar: String,
		var CategoriesName: String,
		var ViewsCount: String,
		var PostRating: String,
		var AuthorURL: String,
		var guid: guid,
		var CommentsCount: String,
		var DatePublished: String,
		var stringAttachedZips: String
)
