/*
 * Turns raw favorites entries into domain models that keep only the post id; a null list stays
 * null.
 */
package ru.valronor.feature.favorites_page.data.mapper

import ru.valronor.feature.favorites_page.data.model.FavoritesListData
import ru.valronor.feature.favorites_page.domain.model.FavoritesListModel

fun List<FavoritesListData>?.toModel() =
    this?.map {
        FavoritesListModel(
            post = it.post
        )
    }
