/*
 * Posts the user's typed comment for the view model's article and, on success, adds a locally
 * built copy to the shown state instead of reloading the list. A token is needed first; without
 * one only AuthRequired is emitted. A reply goes into its parent's replies and a top-level comment
 * goes to the end of the list. Then the screen event and the count event are emitted, in that
 * order. A failed send becomes ShowError with the exception message.
 */
package unnamed

import kotlinx.coroutines.flow.update
import ru.valronor.R

internal class CommentInserter(
    val model: CommentsViewModel,
    val initialState: CommentModel,
    val query: String
) {
    suspend operator fun invoke() {
        with(model) {
            val token = accountStore.getToken()
            if (token == null) {
                events.emit(UiEvent.AuthRequired)
                return
            }

            val item = initialState.replyTo
            // The replyTo id is sent as the parent; a null replyTo posts a top-level comment.
            val result = commentsApi.sendComment(articleId, token, query, item?.id)

            result.onSuccess { commentId ->
                val userId = accountStore.getUserId() ?: 0

                // When no user id is stored, the local item falls back to 0, and to parent 0 when
                // there is no reply target.
                val c = CommentItem(
                    commentId,
                    userId,
                    initialState.authorName,
                    query,
                    initialState.authorAvatar,
                    item?.id ?: 0,
                    0,
                    0,
                    time = commentsApi.contextProvider().getString(R.string.comment_time_just_now)
                )

                stateFlow.update {
                    val state = it as CommentModel
                    state.copy(
                        comments = if (item != null) {
                            // Only top-level entries are matched by id, so the reply is attached
                            // to the first-level parent with that id.
                            state.comments.map { commentEntry ->
                                if (commentEntry.id == item.id) commentEntry.copy(replies = commentEntry.replies + c)
                                else commentEntry
                            }
                        } else state.comments.plus(c)
                    )
                }

                val event =
                    if (item != null) UiEvent.ShowUpdated
                    else UiEvent.ShowNew

                events.emit(event)
                events.emit(UiEvent.CommentCountChanged(commentId))
            }

            result.exceptionOrNull()?.let { events.emit(UiEvent.ShowError(it.message)) }
        }
    }

}
