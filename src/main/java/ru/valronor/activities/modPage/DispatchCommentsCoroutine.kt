/*
 * Moves to the main dispatcher before registering the comments observer, since LiveData
 * observation must run there.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DispatchCommentsCoroutine(page: ModPage) {
    withContext(Dispatchers.Main) {
        ObserveCommentsCoroutine(page)
    }
}
