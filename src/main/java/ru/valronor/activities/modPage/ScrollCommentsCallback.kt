package ru.valronor.activities.modPage

import entities.CommentEntry
import entities.Event
import models.PageData

class ScrollCommentsCallback(
    private val page: ModPage
) : (PageData) -> Unit {
    override fun invoke(data: PageData) {
        // Does nothing while scrollPosition is null; otherwise it must parse as an Int and url
        // must be non-null, or this throws.
        page.scrollPosition?.let {
            page.getComments(
                it.toInt(),
                data.comment,
                page.url!!)
        }
    }

    // The same callback for an observed Event (it stood in ScrollCommentsCallback.3.kt under the same class name).
    class OfEvent(
        private val page: ModPage
    ) : (Event) -> Unit {
        override fun invoke(e: Event) {
            // Does nothing until scrollPosition is set; the event's comment is passed on as the
            // comment text.
            page.scrollPosition?.let { page.getComments(it.toInt(), e.comment, page.url!!) }
        }
    }
}

// From ScrollCommentsCallback.2.kt:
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
