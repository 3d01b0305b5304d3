/*
 * Moves each favorites emission off the main thread and runs deleteFavoritesIo on the IO
 * dispatcher.
 */
package ru.valronor.activities.modPage

import ah.PageCountSource
import ih.FavoriteEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun deleteFavoritesObserverLambda(
    source: PageCountSource,
    it: FavoriteEntry,
    name: String,
    p: ModPage
) {
    // A fresh CoroutineScope has its own job, so this work continues even after the page's
    // lifecycle ends.
    CoroutineScope(Dispatchers.IO).launch {
        deleteFavoritesIo(
            source,
            it,
            name,
            p
        )
    }
}
