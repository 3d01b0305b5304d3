/*
 * Maps search API records to domain models field by field; a null list maps to null, not an empty
 * list.
 */
package ru.valronor.feature.search_page.data.mapper

import ru.valronor.feature.search_page.data.model.SearchListData
import ru.valronor.feature.search_page.domain.model.SearchListModel

fun List<SearchListData>?.toModel(): List<SearchListModel>? = this?.map {
    // CategoriesName is split on commas without trimming, so "news, tech" gives "news" and "
    // tech".
    SearchListModel(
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
