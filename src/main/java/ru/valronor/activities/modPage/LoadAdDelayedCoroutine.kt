/*
 * Switches to the main dispatcher and loads the ad at once, with no delay.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAdDelayedCoroutine(
    p: ModPage
) {
    withContext(Dispatchers.Main) {
        loadAdCoroutine(
            p
        )
    }
}
