package ru.valronor.activities.modPage

import entities.Event

class ScrollCommentsCallback(
    private val page: ModPage
) : (Event) -> Unit {
    override fun invoke(e: Event) {
        // Does nothing until scrollPosition is set; the event's comment is passed on as the
        // comment text.
        page.scrollPosition?.let { page.getComments(it.toInt(), e.comment, page.url!!) }
    }
}
