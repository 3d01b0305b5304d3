/*
 * A mutable data class of nine properties; @Keep asks code shrinkers to keep it and its members.
 */
package ru.valronor

import androidx.annotation.Keep

@Keep
data class CommentsData (var id:String, var author_name:String, var FixedMessage:String, var content:content,
                         var author_avatar_urls: author_avatar_urls, var parent: String, var CommentLikes: String, var CommentDislikes: String, var CommentRating: String)
