/*
 * Calls downloadLinkCheck on the IO dispatcher. Coroutines it launches run in the lifecycle scope
 * instead.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.downloadLinkReceive() {
    withContext(Dispatchers.IO) {
        downloadLinkCheck()
    }
}
