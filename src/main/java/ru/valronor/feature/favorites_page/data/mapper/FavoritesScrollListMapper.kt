package ru.valronor.feature.favorites_page.data.mapper

import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollListData
import ru.valronor.feature.favorites_page.domain.model.FavoritesScrollListModel

/**
 * Null input gives null. inJson is true when any installed mod shares the id; this is a linear
 * scan per item.
 */
fun List<FavoritesScrollListData>?.toModel(installedMods: List<InstalledModModel>) =
    this?.map {
        FavoritesScrollListModel(
            title = it.fixedTitle,
            image = it.thumbnailPostLarge,
            author = it.authorName,
            avatar = it.avatar,
            rating = it.postRating,
            views = it.viewsCount,
            comments = it.commentsCount,
            category = it.categoriesName.split(","),
            id = it.id,
            datePublished = it.datePublished,
            inJson = installedMods.any { installedMod -> installedMod.id == it.id }
        )
    }
