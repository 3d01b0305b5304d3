/*
 * Sends a like of the given type for a comment as a suspend function that a coroutine builder can
 * launch. If the response succeeds, it broadcasts an "update-message" intent on the main thread so
 * receivers can refresh the comments. A network IOException shows the error toast instead.
 */
package ru.valronor.viewholders

import android.content.Intent
import android.widget.Toast
import api.PageCountSource
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetLikeCoroutine(
    private val api: PageCountSource,
    private val token: String,
    private val commentId: String,
    private val type: String,
    private val context: CommentsViewHolder,
    private val error_text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val setLikesToComment = api.sendLike(token, commentId, type)
            withContext(Dispatchers.Main) {
                // Unsuccessful responses are dropped without any message to the user.
                if (setLikesToComment.isSuccessful) {
                    val intent = Intent("update-message");
                    intent.putExtra("update-message", "update-message");
                    context.context.sendBroadcast(intent);
                }

            }

        } catch (e: IOException) {
            Toast.makeText(context.context, error_text, Toast.LENGTH_SHORT).show()
        }

    }
}
