/*
 * Moves to the main thread so the delete observer can be registered on LiveData.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import td.Favorite

suspend fun ModPage.deleteFromFavoritesLoad(
    favorite: Favorite, accountId: String
) {
    withContext(Dispatchers.Main) {
        deleteFromFavoritesObserve(favorite, accountId)
    }
}
