/*
 * Sends a report through the source and hands the result to reportResultCoroutine on the main
 * thread.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import api.PageCountSource

suspend fun reportCoroutine(pageCountSource: PageCountSource, itemId: String, comment: String, type: String, recaptchaToken: String, version: String, page: ModPage) {
    // Only IOException is caught; any other exception propagates to the caller.
    try {
        val report = pageCountSource.sendReport(itemId, comment, type, recaptchaToken, version)

        withContext(Dispatchers.Main) {
            reportResultCoroutine(report, page, comment)
        }
    } catch (e: IOException) {
        // A report that fails to send is dropped
    }
}
