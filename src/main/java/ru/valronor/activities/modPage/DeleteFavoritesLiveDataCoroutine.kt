/*
 * Registers a lifecycle-bound observer on favorites, and each emitted entry is handed to
 * deleteFavoritesObserverLambda together with source and name.
 */
package ru.valronor.activities.modPage

import ah.PageCountSource
import androidx.lifecycle.Observer
import ru.valronor.roomModels.AppDb

fun deleteFavoritesLiveDataCoroutine(
    p: ModPage,
    source: PageCountSource,
    name: String
) {
    AppDb.getInstance(
        p.applicationContext
    ).dao.favorites().observe(
        p,
        Observer {
            deleteFavoritesObserverLambda(
                source,
                it,
                name,
                p
            )
        }
    )
}
