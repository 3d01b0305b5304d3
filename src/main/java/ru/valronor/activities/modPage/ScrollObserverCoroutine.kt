/*
 * Attaches a ScrollCommentsCallback, wrapped in ObserverWrapper, to the database event stream for
 * the page's lifecycle.
 */
package ru.valronor.activities.modPage

import ru.valronor.roomModels.AppDb

suspend fun ModPage.scrollObserverCoroutine() {
    AppDb.getDb(applicationContext).getDao().getEvent().observe(this,
        ObserverWrapper(ScrollCommentsCallback.OfEvent(this)
    ))
}
