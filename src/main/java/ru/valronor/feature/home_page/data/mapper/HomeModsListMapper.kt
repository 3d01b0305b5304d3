/*
 * Converts nullable mod API data into domain models. A null list maps to null, not an empty list,
 * so callers must handle that case.
 */
package ru.valronor.feature.home_page.data.mapper

import ru.valronor.feature.home_page.data.model.HomeModsListData
import ru.valronor.feature.home_page.domain.model.HomeModsListModel

fun List<HomeModsListData>?.toModel() =
    this?.map {
        HomeModsListModel(
            title = it.fixedTitle,
            mainImage = it.thumbnailPostLarge,
            author = it.AuthorName,
            authorAvatar = it.Avatar,
            rating = it.PostRating,
            views = it.ViewsCount,
            comments = it.CommentsCount,
            categories = it.CategoriesName.split(","),
            post = it.id,
            date = it.DatePublished
        )
    }
