/*
 * Maps a page of favourite mods from the favourites response into ModItemViewModel items for a
 * delegate adapter. The delete callback given at construction is passed unchanged to every item as
 * its delete button action.
 */
package ru.valronor.feature.favorites_page.presentation.mapper

import android.content.res.Resources
import javax.inject.Inject
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollResponseData

/**
 * Turns a page of favourite mods into list items whose delete button calls [deleteFromFavorites]
 * with the mod's id and the item's position.
 */
class FavoritesScrollMapper @Inject constructor(
    private val resources: Resources,
    private val deleteFromFavorites: (Int, Int) -> Unit
) {
    /**
     * A null body gives an empty list. Otherwise there is one item per mod, in the order the
     * response lists them.
     */
    fun map(data: FavoritesScrollResponseData): List<DelegateAdapterItem> =
        data.body.orEmpty().map {
            // Every item gets the same horizontal margin of 16 and the shared delete callback. The
            // other values are copied from the mod as they are.
            ModItemViewModel(
                title = it.title,
                mainImage = it.mainImage,
                author = it.author,
                authorAvatar = it.authorAvatar,
                rating = it.rating,
                views = it.views,
                comments = it.comments,
                categories = it.categories,
                post = it.post,
                date = it.date,
                marginHorizontal = 16,
                deleteButtonAction = deleteFromFavorites,
                isModAlreadyInstalled = it.isModAlreadyInstalled
            )
        }
}
