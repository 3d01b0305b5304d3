/*
 * Loads comments on the main dispatcher, whichever thread the suspending caller uses.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.loadCommentsOnMainCoroutine() {
    withContext(Dispatchers.Main) {
        loadCommentsCoroutine()
    }
}
