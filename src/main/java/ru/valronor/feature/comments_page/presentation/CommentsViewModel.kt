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

import unnamed.SetDisLikeAction
import unnamed.SetLikeAction
import unnamed.LoadCommentsOnFirstStartAction
import unnamed.AddNewCommentAction
import unnamed.ComplainCommentAction
import unnamed.DeleteCommentAction
import unnamed.LoadCommentsAction
import unnamed.RemoveDeletedCommentAction
import unnamed.SendReplyCommentAction
import unnamed.SendRootCommentAction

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
        launch(Dispatchers.IO, AddNewCommentAction(this, position, level, commentId, text, userId, parentId, null))
    }

    private fun removeDeletedComment(commentPosition: Int) {
        launch(Dispatchers.IO, RemoveDeletedCommentAction(this, commentPosition, null))
    }

    fun complainComment(type: String, commentId: Int, reason: String, name: String, commentText: String) {
        launch(Dispatchers.IO, ComplainCommentAction(this, type, commentId, reason, name, commentText, null))
    }

    fun deleteComment(commentPosition: Int, commentId: Int) {
        launch(Dispatchers.IO, DeleteCommentAction(this, commentId, commentPosition, null))
    }

    /**
     * The type defaults to "loadComments" and is passed through to the load action unchanged.
     */
    fun getComments(page: Int, type: String = "loadComments") {
        launch(Dispatchers.IO, LoadCommentsAction(this, page, type, null))
    }

    fun getCommentsOnFirstStart(page: Int) {
        // A null LiveData value means nothing has been posted yet, so a second call, such as after
        // the view is recreated, does not reload.
        if (commentsStateLiveData.value == null) {
            // The first-start action and the page load are launched separately, so neither waits
            // for the other to finish.
            launch(Dispatchers.IO, LoadCommentsOnFirstStartAction(this, null))
            getComments(page)
        }
    }

    fun observeCommentsState(): LiveData<CommentsState> {
        return commentsStateLiveData
    }

    fun sendComment(comment: String) {
        // A reply is sent only when both the id and the position are set; otherwise the comment is
        // posted as a root comment.
        if (replyCommentId != null && replyCommentPosition != null) {
            launch(Dispatchers.IO, SendReplyCommentAction(this, comment, null))
        } else {
            launch(Dispatchers.IO, SendRootCommentAction(this, comment, null))
        }
    }

    fun setDisLike(commentId: Int, commentPosition: Int) {
        launch(Dispatchers.IO, SetDisLikeAction(this, commentId, commentPosition, null))
    }

    fun setLike(commentId: Int, commentPosition: Int) {
        launch(Dispatchers.IO, SetLikeAction(this, commentId, commentPosition, null))
    }
}
