/*
 * Starts adding a favorite only if userExists(), launching the load step in the page's lifecycle
 * scope so it is cancelled when the page is destroyed.
 */
package ru.valronor.activities

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import td.Favorite

fun ModPage.addToFavoritesCheck(
    favorite: Favorite, accountId: String, item: MenuItem
) {
    if (userExists()) {
        this@addToFavoritesCheck.lifecycleScope.launch {
            addToFavoritesLoad(favorite, accountId, item)
        }
    }
}
