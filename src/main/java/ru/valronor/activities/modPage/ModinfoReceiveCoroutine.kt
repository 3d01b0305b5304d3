/*
 * Runs the user check, and so userExists, on the IO dispatcher.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.modinfoReceiveCoroutine() {
    withContext(Dispatchers.IO) {
        userCheckCoroutine()
    }
}
