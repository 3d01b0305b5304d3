/*
 * Observes stored favorites with a DownloadLinkObserver tied to the page's lifecycle and context.
 */
package ru.valronor.activities

import ru.valronor.roomModels.AppDb
import ud.DownloadLinkObserver

fun ModPage.downloadLinkObserve() {
    val data = AppDb.getInstance(applicationContext).getDao().getFavorites()
    data.observe(
        this, DownloadLinkObserver(context = this)
    )
}
