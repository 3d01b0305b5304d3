/*
 * Runs SearchRequestCoroutine for the query on the main dispatcher, suspending the caller until it
 * completes.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchFallbackCoroutine(activity: SearchActivity, query: String) {
    withContext(Dispatchers.Main) {
        SearchRequestCoroutine(activity, query)
    }
}
