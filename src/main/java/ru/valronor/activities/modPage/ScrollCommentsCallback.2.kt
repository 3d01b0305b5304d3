package ru.valronor.activities.modPage

import entities.CommentEntry

// Reloads comments with the stored entry's token whenever the observed entry changes
fun ModPage.scrollCommentsCallback(): (e: CommentEntry) -> Unit {
    return {
        // Does nothing until scrollPosition is set; url must be non-null or this throws.
        scrollPosition?.let { position ->
            getComments(
                position = position.toInt(),
                token = it.token,
                id = url!!
            )
        }
    }
}
