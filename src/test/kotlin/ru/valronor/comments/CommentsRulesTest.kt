/*
 * Checks which comment actions each person is offered and what a refused delete does. offered
 * reads which of copy, complain and delete are visible in a row's menu, and shown reads whether
 * reply, like and dislike show on a row. The second test deletes a comment directly on the server,
 * so that the screen's own delete of it fails.
 */
package ru.valronor.comments

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R

/**
 * The rules that the comments jobs rest on: who is offered which action, and a delete that the
 * server refuses.
 */
class CommentsRulesTest : CommentsTestBase() {

    private fun offered(text: String): List<Int> {
        val menu = menu(text).menu
        // The filter keeps the fixed order copy, complain, delete, so the expected lists must
        // follow that order.
        return listOf(R.id.copyComment, R.id.complainComment, R.id.deleteComment).filter { menu.findItem(it).isVisible }
    }

    private fun shown(text: String) =
        listOf(R.id.replyButton, R.id.likeButton, R.id.dislikeButton).map { row(text).findViewById<View>(it).isShown }

    @Test
    fun `anyone may copy, a logged-in person may vote, reply and report others' comments and delete their own`() {
        openComments(101, 2)
        assertEquals(listOf(R.id.copyComment), offered("Спасибо!"))
        assertEquals(listOf(false, false, false), shown("Спасибо!"))
        // The activity is finished before logging in, so the next openComments starts from a fresh
        // screen.
        activity.finish()

        logIn("tester", "secret1")
        openComments(101, 2)
        assertEquals(listOf(R.id.copyComment, R.id.complainComment), offered("Спасибо!"))
        assertEquals(listOf(R.id.copyComment, R.id.deleteComment), offered("Отличный ангар!"))
        assertEquals(listOf(true, true, true), shown("Спасибо!"))
    }

    @Test
    fun `a delete that the server refuses keeps the comment and says so`() {
        logIn("tester", "secret1")
        val cookie = cookie()
        openComments(101, 2)
        // Deleted meanwhile elsewhere: the server no longer knows the comment.
        call("POST", "wp-json/wp/v2/delete-comment", "cookie" to cookie, "comment_id" to 1)
        menuItem("Отличный ангар!", R.id.deleteComment)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.serverError), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.commentsFragment, navController.currentDestination?.id)
        // The list keeps all three rows: the refused delete removes nothing from the screen.
        assertEquals(3, items().size)
    }
}
