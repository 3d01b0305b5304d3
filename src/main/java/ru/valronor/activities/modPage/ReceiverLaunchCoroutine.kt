/*
 * Switches to the main thread before observing, since LiveData observers must be registered there.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receiverLaunchCoroutine(page: ModPage, html: String?) {
    withContext(Dispatchers.Main) {
        receiverObserveCoroutine(page, html)
    }
}
