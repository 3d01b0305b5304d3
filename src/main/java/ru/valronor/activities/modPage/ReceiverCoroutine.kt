/*
 * Runs checkUserCoroutine, including its userExists() call, on the IO dispatcher.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.receiverCoroutine() {
    withContext(Dispatchers.IO) {
        checkUserCoroutine()
    }
}
