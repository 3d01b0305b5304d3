/*
 * Starts removing a favorite only if userExists(), launching the load step in the page's lifecycle
 * scope.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import td.Favorite

fun ModPage.deleteFromFavoritesCheck(favorite: Favorite, accountId: String) {
    if (userExists()) {
        this@deleteFromFavoritesCheck.lifecycleScope.launch {
            deleteFromFavoritesLoad(favorite, accountId)
        }
    }
}
