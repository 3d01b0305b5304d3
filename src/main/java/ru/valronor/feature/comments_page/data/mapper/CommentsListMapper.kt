/*
 * Converts network comment records into domain CommentsModel objects, turning each record's nested
 * children into ChildrenCommentModel entries in the same order.
 */
package ru.valronor.feature.comments_page.data.mapper

import ru.valronor.feature.comments_page.data.model.CommentsListData
import ru.valronor.feature.comments_page.domain.model.ChildrenCommentModel
import ru.valronor.feature.comments_page.domain.model.CommentsModel

/**
 * A null list gives null and an empty list gives an empty list; arguments are positional, so their
 * order must track CommentsModel's constructor.
 */
fun List<CommentsListData>?.toModel() = this?.map { commentsListData ->
    CommentsModel(
        commentsListData.id,
        commentsListData.authorId,
        commentsListData.authorName,
        commentsListData.content,
        commentsListData.authorAvatarUrls.avatar,
        commentsListData.parent,
        commentsListData.likes,
        commentsListData.dislikes,
        commentsListData.children?.map {
            // A null children list stays null; after the named id and userId, the positional
            // arguments rely on ChildrenCommentModel's parameter order.
            ChildrenCommentModel(
                id = it.id,
                userId = it.authorId,
                it.authorName,
                it.parent,
                it.content,
                it.authorAvatar,
                it.likes,
                it.dislikes,
                it.dateGmt,
            )
        },
        commentsListData.dateGmt,
    )
}
