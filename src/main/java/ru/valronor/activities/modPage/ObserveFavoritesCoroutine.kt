/*
 * Registers, for as long as this page's lifecycle allows, an observer on all stored entries; each
 * emitted value runs FavoriteMenuCallback, which starts a background favorite update.
 */
package ru.valronor.activities.modPage

import api.PageCountSource
import android.view.MenuItem
import ru.valronor.roomModels.AppDb

internal fun ModPage.ObserveFavoritesCoroutine(
    client: PageCountSource,
    latest: String,
    favItem: MenuItem
) {
    AppDb.getInstance(applicationContext).dao.getAllLive().observe(
        this,
        ObserverWrapper(FavoriteMenuCallback(
            client,
            latest,
            favItem,
            this)
        )
    )
}
