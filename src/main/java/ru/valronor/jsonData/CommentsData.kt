package ru.valronor.jsonData

import androidx.annotation.Keep

@Keep
data class CommentsData(
    var id: String,
    var author_name: String,
    var FixedMessage: String,
    var content: content,
    var author_avatar_urls: author_avatar_urls,
    var parent: String,
    var CommentLikes: String,
    var CommentDislikes: String,
    var CommentRating:String
)

// The comment's content object; no member of it is read
@Keep
class content

// The author's avatar addresses; the comments list shows avatar
@Keep
data class author_avatar_urls(var avatar: String)
