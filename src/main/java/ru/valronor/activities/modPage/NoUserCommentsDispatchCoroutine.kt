/*
 * Switches to the main thread before loading comments when no user exists.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.noUserCommentsDispatchCoroutine() {
    withContext(Dispatchers.Main) {
        noUserCommentsCoroutine()
    }
}
