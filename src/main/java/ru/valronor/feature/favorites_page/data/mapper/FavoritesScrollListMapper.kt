/*
 * Converts fetched post cards into domain models and flags each card whose id matches an installed
 * mod; a null list maps to null.
 */
package ru.valronor.feature.favorites_page.data.mapper

import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.feature.favorites_page.data.model.FavoritesScrollListData
import ru.valronor.feature.favorites_page.domain.model.FavoritesScrollListModel

fun List<FavoritesScrollListData>?.toModel(installedMods: List<InstalledModModel>) =
    this?.map {
        // CategoriesName arrives as one comma-joined string, so "Maps,Cars" becomes two entries
        // and an empty string becomes one empty entry. The installed check scans the whole
        // installed list for every card.
        FavoritesScrollListModel(
            title = it.fixedTitle,
            mainImage = it.thumbnailPostLarge,
            author = it.AuthorName,
            authorAvatar = it.Avatar,
            rating = it.PostRating,
            views = it.ViewsCount,
            comments = it.CommentsCount,
            categories = it.CategoriesName.split(","),
            post = it.id,
            date = it.DatePublished,
            isModAlreadyInstalled = installedMods.any { installedMod -> installedMod.id == it.id }
        )
    }
