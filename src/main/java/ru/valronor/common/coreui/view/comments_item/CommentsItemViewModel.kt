/*
 * Holds one comment row for a delegate-adapter list and compares two versions of that row. id()
 * identifies rows by commentId, and payload() turns the difference against another item into a
 * single ChangePayload, or None when nothing it checks has changed.
 */
package ru.valronor.common.coreui.view.comments_item

import ru.valronor.common.core.utils.adapter.DelegateAdapterItem

data class CommentsItemViewModel(
    val userId: Int,
    val commentId: Int,
    val authorImage: String,
    val nickName: String,
    val commentText: String,
    val parent: Int = 0,
    val childrenStatus: Boolean,
    val isAuthorized: Boolean,
    val currentUserId: Int,
    var likes: Int,
    var disLikes: Int
) : DelegateAdapterItem {
    /**
     * Two items with the same commentId count as the same row, whatever their other fields hold.
     */
    override fun id(): Any = commentId
    override fun content(): Any = super.content()

    // Reports only the first differing field; parent and currentUserId are not compared.
    override fun payload(other: Any): DelegateAdapterItem.Payloadable {
        // The order of the branches sets which change wins: if likes goes from 3 to 4 and disLikes
        // from 1 to 2, only LikesChanged(4) comes back.
        when {
            // An item of any other type is never reported as a change.
            other !is CommentsItemViewModel -> return DelegateAdapterItem.Payloadable.None
            userId != other.userId -> return ChangePayload.UserIdChanged(other.userId)
            authorImage != other.authorImage -> return ChangePayload.AuthorImageChanged(other.authorImage)
            nickName != other.nickName -> return ChangePayload.NickNameChanged(other.nickName)
            commentText != other.commentText -> return ChangePayload.CommentTextChanged(other.commentText)
            commentId != other.commentId -> return ChangePayload.IdChanged(other.commentId)
            childrenStatus != other.childrenStatus -> return ChangePayload.ChildrenStatusChanged(other.childrenStatus)
            isAuthorized != other.isAuthorized -> return ChangePayload.AuthorizedChanged(other.isAuthorized)
            likes != other.likes -> return ChangePayload.LikesChanged(other.likes)
            disLikes != other.disLikes -> return ChangePayload.DislikesChanged(other.disLikes)
        }
        // Reached when every compared field matches, including when only parent or currentUserId
        // differ.
        return DelegateAdapterItem.Payloadable.None
    }

    /**
     * Each subtype carries the value taken from the other item, not from this one.
     */
    sealed class ChangePayload : DelegateAdapterItem.Payloadable {
        data class UserIdChanged(val userId: Int) : ChangePayload()
        data class AuthorizedChanged(val isAuthorized: Boolean) : ChangePayload()
        data class ChildrenStatusChanged(val childrenStatus: Boolean) : ChangePayload()
        data class AuthorImageChanged(val authorImage: String) : ChangePayload()
        data class NickNameChanged(val nickName: String) : ChangePayload()
        data class CommentTextChanged(val commentText: String) : ChangePayload()
        data class IdChanged(val commentId: Int) : ChangePayload()
        data class LikesChanged(val likes: Int) : ChangePayload()
        data class DislikesChanged(val disLikes: Int) : ChangePayload()
    }
}
