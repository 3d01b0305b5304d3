/*
 * Runs loadComments for a mod page on the main thread, passing along its stored arguments
 * unchanged.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CommentsLoader(
    private val page: ModPage,
    private val index: Int,
    private val obj: String,
    private val debug: String,
    private val textRef: Ref.ObjectRef<String>,
) {
    fun run() {
        // lifecycleScope cancels this coroutine once the page is destroyed.
        page.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadComments(page, index, obj, debug, textRef)
            }
        }
    }
}
