/*
 * Attaches a favorites observer bound to the page's lifecycle, so it stops receiving entries once
 * the page is destroyed.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.Observer
import ru.valronor.roomModels.AppDb

fun adLoadLiveDataCoroutine(
    p: ModPage
) {
    AppDb.getInstance(
        p.applicationContext
    ).dao.favorites().observe(
        p,
        Observer {
            adLoadObserverLambda(
                it,
                p
            )
        }
    )
}
