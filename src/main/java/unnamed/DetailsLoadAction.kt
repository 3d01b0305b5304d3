/*
 * Loads the comments page and the focused community in parallel, then publishes a CommentsUiState
 * or a CommentsErrorState to the view model's stateFlow. Only the page result decides the outcome.
 * A missing or failed community result just makes the name and logo fall back to the focused
 * comment's.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DetailsLoadAction(private val viewModel: CommentsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.stateFlow
        val comments = viewModel.sourceConfig

        val focusedCommunityId = comments.getState()
        val hasFocusedCommunityId = focusedCommunityId != null

        val focusedCommentId = comments.getStatus()

        val pageDeferred = scope.async { viewModel.active() }
        val communityDeferred = scope.async { viewModel.state(focusedCommunityId) }

        // Both requests are already running, so awaiting the page first does not run them one
        // after the other.
        val pageResult = pageDeferred.await()
        val communityResult = communityDeferred.await()

        if (pageResult.isSuccess) {
            val commentsPage = pageResult.getOrThrow()
            val communityName = communityResult?.getOrNull()

            val communityEntries = viewModel.markAuthorComments(commentsPage.tabs)
            val comments = communityEntries.flatMap { listOf(it) + it.replies }

            // Searches top-level entries and their replies; a null focusedCommentId matches
            // nothing.
            val focusedComment = comments.firstOrNull { focusedCommentId != null && it.id == focusedCommentId }

            val state = CommentsUiState(
                communityEntries,
                false,
                1,
                commentsPage.activeCommunityId,
                hasFocusedCommunityId,
                focusedCommentId,
                communityName?.name?.takeIf { it.isNotBlank() } ?: focusedComment?.name.orEmpty(),
                communityName?.logo?.takeIf { it.isNotBlank() } ?: focusedComment?.logo.orEmpty(),
                null,
            )

            stateFlow.value = state
        }

        // Only a failed page gives a non-null error, so exactly one state is published.
        val error = pageResult.exceptionOrNull()
        if (error != null) {
            stateFlow.value = CommentsErrorState(error.message)
        }
    }
}
