/*
 * Runs the user-existence check on the IO dispatcher, starting the comment observation chain.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendReceiverCoroutine(page: ModPage, html: String?) {
    withContext(Dispatchers.IO) {
        receiverUserCheckCoroutine(page, html)
    }
}
