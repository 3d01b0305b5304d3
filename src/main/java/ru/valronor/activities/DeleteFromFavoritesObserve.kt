/*
 * Observes stored favorites with a DeleteFavoriteObserver bound to the page's lifecycle, passing
 * the favorite and account id it acts on.
 */
package ru.valronor.activities

import ru.valronor.roomModels.AppDb
import td.Favorite
import ud.DeleteFavoriteObserver

fun ModPage.deleteFromFavoritesObserve(favorite: Favorite, accountId: String) {
    val data = AppDb.getInstance(applicationContext).getDao().getFavorites()
    data.observe(
        this,
        DeleteFavoriteObserver(
            favorite = favorite,
            accountId = accountId,
            context = this
        )
    )
}
