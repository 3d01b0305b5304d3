/*
 * Runs one of four comment actions for a CommentsViewModel as a resumable state machine, with
 * caseIndex picking the action and key naming its comment or page: 0 deletes a comment, 1 loads a
 * page of comments, 2 likes and 3 dislikes. Each action calls owner.repository, treats an outcome
 * that is not a zd7 as success, and for a non-null ae7.b error sends a ShowErrorEvent with its
 * message through owner.eventChannel. label records where to resume, and result keeps the outcome
 * across an emit so the error check still runs afterwards.
 */
package unnamed

import kotlin.jvm.functions.Function2

class FlowCollectCoroutine2(
    val owner: CommentsViewModel,
    val key: Int,
    continuation: ig1?,
    val caseIndex: Int
) : lg8(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Saved before each emit so the label-3 resume in the delete path can pass the same outcome on
     * to the error check.
     */
    var result: Any? = null
    var label = 0

    override fun create(value: Any?, completion: ig1?): ig1 {
        return when (caseIndex) {
            0 -> FlowCollectCoroutine2(owner, key, completion, 0)
            1 -> FlowCollectCoroutine2(owner, key, completion, 1)
            2 -> FlowCollectCoroutine2(owner, key, completion, 2)
            else -> FlowCollectCoroutine2(owner, key, completion, 3)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Returns the fresh body's own result, which may be the suspended marker.
        return (create(scope as bi1?, completion as ig1?) as FlowCollectCoroutine2).invokeSuspend(q49.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ci1.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> invokeCase0(result, suspended)
            1 -> invokeCase1(result, suspended)
            2 -> invokeCase2(result, suspended)
            else -> invokeCase3(result, suspended)
        }
    }

    /**
     * Labels: 0 fetches the text from owner.sourceConfig, 1 resumes with that text, 2 resumes with
     * the ae7-wrapped delete outcome, 3 resumes after CommentDeletedEvent was sent and 4 after the
     * error event was sent.
     */
    private fun invokeCase0(input: Any?, suspended: Any?): Any? {
        val channel = owner.eventChannel
        val outcome: Any?
        when (label) {
            0, 1 -> {
                val text: Any?
                s19.X(input)
                if (label == 0) {
                    val repo = owner.sourceConfig
                    label = 1
                    text = repo.getSnapshotList(this)
                    if (text === suspended) return suspended
                } else {
                    text = input
                }
                // With no text there is nothing to pass to deleteComment, so the action ends
                // without deleting or emitting anything.
                if (text as String? == null) return q49.a
                label = 2
                outcome = owner.repository.deleteComment(key, text, this)
                if (outcome === suspended) return suspended
            }

            2 -> {
                s19.X(input)
                outcome = (input as ae7).b
            }

            3 -> {
                val saved = result
                s19.X(input)
                // Skips the list update and a second CommentDeletedEvent, since both happened
                // before this suspension, and goes straight to the error check.
                return continueCase0(saved, suspended, channel, true)
            }

            4 -> {
                s19.X(input)
                return q49.a
            }

            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return continueCase0(outcome, suspended, channel, false)
    }

    // resumed is true when the deleted event has already been emitted
    private fun continueCase0(outcome: Any?, suspended: Any?, channel: EventChannel, resumed: Boolean): Any? {
        // Example: key 7 on items A(id 7) and B(id 3, replies 7 and 9) leaves only B, with its
        // replies reduced to 9; a state that is not CommentsLoaded is handed back unchanged.
        if (!resumed && outcome !is zd7) {
            val state = owner.stateFlow
            var current: Any?
            var next: CommentsState?
            do {
                // Re-reads state.value on every pass so the removal is recomputed against the
                // latest value whenever state.i refuses the pair.
                current = state.value
                next = current as CommentsState?
                val loaded = next as? CommentsLoaded
                if (loaded != null) {
                    // Drops the deleted comment and any reply to it
                    val remaining = loaded.items.filter { it.id != key }
                    val updated = remaining.map { item -> item.copy(replies = item.replies.filter { it.id != key }) }
                    next = loaded.copy(items = updated)
                }
            } while (!state.i(current, next))
            result = outcome
            label = 3
            // CommentDeletedEvent is sent only for a success outcome; a zd7 outcome leaves the
            // list as it was.
            if (channel.emit(CommentDeletedEvent, this) === suspended) return suspended
        }
        // A null from ae7.b ends the body with q49.a and no error event.
        val error = ae7.b(outcome) ?: return q49.a
        val event = ShowErrorEvent(error.message)
        result = outcome
        label = 4
        return if (channel.emit(event, this) !== suspended) q49.a else suspended
    }

    /**
     * Label 0 requests page key for owner.postId in owner.sortOrder, 1 resumes with the
     * ae7-wrapped result and 2 resumes after the error event.
     */
    private fun invokeCase1(input: Any?, suspended: Any?): Any? {
        val state = owner.stateFlow
        val outcome: Any?
        when (label) {
            0 -> {
                s19.X(input)
                val repo = owner.repository
                val postId = owner.postId
                val sortOrder = owner.sortOrder
                label = 1
                outcome = repo.loadComments(postId, key, this, sortOrder)
                if (outcome === suspended) return suspended
            }

            1 -> {
                s19.X(input)
                outcome = (input as ae7).b
            }

            2 -> {
                s19.X(input)
                return q49.a
            }

            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (outcome !is zd7) {
            val page = outcome as CommentsPage
            var current: Any?
            var loaded: CommentsLoaded
            var items: List<CommentItem>
            var totalPages: Int
            do {
                current = state.value
                // The cast assumes the state is already CommentsLoaded when a further page
                // arrives; any other state type fails here.
                loaded = current as CommentsLoaded
                // Appends the new page to the comments already shown
                items = loaded.items + owner.mapComments(page.items)
                // Example: 20 comments shown plus a page of 10 gives 30 items, with page set to
                // key, totalPages taken from the page and isLoading cleared.
                totalPages = page.totalPages
            } while (!state.i(current, loaded.copy(items = items, isLoading = false, page = key, totalPages = totalPages)))
        }
        val error = ae7.b(outcome) ?: return q49.a
        var latest: Any?
        do {
            latest = state.value
        } while (!state.i(latest, (latest as CommentsLoaded).copy(isLoading = false)))
        val event = ShowErrorEvent(error.message)
        result = outcome
        label = 2
        return if (owner.eventChannel.emit(event, this) !== suspended) q49.a else suspended
    }

    /**
     * Sends the like for comment key on owner.postId; label 1 resumes with the result and 2
     * resumes after the error event.
     */
    private fun invokeCase2(input: Any?, suspended: Any?): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                s19.X(input)
                val repo = owner.repository
                val postId = owner.postId
                label = 1
                outcome = repo.likeComment(key, postId, this)
                if (outcome === suspended) return suspended
            }

            1 -> {
                s19.X(input)
                outcome = (input as ae7).b
            }

            2 -> {
                s19.X(input)
                return q49.a
            }

            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (outcome !is zd7) {
            val counts = outcome as g96
            // The two counts come from fields b and c of the g96 result and are passed to
            // updateCommentCounts as Ints.
            owner.updateCommentCounts(key, (counts.b as Number).toInt(), (counts.c as Number).toInt())
        }
        val error = ae7.b(outcome) ?: return q49.a
        val event = ShowErrorEvent(error.message)
        result = outcome
        label = 2
        return if (owner.eventChannel.emit(event, this) !== suspended) q49.a else suspended
    }

    /**
     * Mirrors invokeCase2 with dislikeComment in place of likeComment; the count update and error
     * handling are the same.
     */
    private fun invokeCase3(input: Any?, suspended: Any?): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                s19.X(input)
                val repo = owner.repository
                val postId = owner.postId
                label = 1
                outcome = repo.dislikeComment(key, postId, this)
                if (outcome === suspended) return suspended
            }

            1 -> {
                s19.X(input)
                outcome = (input as ae7).b
            }

            2 -> {
                s19.X(input)
                return q49.a
            }

            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (outcome !is zd7) {
            val counts = outcome as g96
            owner.updateCommentCounts(key, (counts.b as Number).toInt(), (counts.c as Number).toInt())
        }
        val error = ae7.b(outcome) ?: return q49.a
        val event = ShowErrorEvent(error.message)
        result = outcome
        label = 2
        return if (owner.eventChannel.emit(event, this) !== suspended) q49.a else suspended
    }
}
