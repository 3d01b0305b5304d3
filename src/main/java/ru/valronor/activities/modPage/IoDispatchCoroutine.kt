/*
 * Runs the user check on the IO dispatcher, while the observer registration it launches uses the
 * lifecycle scope's dispatcher.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IoDispatchCoroutine(page: ModPage) {
    withContext(Dispatchers.IO) {
        CheckUserCommentsCoroutine(page)
    }
}
