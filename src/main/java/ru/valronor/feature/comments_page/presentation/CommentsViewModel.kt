package ru.valronor.feature.comments_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.comments_item.CommentsItemViewModel
import ru.valronor.feature.comments_page.data.repository.CommentsRepository
import ru.valronor.feature.comments_page.data.repository.ComplainRepository
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository
import ru.valronor.feature.comments_page.data.repository.LikesRepository
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository
import ru.valronor.feature.comments_page.presentation.mapper.CommentsListMapper
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository

/**
 * The post and link values come in through the constructor, so each instance serves one comment
 * thread.
 */
class CommentsViewModel @Inject constructor(
    private val commentsRepository: CommentsRepository,
    private val sendCommentRepository: SendCommentRepository,
    private val commentsListMapper: CommentsListMapper,
    private val preferencesService: PreferencesService,
    private val profileRepository: OtherProfileRepository,
    private val deleteCommentRepository: DeleteCommentRepository,
    private val likesRepository: LikesRepository,
    private val complainRepository: ComplainRepository,
    private val post: Int,
    private val link: String,
    val dialogsManager: DialogsManager,
) : BaseViewModel() {

    /**
     * These three fields set the reply target, and they are read when a comment is sent.
     */
    var replyCommentId: Int? = null
    var replyCommentPosition: Int? = null
    var replyUserName: String? = null

    private val commentsStateLiveData = MutableLiveData<CommentsState>()

    // Placeholder items shown while the real comments are loading
    val loadingCommentsList: List<DelegateAdapterItem> =
        Collections.nCopies(15, CommentsItemViewModel(0, 1, "", "", "", 0, false, false, 0, 0, 0))
    private val state = CommentsState()

    /**
     * This runs as an action on the IO dispatcher and is given the position and nesting level to
     * insert at.
     */
    private fun addNewComment(commentId: Int, position: Int, text: String, userId: Int, parentId: Int, level: Int) {
        launch(Dispatchers.IO) {
            // The new comment is shown at once from the sent text; its author's name and avatar
            // come from the author's profile.
            val profile = profileRepository(userId).body
            updateState {
                commentsList.add(
                    position.coerceAtMost(commentsList.size),
                    CommentsItemViewModel(
                        userId, commentId, profile?.avatar.orEmpty(), profile?.displayName.orEmpty(), text,
                        parentId, level != 0, true, userId, 0, 0
                    )
                )
            }
        }
    }

    /**
     * Removes the comment at [commentPosition] with the replies below it that answer it, as the
     * server deletes a comment with its thread.
     */
    private fun removeDeletedComment(commentPosition: Int) {
        launch(Dispatchers.IO) {
            updateState {
                val removed = mutableSetOf((commentsList.removeAt(commentPosition) as CommentsItemViewModel).commentId)
                var position = commentPosition
                while (position < commentsList.size && (commentsList[position] as CommentsItemViewModel).childrenStatus) {
                    val reply = commentsList[position] as CommentsItemViewModel
                    if (reply.parent in removed) {
                        removed += reply.commentId
                        commentsList.removeAt(position)
                    } else {
                        position++
                    }
                }
            }
        }
    }

    fun complainComment(type: String, commentId: Int, reason: String, name: String, commentText: String) {
        launch(Dispatchers.IO) {
            val code = complainRepository(type, commentId, reason, name, commentText)
            if (code == 200) handleResult("", "complain") else setResponseCode(code, "complain")
        }
    }

    fun deleteComment(commentPosition: Int, commentId: Int) {
        launch(Dispatchers.IO) {
            val code = deleteCommentRepository(preferencesService.getLoginCookie().orEmpty(), commentId)
            // A refused delete is reported under "deleteComment", which the screen shows as a toast.
            if (code == 200) removeDeletedComment(commentPosition) else setResponseCode(code, "deleteComment")
        }
    }

    /**
     * The type defaults to "loadComments" and is passed through to the load action unchanged.
     */
    fun getComments(page: Int, type: String = "loadComments") {
        launch(Dispatchers.IO) {
            val response = commentsRepository(link, post, page)
            if (response.code != 200) {
                setResponseCode(response.code, type)
                return@launch
            }
            setPagesCount(response.pages)
            val comments = commentsListMapper.map(
                response.body.orEmpty(), preferencesService.isLoggedIn, preferencesService.getAccountId()
            )
            updateState {
                // The first page replaces the placeholders (or the list shown before); later pages
                // are added below it.
                if (page == 1) commentsList.clear()
                commentsList.addAll(comments)
                isLoading = false
            }
        }
    }

    fun getCommentsOnFirstStart(page: Int) {
        // A null LiveData value means nothing has been posted yet, so a second call, such as after
        // the view is recreated, does not reload.
        if (commentsStateLiveData.value == null) {
            // The placeholders are shown before the page load starts, so the first page always
            // replaces them.
            updateState {
                isLoading = true
                commentsList.addAll(loadingCommentsList)
            }
            getComments(page)
        }
    }

    fun observeCommentsState(): LiveData<CommentsState> {
        return commentsStateLiveData
    }

    fun sendComment(comment: String) {
        // A reply is sent only when both the id and the position are set; otherwise the comment is
        // posted as a root comment.
        val parentId = replyCommentId
        val parentPosition = replyCommentPosition
        if (parentId != null && parentPosition != null) {
            launch(Dispatchers.IO) {
                val response = sendCommentRepository(preferencesService.getLoginCookie().orEmpty(), post, comment, parentId)
                val commentId = response.body?.commentId
                if (response.code != 200 || commentId == null) {
                    setResponseCode(response.code, "newReply")
                    return@launch
                }
                // The reply goes below the last reply of the thread it answers.
                val position = synchronized(state) {
                    var position = parentPosition + 1
                    while (position < state.commentsList.size &&
                        (state.commentsList[position] as CommentsItemViewModel).childrenStatus) position++
                    position
                }
                addNewComment(commentId, position, comment, preferencesService.getAccountId() ?: 0, parentId, 1)
                handleResult("", "newReply")
            }
        } else {
            launch(Dispatchers.IO) {
                val response = sendCommentRepository(preferencesService.getLoginCookie().orEmpty(), post, comment, 0)
                val commentId = response.body?.commentId
                if (response.code != 200 || commentId == null) {
                    setResponseCode(response.code, "newComment")
                    return@launch
                }
                // The newest comment comes first, as the server lists them.
                addNewComment(commentId, 0, comment, preferencesService.getAccountId() ?: 0, 0, 0)
                handleResult("", "newComment")
            }
        }
    }

    fun setDisLike(commentId: Int, commentPosition: Int) {
        launch(Dispatchers.IO) { vote(commentId, commentPosition, 0) }
    }

    fun setLike(commentId: Int, commentPosition: Int) {
        launch(Dispatchers.IO) { vote(commentId, commentPosition, 1) }
    }

    /**
     * Sends a vote ([type] 1 likes, 0 dislikes) and puts the comment's new counts into its item in
     * place; a refused vote changes nothing.
     */
    private suspend fun vote(commentId: Int, commentPosition: Int, type: Int) {
        val counts = likesRepository(commentId, type, post) ?: return
        synchronized(state) {
            (state.commentsList.getOrNull(commentPosition) as? CommentsItemViewModel)?.takeIf { it.commentId == commentId }
        }?.apply {
            likes = counts.commentLike
            disLikes = counts.commentDislike
        }
        handleResult("", "likeDislike")
    }

    /**
     * Changes [state] under its lock and posts a copy of its list, so the screen never reads the
     * list while it changes.
     */
    private fun updateState(change: CommentsState.() -> Unit) {
        synchronized(state) {
            state.change()
            commentsStateLiveData.postValue(state.copy(commentsList = state.commentsList.toMutableList()))
        }
    }
}
