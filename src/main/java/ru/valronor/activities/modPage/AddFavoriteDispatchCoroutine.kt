/*
 * Switches to the main dispatcher and registers the favorites observer there, suspending until
 * that registration call returns.
 */
package ru.valronor.activities.modPage

import api.PageCountSource
import android.view.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.AddFavoriteDispatchCoroutine(
    client: PageCountSource,
    latest: String,
    favItem: MenuItem
) {
    withContext(Dispatchers.Main) {
        ObserveFavoritesCoroutine(client, latest, favItem)
    }
}
