/*
 * Sets the page's comment from each emitted user's name, the page URL and html, throwing if either
 * is null.
 */
package ru.valronor.activities.modPage

import models.User

class ReceiverCommentObserver(private val page: ModPage, private val html: String?) : Function1<User, Unit> {

    override fun invoke(e: User) {
        page.setComment(e.name, page.url!!, html!!)
    }
}
