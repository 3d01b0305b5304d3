/*
 * Observes the stored favorites with an AddFavoriteObserver that carries the favorite, account id
 * and menu item. The page serves as both lifecycle owner and context. Each call registers another
 * observer.
 */
package ru.valronor.activities

import android.view.MenuItem
import ru.valronor.roomModels.AppDb
import td.Favorite
import ud.AddFavoriteObserver

fun ModPage.addToFavoritesObserve(
    favorite: Favorite, accountId: String, item: MenuItem
) {
    val data = AppDb.getInstance(applicationContext).getDao().getFavorites()
    data.observe(
        this,
        AddFavoriteObserver(
            favorite = favorite,
            accountId = accountId,
            item = item,
            context = this
        )
    )
}
