/*
 * Turns top-level comments into adapter items for a flat comment list. map copies the input into a
 * mutable list, splices each comment's replies in directly after it, then converts every entry
 * into a CommentsItemViewModel carrying the caller's authorization flag and user id; only the copy
 * is modified.
 */
package ru.valronor.feature.comments_page.presentation.mapper

import javax.inject.Inject

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.comments_item.CommentsItemViewModel
import ru.valronor.feature.comments_page.domain.model.CommentsModel

class CommentsListMapper @Inject constructor() {

    /**
     * Returns one item per top-level comment and per direct reply; an empty commentsList gives an
     * empty result.
     */
    fun map(
        commentsList: List<CommentsModel>,
        isAuthorized: Boolean,
        userId: Int?,
    ): List<DelegateAdapterItem> {
        val extendedList = commentsList.toMutableList()
        // Insert each comment's replies right after it in the flat list
        with(extendedList.listIterator()) {
            while (hasNext()) {
                // ListIterator.add inserts after the element just returned and moves the cursor
                // past it, so replies keep their order and are skipped by the next call to next,
                // never expanded again: [A(a1, a2), B] becomes [A, a1, a2, B].
                next().let { comment ->
                    comment.getChildrenComments?.map { childrenComment ->
                        CommentsModel(
                            id = childrenComment.id,
                            userId = childrenComment.userId,
                            authorName = childrenComment.author,
                            comment = childrenComment.commentText,
                            authorAvatar = childrenComment.authorAvatar,
                            parent = childrenComment.parent,
                            commentLikes = childrenComment.commentLikes,
                            commentDislikes = childrenComment.commentDislikes,
                            getChildrenComments = listOf()
                        )
                    }?.forEach { add(it) }
                }
            }
        }
        // A null userId reaches every item as currentUserId 0.
        return extendedList.map {
            CommentsItemViewModel(
                userId = it.userId,
                commentId = it.id,
                authorImage = it.authorAvatar,
                nickName = it.authorName,
                commentText = it.comment,
                parent = it.parent,
                // A reply is one with a parent: a top-level comment without replies also comes
                // with an empty list, so the list alone does not tell them apart.
                childrenStatus = it.parent != 0,
                isAuthorized = isAuthorized,
                currentUserId = userId ?: 0,
                likes = it.commentLikes,
                disLikes = it.commentDislikes
            )
        }
    }
}
