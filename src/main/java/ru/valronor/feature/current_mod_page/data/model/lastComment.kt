/*
 * Carries the text, author name and avatar of the comment nested in ModData.lastComment.
 */
package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep

@Keep
data class lastComment(
    val commentText: String,
    val commentAuthor: String,
    val authorAvatar:String
)
