/*
 * Models comments flattened into one list of roots and replies, where each entry gives a key that
 * identifies it in the list and a top padding.
 */
package ru.valronor.feature.comments_page.presentation.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valronor.feature.comments_page.domain.model.CommentUiModel

private sealed interface FlatItem {
    val key: Any
    val comment: CommentUiModel
    val topPadding: Dp

    /**
     * A root uses its comment id as its key and takes its padding from the caller.
     */
    data class Root(
        override val comment: CommentUiModel,
        override val topPadding: Dp,
    ) : FlatItem {
        override val key: Any get() = comment.id
    }

    data class Reply(
        override val comment: CommentUiModel,
        val parentId: Int,
    ) : FlatItem {
        // The "r" suffix keeps reply keys apart from root keys.
        override val key: Any get() = "${comment.id}r"
        /**
         * Every reply gets the same fixed 6 dp gap, whatever its position.
         */
        override val topPadding: Dp get() = 6.dp
    }
}
