/*
 * Sends a comment through the client on the caller's dispatcher, then hands the response to the
 * main dispatcher for display.
 */
package ru.valronor.activities.modPage

import api.PageCountSource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetCommentCoroutine(
    client: PageCountSource,
    latest: String,
    scrollPosition: String,
    expression: String,
    page: ModPage
) {
    // An IOException from the send or the display skips the rest with no retry.
    try {
        val dispatcher = Dispatchers.Main

        val result = client.sendComment(
            latest,
            scrollPosition,
            expression,
            "0",
            "1"
        )

        withContext(dispatcher) {
            ShowCommentResultCoroutine(result, page)
        }
    } catch (e: IOException) {
        // Network errors are ignored
    }
}
