/*
 * Renders comment rows for a RecyclerView through a delegate adapter that claims items of type
 * CommentsItemViewModel. createViewHolder inflates the row, and bindViewHolder either patches one
 * part of it from a single change payload or rebinds the whole row through bindView. Each bind
 * method in the holder owns one part of the row: avatar, nickname, text, indent, the
 * authorization-dependent controls, and the like and dislike counters. Empty strings show skeleton
 * placeholders instead of content. User actions go out through the constructor lambdas, which
 * receive the comment id and, for most actions, the holder's adapter position read at click time.
 */
package ru.valronor.common.coreui.view.comments_item

import android.content.ClipData
import android.content.ClipboardManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors

import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

import ru.valronor.R
import ru.valronor.common.core.utils.dpToPx
import ru.valronor.common.core.utils.adapter.DelegateAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.image_loader.ImageLoader

/**
 * The callbacks receive these arguments: openProfileAction gets the author's user id; replyAction
 * gets the comment id, the adapter position and the shown nickname; deleteComment, likeAction and
 * disLikeAction get the comment id and the position; complaintComment gets the comment id, the
 * nickname and the comment text.
 */
@StabilityInferred(parameters = 1)
class CommentsItemDelegateAdapter(
    val openProfileAction: (Int) -> Unit,
    val replyAction: (Int, Int, String) -> Unit,
    val deleteComment: (Int, Int) -> Unit,
    val likeAction: (Int, Int) -> Unit,
    val disLikeAction: (Int, Int) -> Unit,
    val complaintComment: (Int, String, String) -> Unit,
) : DelegateAdapter<CommentsItemViewModel, CommentsItemDelegateAdapter.CommentsItemViewHolder>(CommentsItemViewModel::class.java) {

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView attaches the view
     * itself. Inflating against the parent still lets the layout params from the XML apply.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.comment_item, parent, false)
        return CommentsItemViewHolder(view)
    }

    override fun bindViewHolder(
        model: CommentsItemViewModel,
        viewHolder: CommentsItemViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // A targeted update applies only when the batch holds exactly one payload. An empty list,
        // several payloads, or a payload that is not a ChangePayload falls through to a full
        // rebind.
        when (payloads.singleOrNull() as? CommentsItemViewModel.ChangePayload) {
            is CommentsItemViewModel.ChangePayload.UserIdChanged -> {
                // The when has already matched the single payload against this subtype, so first()
                // returns that same object and the cast holds.
                viewHolder.bindProfileAction(userId = (payloads.first() as CommentsItemViewModel.ChangePayload.UserIdChanged).userId)
            }

            is CommentsItemViewModel.ChangePayload.NickNameChanged -> {
                viewHolder.bindNickName(nickName = (payloads.first() as CommentsItemViewModel.ChangePayload.NickNameChanged).nickName)
            }

            is CommentsItemViewModel.ChangePayload.CommentTextChanged -> {
                viewHolder.bindCommentText(commentText = (payloads.first() as CommentsItemViewModel.ChangePayload.CommentTextChanged).commentText)
            }

            is CommentsItemViewModel.ChangePayload.AuthorImageChanged -> {
                viewHolder.bindAuthorImage(authorImage = (payloads.first() as CommentsItemViewModel.ChangePayload.AuthorImageChanged).authorImage)
            }

            is CommentsItemViewModel.ChangePayload.ChildrenStatusChanged -> {
                viewHolder.bindChildrenPadding(childrenStatus = (payloads.first() as CommentsItemViewModel.ChangePayload.ChildrenStatusChanged).childrenStatus)
            }

            is CommentsItemViewModel.ChangePayload.AuthorizedChanged -> {
                // The new flag comes from the payload, while the ids still come from the model, so
                // the item click listener is rebuilt with the current owner check.
                viewHolder.bindAuthorized(
                    isAuthorized = (payloads.first() as CommentsItemViewModel.ChangePayload.AuthorizedChanged).isAuthorized,
                    currentUserId = model.currentUserId,
                    userId = model.userId,
                    commentId = model.commentId
                )
                // Likes and dislikes are rebound here too, because their click listeners and
                // counts are set only while authorized. A user who has just logged in would
                // otherwise see the buttons with no listeners.
                viewHolder.bindLikes(model.likes, model.isAuthorized, model.commentId)
                viewHolder.bindDislikes(model.disLikes, model.isAuthorized, model.commentId)
            }

            is CommentsItemViewModel.ChangePayload.DislikesChanged -> {
                viewHolder.bindDislikes(
                    disLikes = (payloads.first() as CommentsItemViewModel.ChangePayload.DislikesChanged).disLikes,
                    isAuthorized = model.isAuthorized,
                    commentId = model.commentId
                )
            }

            is CommentsItemViewModel.ChangePayload.LikesChanged -> {
                viewHolder.bindLikes(
                    likes = (payloads.first() as CommentsItemViewModel.ChangePayload.LikesChanged).likes,
                    isAuthorized = model.isAuthorized,
                    commentId = model.commentId
                )
            }

            else -> {
                // Here the whole row is rebound. For example, a batch holding both LikesChanged
                // and DislikesChanged takes this path.
                viewHolder.bindView(model)
            }
        }
    }

    /**
     * The holder is inner so that its listeners can call the adapter's callback lambdas directly.
     */
    inner class CommentsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder and reused each time a recycled holder is bound
         * again.
         */
        val authorImageView: ImageView = itemView.findViewById(R.id.authorImageView)
        val nickNameTextView: TextView = itemView.findViewById(R.id.nickNameTextView)
        val commentTextView: TextView = itemView.findViewById(R.id.commentTextView)
        val replyButton: ImageButton = itemView.findViewById(R.id.replyButton)
        val likeButton: ConstraintLayout = itemView.findViewById(R.id.likeButton)
        val likeCount: TextView = itemView.findViewById(R.id.likeCount)
        val dislikeButton: ConstraintLayout = itemView.findViewById(R.id.dislikeButton)
        val dislikeCount: TextView = itemView.findViewById(R.id.dislikeCount)
        val commentConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.commentConstraintLayout)

        /**
         * Every bind step sets or clears its own views, so a recycled holder keeps no state from
         * its previous comment. The reply listener is set whatever the authorization;
         * bindAuthorized hides the button when the user is not logged in.
         */
        fun bindView(model: CommentsItemViewModel) {
            bindProfileAction(model.userId)
            bindAuthorImage(model.authorImage)
            bindNickName(model.nickName)
            bindCommentText(model.commentText)
            bindChildrenPadding(model.childrenStatus)
            bindAuthorized(model.isAuthorized, model.currentUserId, model.userId, model.commentId)
            bindCommentReply(model.commentId)
            bindLikes(model.likes, model.isAuthorized, model.commentId)
            bindDislikes(model.disLikes, model.isAuthorized, model.commentId)
        }

        /**
         * A userId of 0 installs no listener and clears any profile listener the holder had before.
         */
        fun bindProfileAction(userId: Int) {
            if (userId != 0) authorImageView.setOnClickListener { openProfileAction(userId) }
            else authorImageView.setOnClickListener(null)
        }

        /**
         * hideSkeleton runs before the image loads, so a skeleton left from an earlier placeholder
         * bind of this holder is removed. The skeleton color is resolved from the theme attribute
         * against the image view.
         */
        fun bindAuthorImage(authorImage: String) {
            if (authorImage != "") {
                authorImageView.hideSkeleton()
                ImageLoader.loadCircleImage(authorImageView, authorImage, itemView.context)
            } else {
                authorImageView.loadSkeleton {
                    colorInt(MaterialColors.getColor(authorImageView, R.attr.colorTagCard))
                    cornerRadius(100F)
                }
            }
        }

        /**
         * A nickname that is present replaces the skeleton; an empty one shows a skeleton instead
         * of clearing the text.
         */
        fun bindNickName(nickName: String) {
            if (nickName != "") {
                nickNameTextView.hideSkeleton()
                nickNameTextView.text = nickName
            } else {
                nickNameTextView.loadSkeleton(10) {
                    colorInt(MaterialColors.getColor(authorImageView, R.attr.colorTagCard))
                }
            }
        }

        /**
         * The comment text follows the same rule: an empty string shows a skeleton, anything else
         * replaces it.
         */
        fun bindCommentText(commentText: String) {
            if (commentText != "") {
                commentTextView.hideSkeleton()
                commentTextView.text = commentText
            } else {
                commentTextView.loadSkeleton(20) {
                    colorInt(MaterialColors.getColor(authorImageView, R.attr.colorTagCard))
                }
            }
        }

        /**
         * Both the position and the nickname are read when the button is clicked, not when the row
         * is bound. The nickname is whatever the TextView holds at that moment.
         */
        fun bindCommentReply(commentId: Int) {
            replyButton.setOnClickListener {
                replyAction(commentId, bindingAdapterPosition, nickNameTextView.text.toString())
            }
        }

        /**
         * dpToPx turns dp into pixels, so a reply starts 69 dp from the left edge and a top-level
         * comment starts 8 dp from it. The other three sides are 8 dp in both cases.
         */
        fun bindChildrenPadding(childrenStatus: Boolean) {
            // Replies get a wider left indent than top-level comments
            if (childrenStatus) {
                commentConstraintLayout.setPadding(
                    dpToPx(69),
                    dpToPx(8),
                    dpToPx(8),
                    dpToPx(8)
                )
            } else {
                commentConstraintLayout.setPadding(
                    dpToPx(8),
                    dpToPx(8),
                    dpToPx(8),
                    dpToPx(8)
                )
            }
        }

        /**
         * The whole row opens the context menu in every case. Only the flags passed to
         * showCommentMenu change, and they decide which menu entries appear.
         */
        fun bindAuthorized(
            isAuthorized: Boolean,
            currentUserId: Int,
            userId: Int,
            commentId: Int
        ) {
            if (isAuthorized) {
                replyButton.visibility = VISIBLE
                likeButton.visibility = VISIBLE
                dislikeButton.visibility = VISIBLE

                // A comment counts as the user's own when the logged-in user's id equals the
                // comment author's id.
                if (currentUserId == userId) {
                    itemView.setOnClickListener { showCommentMenu(commentId, isOwnComment = true, isAuthorized = true) }
                } else {
                    itemView.setOnClickListener { showCommentMenu(commentId, isOwnComment = false, isAuthorized = true) }
                }
            } else {
                itemView.setOnClickListener { showCommentMenu(commentId, isOwnComment = false, isAuthorized = false) }
                replyButton.visibility = GONE
                likeButton.visibility = GONE
                dislikeButton.visibility = GONE
            }
        }

        /**
         * When not authorized, this method leaves the count and the listener as they were; the
         * button itself is hidden by bindAuthorized. A count of 0 hides the number, so likes = 3
         * shows "3" while likes = 0 shows only the icon.
         */
        fun bindLikes(likes: Int, isAuthorized: Boolean, commentId: Int) {
            if (isAuthorized) {
                likeButton.setOnClickListener { likeAction(commentId, bindingAdapterPosition) }
                if (likes != 0) {
                    likeCount.text = likes.toString()
                    likeCount.visibility = VISIBLE
                } else {
                    likeCount.visibility = GONE
                }
            }
        }

        /**
         * Dislikes follow the same rules as likes: the listener and count change only while
         * authorized, and a zero count is hidden.
         */
        fun bindDislikes(disLikes: Int, isAuthorized: Boolean, commentId: Int) {
            if (isAuthorized) {
                dislikeButton.setOnClickListener { disLikeAction(commentId, bindingAdapterPosition) }
                if (disLikes != 0) {
                    dislikeCount.text = disLikes.toString()
                    dislikeCount.visibility = VISIBLE
                } else {
                    dislikeCount.visibility = GONE
                }
            }
        }

        /**
         * The menu is anchored to the whole item and aligned to its end edge. The clipboard is
         * fetched here so the click listener can copy text without reaching back into the context.
         * Anyone may copy; a logged-in user may report another's comment and delete their own.
         */
        fun showCommentMenu(commentId: Int, isOwnComment: Boolean, isAuthorized: Boolean) {
            // The clipboard service may come back null. The copy action then does nothing, because
            // the call is made through ?.
            val clipboard =
                ContextCompat.getSystemService(itemView.context, ClipboardManager::class.java)
            // The arguments are context, anchor view, gravity, no default style attribute (0), and
            // an explicit popup style resource.
            val menu = PopupMenu(
                itemView.context,
                itemView,
                Gravity.END,
                0,
                R.style.Widget_App_PopupMenu
            )
            menu.inflate(R.menu.comment_menu)
            // This leads to three menus. A guest sees copy only. A logged-in user sees copy and
            // complain on someone else's comment, and copy and delete on their own.
            menu.menu.findItem(R.id.complainComment).isVisible = isAuthorized && !isOwnComment
            menu.menu.findItem(R.id.deleteComment).isVisible = isOwnComment

            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // The nickname becomes the clip's label and the comment text becomes its
                    // content.
                    R.id.copyComment -> clipboard?.setPrimaryClip(
                        ClipData.newPlainText(nickNameTextView.text, commentTextView.text)
                    )
                    R.id.complainComment -> complaintComment(
                        commentId, nickNameTextView.text.toString(), commentTextView.text.toString()
                    )
                    // The position is read at click time, so it reflects any moves in the list
                    // since the menu was built.
                    R.id.deleteComment -> deleteComment(commentId, bindingAdapterPosition)
                }
                // Returning true marks every click as handled, including ids that match no branch.
                true
            }

            // A new PopupMenu is built and shown on each click; no menu instance is kept between
            // clicks.
            menu.show()
        }
    }
}
