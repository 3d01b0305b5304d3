package ru.valronor.viewholders

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import api.PageCountSource
import fg.e0_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SetCommentCoroutine(
    private val api: PageCountSource,
    private val token: String,
    private val postId: String,
    private val fullname: String,
    private val userpic: String,
    private val context: CommentsViewHolder,
    private val error_text: String,
    private val sendComment: ProgressBar,
    private val sendCommentButton: Button
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The request runs on whatever dispatcher the caller launched this in; only the
            // follow-up step is moved to the main thread.
            val setComment = api.sendComment(token, postId, fullname, userpic, "1")
            withContext(Dispatchers.Main) { onPosted(setComment, context, sendComment, sendCommentButton) }

        } catch (e: IOException) {
            // Network failures surface as a short toast and restore the send button; any other
            // exception type is not caught here.
            withContext(Dispatchers.Main) {
                Toast.makeText(context.context, error_text, Toast.LENGTH_SHORT).show()
                sendComment.visibility = View.GONE
                sendCommentButton.visibility = View.VISIBLE
            }
        }

    }

    // Runs after a comment was posted: asks for a refresh and restores the send button
    /**
     * Sends a refresh broadcast when the response succeeded, and shows the send button again
     * in every case.
     */
    private fun onPosted(
        response: Response<e0_2>,
        adapter: CommentsViewHolder,
        bar: ProgressBar,
        button: Button
    ) {
        if (response.isSuccessful) {
            val refresh = Intent("update-message")
            refresh.putExtra("update-message", "update-message")
            adapter.context.sendBroadcast(refresh)
        }
        bar.visibility = View.GONE
        button.visibility = View.VISIBLE
    }
}
