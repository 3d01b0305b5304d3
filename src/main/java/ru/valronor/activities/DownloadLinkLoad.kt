/*
 * Registers the download-link observer on the main thread, as LiveData.observe requires.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.downloadLinkLoad() {
    withContext(Dispatchers.Main) {
        downloadLinkObserve()
    }
}
