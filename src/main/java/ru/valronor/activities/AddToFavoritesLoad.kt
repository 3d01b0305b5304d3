/*
 * Switches to the main thread before registering the favorites observer, because LiveData.observe
 * must be called there.
 */
package ru.valronor.activities

import android.view.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import td.Favorite

suspend fun ModPage.addToFavoritesLoad(
    favorite: Favorite, accountId: String, item: MenuItem
) {
    withContext(Dispatchers.Main) {
        addToFavoritesObserve(favorite, accountId, item)
    }
}
