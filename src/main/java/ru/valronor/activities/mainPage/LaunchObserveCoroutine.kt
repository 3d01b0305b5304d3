/*
 * Runs observeAppDbCoroutine on the main dispatcher, as LiveData observers require.
 */
package ru.valronor.activities.mainPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.launchObserveCoroutine() = withContext(Dispatchers.Main) {
    observeAppDbCoroutine()
}
