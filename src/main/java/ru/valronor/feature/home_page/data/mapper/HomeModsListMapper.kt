package ru.valronor.feature.home_page.data.mapper

import ru.valronor.feature.home_page.data.model.HomeModsListData
import ru.valronor.feature.home_page.domain.model.HomeModsListModel

fun List<HomeModsListData>?.toModel() =
    this?.map {
        HomeModsListModel(
            fixedTitle = it.fixedTitle,
            thumbnailPostLarge = it.thumbnailPostLarge,
            authorName = it.authorName,
            avatar = it.avatar,
            postRating = it.postRating,
            viewsCount = it.viewsCount,
            commentsCount = it.commentsCount,
            listOfCategories = it.categoriesName.split(","),
            id = it.id,
            datePublished = it.datePublished
        )
    }
