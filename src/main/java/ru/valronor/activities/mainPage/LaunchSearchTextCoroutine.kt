/*
 * Registers the search-text database observer on the main dispatcher, which LiveData.observe
 * requires.
 */
package ru.valronor.activities.mainPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.launchSearchTextCoroutine() = withContext(Dispatchers.Main) {
    observeSearchTextCoroutine()
}
