/*
 * Flips the favorite state of a mod page in response to a database event. It acts only when the
 * event comment is non-empty and the page has a URL. On the fav menu id it swaps the icon, adds or
 * deletes the favorite, and stores the new flag.
 */
package ru.valronor.activities.modPage

import android.view.MenuItem
import entities.Event
import ru.valronor.R

class FavoriteToggleCallback(
    private val page: ModPage,
    private val id: Int,
    private val item: MenuItem
) : (Event) -> Unit {
    override fun invoke(e: Event) {
        if (e.comment != "" && page.url != null){
            when(id){
                R.id.fav -> {
                    // The if-expression ends in true or false, and that value becomes the new
                    // page.inFav.
                    page.inFav = if(!page.inFav!!){
                        item.setIcon(R.drawable.ic_action_favorite_item_filled)
                        page.addToFavorites(page.url!!, item)
                        true
                    } else {
                        item.setIcon(R.drawable.ic_action_favorite_item)
                        page.deleteFromFavorites(page.url!!)
                        false
                    }
                }
            }
        }
    }
}
