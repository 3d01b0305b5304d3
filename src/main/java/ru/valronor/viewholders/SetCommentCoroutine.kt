package ru.valronor.viewholders

import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import api.PageCountSource
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
            withContext(Dispatchers.Main, SetCommentCoroutine(setComment, context, sendComment, sendCommentButton))

        } catch (e: IOException) {
            // Network failures surface only as a short toast; any other exception type is not
            // caught here.
            Toast.makeText(context.context, error_text, Toast.LENGTH_SHORT).show()
        }

    }
}
