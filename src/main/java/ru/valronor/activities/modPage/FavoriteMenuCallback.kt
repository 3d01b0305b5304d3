/*
 * Turns each PageData emission into a background job: every call launches a new IO-dispatcher
 * coroutine that runs AddFavoriteCoroutine with the stored client, latest value, menu item and
 * page.
 */
package ru.valronor.activities.modPage

import api.PageCountSource
import android.view.MenuItem
import models.PageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteMenuCallback(
    private val client: PageCountSource,
    private val latest: String,
    private val favItem: MenuItem,
    private val page: ModPage
) : (PageData) -> Unit {
    override fun invoke(data: PageData) {
        // This scope is not bound to the page lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            AddFavoriteCoroutine(client, data, latest, favItem, page)
        }
    }
}
