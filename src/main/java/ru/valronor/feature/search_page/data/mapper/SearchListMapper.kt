package ru.valronor.feature.search_page.data.mapper

import ru.valronor.feature.search_page.data.model.SearchListData
import ru.valronor.feature.search_page.domain.model.SearchListModel

fun List<SearchListData>?.toModel(): List<SearchListModel>? = this?.map {
    SearchListModel(
        linkTitle = it.fixedTitle,
        thumbnail = it.thumbnailPostLarge,
        author = it.authorName,
        authorAvatar = it.avatar,
        postRating = it.postRating,
        views = it.viewsCount,
        comments = it.commentsCount,
        categories = it.categoriesName.split(","),
        id = it.id,
        datePublished = it.datePublished
    )
}
