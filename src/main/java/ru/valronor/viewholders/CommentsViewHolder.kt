/*
 * Shows a list of comments in a RecyclerView, where every row can nest its own list of replies.
 * The adapter binds each row, wires its buttons, and then starts a request for that comment's
 * child comments. CommentsLoadCallback turns a successful reply into a nested CommentsViewHolder,
 * so the tree is built one level at a time as rows are bound. Each holder keeps the per-row state:
 * the pending request, the nested adapter, and the vote cooldown flag that the two timer classes
 * set and clear. Posting replies and voting are passed to coroutines launched from setComment and
 * setLike.
 */
package ru.valronor.viewholders

import api.ApiService
import api.PageCountSource

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.onesignal.x2_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import ru.valronor.R
import ru.valronor.jsonData.CommentsData

import ui.ClickEffect

/**
 * The same adapter class serves every level. A nested instance gets parentCheck 1 and an rplName
 * prefix, while the other constructor values are copied from the parent adapter.
 */
class CommentsViewHolder(
    internal val context: Context,
    internal val itemList: List<CommentsData>,
    private val parentCheck: Int,
    internal val Page: Int,
    internal val token: String,
    internal val Post: String,
    private val rplName: String,
    internal val blockComments: String
) : RecyclerView.Adapter<CommentsViewHolder.MyViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Runs on every bind, including when a recycled holder is rebound. Listeners, the nested
     * layout manager and the child request are therefore all replaced each time.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        ClickEffect.attach(holder.ReplyButton)
        ClickEffect.attach(holder.Complain)
        ClickEffect.attach(holder.likeButton)
        ClickEffect.attach(holder.dislikeButton)
        holder.nickname.text = itemList[position].getAuthor_name()
        // Nested adapters prefix every reply with the parent author's name and ", ". With rplName
        // "Anna, " and message "ok", the row shows "Anna, ok".
        holder.commentText.text =
            rplName + itemList[position].getFixedMessage()

        Glide.with(context).load(itemList[position].getAuthor_avatar_urls().avatar)
            .f().b().into(holder.ProfileIcon)

        holder.comment_likes.text = itemList[position].getCommentLikes()
        holder.comment_dislikes.text = itemList[position].getCommentDislikes()

        // Toggles the reply box. The icon shows "less" while the box is open and "more" while it
        // is closed.
        holder.ReplyButton.setOnClickListener {
            if (holder.comment_input.visibility === View.GONE) {
                holder.comment_input.visibility = View.VISIBLE
                holder.ReplyButton.setImageResource(R.drawable.ic_unfold_less_24dp)
            } else {
                holder.ReplyButton.setImageResource(R.drawable.ic_unfold_more_24dp)
                holder.comment_input.visibility = View.GONE
            }
        }
        holder.replybutton2.setOnClickListener {
            // Only the trimmed text is checked for emptiness. The text is sent untrimmed, so "  hi
            // " is posted with its spaces.
            if (holder.textInput1.text.toString().trim() != "") {
                holder.progessSendComment.visibility = View.VISIBLE
                // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift
                // while the spinner is shown.
                holder.replybutton2.visibility = View.INVISIBLE
                // The comment id becomes the parent of the new reply. The busy views and the error
                // text go along to the coroutine.
                setComment(
                    token,
                    Post,
                    holder.textInput1.text.toString(),
                    itemList[position].getId(),
                    holder.progessSendComment,
                    holder.replybutton2,
                    holder.itemView.resources.getString(R.string.errorConnect)
                )

            } else {
                Snackbar.i(
                    holder.replybutton2,
                    holder.resources.getString(R.string.error_fill_in_field)
                )
                    .j()
            }
        }

        holder.Complain.setOnClickListener {
            // Sends an app-wide broadcast with action "report". The "user" extra carries the
            // comment id, not an author id.
            val intent = Intent("report")
            intent.putExtra("type", "comment")
            intent.putExtra("name", itemList[position].getAuthor_name())
            intent.putExtra("user", itemList[position].getId())
            intent.putExtra("comment_text", itemList[position].getFixedMessage())
            context.sendBroadcast(intent)
        }

        // An empty token means no signed-in user. In that case the vote buttons only show a
        // sign-in toast, and the reply button is not made visible here.
        if (token != "") {
            holder.ReplyButton.visibility = View.VISIBLE


            holder.likeButton.setOnClickListener {
                if (!holder.LikeTimeCheck) {
                    // Score "1" is sent for a like, and "0" for a dislike below.
                    setLike(
                        itemList[position].getId(),
                        Post,
                        "1",
                        holder.itemView.resources.getString(R.string.errorConnect)
                    )
                } else {
                    Snackbar.i(holder.ReplyButton, holder.resources.getString(R.string.topic_cooldown_error))
                        .j()
                }
                // A new timer starts on every tap, even one rejected during the cooldown. Only the
                // newest timer is kept in the holder.
                holder.CountDownTimer = LikeCooldownTimer(holder).start()
            }
            holder.dislikeButton.setOnClickListener {

                if (!holder.LikeTimeCheck) {
                    setLike(
                        itemList[position].getId(),
                        Post,
                        "0",
                        holder.itemView.resources.getString(R.string.errorConnect)
                    )
                } else {
                    Snackbar.i(holder.ReplyButton, holder.resources.getString(R.string.topic_cooldown_error))
                        .j()
                }
                holder.CountDownTimer = DislikeCooldownTimer(holder).start()
            }
        } else {

            holder.likeButton.setOnClickListener {
                Toast.makeText(
                    context,
                    holder.itemView.resources.getString(R.string.warning_auth),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            holder.dislikeButton.setOnClickListener {
                Toast.makeText(
                    context,
                    holder.itemView.resources.getString(R.string.warning_auth),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // A fresh service object is assigned on every bind, before the child request below uses
        // it.
        holder.mService = x2_2(context).f()

        // The nested list grows with whatever the child request returns, so its size is not fixed.
        holder.ParentComment.setHasFixedSize(false)
        holder.layoutManager = LinearLayoutManager(holder.ParentComment.context, RecyclerView.VERTICAL, false)
        holder.ParentComment.layoutManager = holder.layoutManager

        // The comment id must parse as an integer; otherwise parseInt throws NumberFormatException
        // during the bind. Storing the call before enqueueing it lets the callback recognise stale
        // replies.
        val commentsCall = holder.mService.getComments(Integer.parseInt(itemList[position].getId()),blockComments)
        holder.commentsCall = commentsCall
        commentsCall.enqueue(
            CommentsLoadCallback(holder, this@CommentsViewHolder)
        )
    }

    /**
     * Receives the child comments for one row and installs them as that row's nested adapter.
     */
    class CommentsLoadCallback(
        private val holder: MyViewHolder,
        private val adapter: CommentsViewHolder
    ) : Callback<List<CommentsData>?> {

        override fun onResponse(
            call: Call<List<CommentsData>?>,
            response: Response<List<CommentsData>?>
        ) {

            // A recycled holder may have been rebound since this request started. Any reply that
            // is not for the holder's current call is ignored, so it cannot fill another row.
            if (call !== holder.commentsCall) return
            try {
                // A nested adapter is installed only for HTTP 200 with a non-null body. Any other
                // reply leaves the nested list as it was.
                if (response.code() == 200 && response.body() != null) {
                    holder.adapter = CommentsViewHolder(
                        adapter.context,
                        response.body() as MutableList<CommentsData>,
                        1,
                        adapter.Page,
                        adapter.token,
                        adapter.Post,
                        adapter.itemList[holder.getAdapterPosition()].getAuthor_name() + ", ",
                        adapter.blockComments
                    )
                    holder.ParentComment.adapter =
                        holder.adapter
                }
            } catch (_: IndexOutOfBoundsException) {

            }
        }

        /**
         * A failed request changes nothing on screen.
         */
        override fun onFailure(call: Call<List<CommentsData>?>, t: Throwable) {}
    }

    /**
     * The layout is chosen by parentCheck: 0 uses list_item_comments_2, and any other value uses
     * list_item_comments.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val myLayout: View = if (parentCheck == 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_comments_2, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_comments, parent, false)
        }
        return MyViewHolder(myLayout)
    }
    
    /**
     * Holds one row's views and its mutable state. The state is the vote cooldown flag and timer,
     * the pending child request, and the nested adapter and layout manager.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ProfileIcon: ImageView = itemView.findViewById(R.id.ProfileIcon)
        val nickname: TextView = itemView.findViewById(R.id.nickname)
        val commentText: TextView = itemView.findViewById(R.id.comment_text)
        val layout: ConstraintLayout = itemView.findViewById(R.id.comment_layout)
        val ReplyButton: ImageButton = itemView.findViewById(R.id.replybutton)
        val ParentComment: RecyclerView = itemView.findViewById(R.id.parentComment)
        val comment_input: ConstraintLayout = itemView.findViewById(R.id.comment_input)
        val textInput1: TextInputEditText = itemView.findViewById(R.id.textInput1)
        val replybutton2: Button = itemView.findViewById(R.id.replybutton2)
        var likeButton: ImageButton = itemView.findViewById(R.id.likeButton)
        var dislikeButton: ImageButton = itemView.findViewById(R.id.dislikeButton)
        var comment_likes: TextView = itemView.findViewById(R.id.comment_likes)
        var comment_dislikes: TextView = itemView.findViewById(R.id.comment_dislikes)
        var CountDownTimer: CountDownTimer? = null
        /**
         * When true, taps on either vote button are refused with a cooldown message.
         */
        var LikeTimeCheck = false
        var progessSendComment: ProgressBar = itemView.findViewById(R.id.progessSendComment)
        var Complain: ImageButton = itemView.findViewById(R.id.imageButton2)
        val resources: Resources
        lateinit var adapter: CommentsViewHolder
        lateinit var layoutManager: LinearLayoutManager
        lateinit var mService: ApiService
        /**
         * Typed as Call<*> because it is only compared by identity in CommentsLoadCallback.
         */
        var commentsCall: Call<*>? = null

        init {
            // Resources are taken from the item view's context and reused for the snackbar
            // messages.
            resources = itemView.context.resources
        }
    }

    /**
     * Runs for 3000 ms with a tick every 1000 ms. Ticks keep the cooldown flag set, and onFinish
     * clears it about three seconds after start.
     */
    class LikeCooldownTimer(private val holder: MyViewHolder) :
        CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            holder.LikeTimeCheck = true
        }

        override fun onFinish() {
            holder.LikeTimeCheck = false
        }
    }


    /**
     * Same timing and flag as LikeCooldownTimer, so likes and dislikes share one cooldown per row.
     */
    class DislikeCooldownTimer(private val holder: MyViewHolder) :
        CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            holder.LikeTimeCheck = true

        }

        override fun onFinish() {
            holder.LikeTimeCheck = false
        }
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Only the most recently started timer is cancelled; the cooldown flag is cleared with
        // it so the row accepts votes when reattached.
        holder.CountDownTimer?.cancel()
        holder.LikeTimeCheck = false

    }

    private fun setComment(
        token: String,
        post: String,
        text: String,
        id: String?,
        bar: ProgressBar,
        button: Button,
        string: String
    ) {
        // Each reply builds its own Retrofit instance and an IO-dispatcher scope. The request runs
        // inside SetCommentCoroutine.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://backend.example")
            .build()
        val pageCount = retrofit.create(PageCountSource::class.java)
        val myCoroutineScope = CoroutineScope(Dispatchers.IO)
        myCoroutineScope.launch(
            block = SetCommentCoroutine(pageCount, token, post, text, id, this@CommentsViewHolder, string, bar, button)
        )
    }

    private fun setLike(id: String?, post: String, score: String, string: String) {
        // Built the same way as setComment. The vote itself runs inside SetLikeCoroutine with the
        // comment id, post and score.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://backend.example")
            .build()
        val pageCount = retrofit.create(PageCountSource::class.java)
        val myCoroutineScope = CoroutineScope(Dispatchers.IO)
        myCoroutineScope.launch(
            block = SetLikeCoroutine(pageCount, id, post, score, this@CommentsViewHolder, string)
        )
    }
}
