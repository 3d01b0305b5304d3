/*
 * Converts API list entries to domain models field by field; a null list stays null, and the
 * comma-joined category names become a list.
 */
package ru.valronor.feature.mods_scroll.data.mapper

import ru.valronor.feature.mods_scroll.data.model.ModsScrollListData
import ru.valronor.feature.mods_scroll.domain.model.ModsScrollListModel

internal fun List<ModsScrollListData>?.toModel(): List<ModsScrollListModel>? {
    // Split keeps surrounding spaces, so "a, b" gives "a" and " b".
    return this?.map { ModsScrollListModel(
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
    ) }
}
