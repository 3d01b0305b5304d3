package ru.valronor.feature.mods_scroll.data.mapper

import ru.valronor.feature.mods_scroll.data.model.ModsScrollListData
import ru.valronor.feature.mods_scroll.domain.model.ModsScrollListModel

internal fun List<ModsScrollListData>?.toModel(): List<ModsScrollListModel>? {
    return this?.map { ModsScrollListModel(
        post = it.fixedTitle,
        previewUrl = it.thumbnailPostLarge,
        authorName = it.authorName,
        authorAvatarUrl = it.avatar,
        postRating = it.postRating,
        viewsCount = it.viewsCount,
        commentsCount = it.commentsCount,
        modCategories = it.categoriesName.split(","),
        id = it.id,
        dataPublished = it.datePublished
    ) }
}
