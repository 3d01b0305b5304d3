/*
 * Observes all stored entries for the page's lifecycle and reloads comments through
 * ScrollCommentsCallback on each change.
 */
package ru.valronor.activities.modPage

import ru.valronor.roomModels.AppDb

internal fun ObserveCommentsCoroutine(page: ModPage) {
    AppDb.getInstance(page.applicationContext).dao.getAllLive().observe(
        page,
        ObserverWrapper(ScrollCommentsCallback(page))
    )
}
