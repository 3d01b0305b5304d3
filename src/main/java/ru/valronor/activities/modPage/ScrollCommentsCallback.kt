package ru.valronor.activities.modPage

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
}
