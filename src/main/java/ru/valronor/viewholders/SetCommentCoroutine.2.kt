package ru.valronor.viewholders

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import fg.e0_2

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

// Runs after a comment was posted: asks for a refresh and restores the send button
class SetCommentCoroutine(
    private val response: Response<e0_2>,
    private val adapter: CommentsViewHolder,
    private val bar: ProgressBar,
    private val button: Button
) : suspend (CoroutineScope) -> Unit {

    /**
     * Invoked as the coroutine body; sends a refresh broadcast and shows the send button again,
     * but only when the response succeeded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val refresh = Intent("update-message")
            refresh.putExtra("update-message", "update-message")
            adapter.context.sendBroadcast(refresh)
            bar.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }
}
