/*
 * Registers the DAO observer from the main dispatcher, wherever the caller runs.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.observeDaoOnMainCoroutine() {
    withContext(Dispatchers.Main) {
        observeDaoCoroutine()
    }
}
