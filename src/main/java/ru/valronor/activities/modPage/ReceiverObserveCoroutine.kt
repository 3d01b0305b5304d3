/*
 * Observes the stored user with the page as lifecycle owner, running ReceiverCommentObserver on
 * each emission.
 */
package ru.valronor.activities.modPage

import ru.valronor.roomModels.AppDb

suspend fun receiverObserveCoroutine(page: ModPage, html: String?) {
    AppDb.getInstance(page.applicationContext).getDao().getUser().observe(page, ObserverWrapper(ReceiverCommentObserver(page, html)))
}
