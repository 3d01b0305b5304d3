/*
 * Registers the scroll comments observer on the main thread through the main dispatcher.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.scrollCommentsCoroutine() {
    withContext(Dispatchers.Main) {
        scrollObserverCoroutine()
    }
}
