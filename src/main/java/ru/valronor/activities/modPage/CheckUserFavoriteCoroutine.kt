/*
 * Only when a user exists, starts a coroutine in the page's lifecycle scope, cancelled with that
 * lifecycle, which registers the favorites observer.
 */
package ru.valronor.activities.modPage

import api.PageCountSource
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ModPage.CheckUserFavoriteCoroutine(
    client: PageCountSource,
    latest: String,
    favItem: MenuItem
) {
    if (userExists()) {
        lifecycleScope.launch {
            AddFavoriteDispatchCoroutine(client, latest, favItem)
        }
    }
}
