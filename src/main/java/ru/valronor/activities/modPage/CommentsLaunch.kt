/*
 * Starts comment loading for a mod page: when run as a coroutine body, it launches
 * CommentsCoroutine in the page's lifecycle scope with the position, user id, token and shared
 * next-token holder it was given.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CommentsLaunch(
	private val page: ModPage,
	private val position : Int,
	private val userId: String,
	private val token: String,
	private val nextToken : Ref.ObjectRef<String?>
) : Function2<CoroutineScope, Continuation<Unit>, Unit> {
	override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>) {
		page.lifecycleScope.launch(block = CommentsCoroutine(page, position, userId, token, nextToken))
	}

}
