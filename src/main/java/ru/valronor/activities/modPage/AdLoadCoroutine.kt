/*
 * Switches to the main dispatcher before registering the favorites observer, because
 * LiveData.observe must be called on the main thread.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adLoadCoroutine(
    p: ModPage
) {
    withContext(Dispatchers.Main) {
        adLoadLiveDataCoroutine(
            p
        )
    }
}
