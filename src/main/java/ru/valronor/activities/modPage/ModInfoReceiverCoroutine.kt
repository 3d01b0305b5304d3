/*
 * Runs the ModInfo user check on IO; the work it launches uses lifecycleScope.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.modInfoReceiverCoroutine() {
    withContext(Dispatchers.IO) {
        modInfoCheckUserCoroutine()
    }
}
