/*
 * Moves to the main dispatcher so that the favorites LiveData observer can be registered there, as
 * LiveData.observe requires.
 */
package ru.valronor.activities.modPage

import ah.PageCountSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFavoritesCoroutine(
    p: ModPage,
    source: PageCountSource,
    name: String
) {
    withContext(Dispatchers.Main) {
        deleteFavoritesLiveDataCoroutine(
            p,
            source,
            name
        )
    }
}
