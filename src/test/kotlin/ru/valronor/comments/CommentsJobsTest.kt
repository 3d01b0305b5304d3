/*
 * Runs each comments job from app start against the backend's seeded post 101, through the
 * comments screen that CommentsTestBase opens. Tests seed extra data with direct backend calls and
 * act by clicking the screen's buttons and row menus. Each then checks both what the list shows
 * and what the server now holds, read through serverComments. They cover paging on scroll, posting
 * after a login, replies and cancelled replies, votes, deletes, reports, copying and opening an
 * author's profile.
 */
package ru.valronor.comments

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.valronor.R

/**
 * The comments jobs, each from the program's start against the stand-in backend. Seed: post 101
 * has "Отличный ангар!" by Tester (id 2, likes 3) with the reply "Спасибо!" by Modder (id 3), and
 * "Добавлен в подборку." by ValroNor (id 1); lists page by 5.
 */
class CommentsJobsTest : CommentsTestBase() {

    private fun send(text: String) {
        comments().binding.commentTextInput.setText(text)
        comments().binding.sendButton.performClick()
    }

    @Test
    fun `the comments of a mod show with their replies and page in as the list scrolls`() {
        logIn("modder", "modder-pass")
        val cookie = cookie()
        (1..13).forEach { call("POST", "wp-json/wp/v2/post-comment", "cookie" to cookie, "post_id" to 101, "content" to "Comment $it", "parent" to 0) }
        openComments(101, 15)
        // Newest first: the last comment posted leads the first page of five.
        assertEquals(listOf("Comment 13", "Comment 12", "Comment 11", "Comment 10", "Comment 9"), items().take(5).map { it.commentText })
        // Fewer than 16 rows shows that not every page came in at once.
        assertTrue(items().size < 16)

        // Scrolling to the end brings in the last page: the oldest comments, the reply below its comment.
        idleUntil { recycler().scrollToPosition(items().size - 1); items().size == 16 }
        assertEquals(listOf("Comment 1", "Добавлен в подборку.", "Отличный ангар!", "Спасибо!"), items().takeLast(4).map { it.commentText })
        // The reply is set in below the comment it answers; a comment without replies is not.
        assertTrue(row("Спасибо!").paddingLeft > row("Отличный ангар!").paddingLeft)
        assertEquals(row("Отличный ангар!").paddingLeft, row("Добавлен в подборку.").paddingLeft)
    }

    @Test
    fun `a logged-out person is sent to log in, then posts a comment, and an empty one is refused`() {
        // A mainCommentsCount of 2 matches the two seeded top-level comments.
        openComments(101, 2)
        // When logged out, the input area is hidden and the login button is the way forward.
        assertFalse(comments().binding.commentTextInputBackground.isShown)
        comments().binding.loginButton.performClick()
        idleUntil { navController.currentDestination?.id == R.id.loginFragment }
        logIn("tester", "secret1")
        // Popping the login screen returns to the same comments screen, which must now show the
        // input.
        navController.popBackStack()
        idleUntil { currentFragment() is ru.valronor.feature.comments_page.presentation.CommentsFragment && comments().binding.commentTextInputBackground.isShown }

        send("Great mod")
        // The new comment must lead the list and carry the logged-in author's nickname.
        idleUntil { items().firstOrNull()?.let { it.commentText == "Great mod" && it.nickName == "Tester" } == true }
        assertTrue("Great mod" in serverComments(101))
        // A successful send leaves the input empty.
        assertEquals("", comments().binding.commentTextInput.text.toString())

        // The server refuses an empty comment, and the screen shows the error screen.
        send("")
        // An empty text goes to the server too, and its refusal moves the app to the error screen.
        idleUntil { navController.currentDestination?.id == R.id.errorFragment }
        val arguments = navController.currentBackStackEntry!!.arguments!!
        // Both arguments are compared as one pair, so a failure shows both values.
        assertEquals("400" to "newComment", arguments.getString("errorText") to arguments.getString("subText"))
    }

    @Test
    fun `a person replies to a comment, and a cancelled reply goes out as a comment`() {
        logIn("modder", "modder-pass")
        openComments(101, 2)
        // Replying to the first seeded comment fills the reply banner with its author's name.
        row("Отличный ангар!").view<View>(R.id.replyButton).performClick()
        assertEquals("Tester", comments().binding.replyCommentNameText.text.toString())
        send("Agreed")
        idleUntil { items().any { it.commentText == "Agreed" } }
        val reply = items().indexOfFirst { it.commentText == "Agreed" }
        // The new reply sits right below the seeded reply, after the reply already under the same
        // comment.
        assertEquals("Спасибо!", items()[reply - 1].commentText)
        assertTrue(items()[reply].childrenStatus)
        // After a send the reply banner is hidden again.
        assertFalse(comments().binding.replyCommentName.isShown)

        row("Добавлен в подборку.").view<View>(R.id.replyButton).performClick()
        assertTrue(comments().binding.replyCommentName.isShown)
        // Tapping the banner cancels the reply, so the next send goes out without a parent.
        comments().binding.replyCommentName.performClick()
        assertFalse(comments().binding.replyCommentName.isShown)
        send("Standalone")
        idleUntil { items().firstOrNull()?.commentText == "Standalone" }
        assertFalse(items().first().childrenStatus)
        assertTrue(serverComments(101).let { it.indexOf("Standalone") < it.indexOf("Agreed") && "\"comment_content\":\"Agreed\"" in it })
    }

    @Test
    fun `a person likes and dislikes a comment and its counts change`() {
        logIn("modder", "modder-pass")
        openComments(101, 2)
        row("Отличный ангар!").view<View>(R.id.likeButton).performClick()
        // The seeded comment has 3 likes, so one like shows 4.
        idleUntil { row("Отличный ангар!").view<TextView>(R.id.likeCount).text == "4" }
        row("Отличный ангар!").view<View>(R.id.dislikeButton).performClick()
        // One dislike brings its dislike count to 1; the server's stored counts are checked
        // afterwards.
        idleUntil { row("Отличный ангар!").view<TextView>(R.id.dislikeCount).text == "1" }
        assertTrue("\"CommentLikes\":4,\"CommentDislikes\":1" in serverComments(101))
    }

    @Test
    fun `a person deletes their own comment with its replies`() {
        logIn("tester", "secret1")
        openComments(101, 2)
        menuItem("Отличный ангар!", R.id.deleteComment)
        // Deleting the comment removes its reply with it, leaving only the other seeded comment.
        idleUntil { items().map { it.commentText } == listOf("Добавлен в подборку.") }
        assertFalse("Отличный ангар!" in serverComments(101))
    }

    @Test
    fun `a person reports a comment with a reason`() {
        logIn("tester", "secret1")
        openComments(101, 2)
        menuItem("Спасибо!", R.id.complainComment)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The third reason in the dialog (index 2) is picked, and the backend must record it as
        // insults.
        dialog.listView.performItemClick(dialog.listView.getChildAt(2), 2, 2)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both the recorded report and a toast, since either may come first.
        idleUntil { backend.reports.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(
            mapOf("type" to "comment", "id" to "2", "reason" to "insults", "name" to "Modder", "comment_text" to "Спасибо!"),
            backend.reports.single()
        )
        assertEquals(activity.getString(R.string.complaintSent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a person copies a comment's text and opens its author's profile`() {
        // Logged out here: copying and opening a profile need no login.
        openComments(101, 2)
        menuItem("Спасибо!", R.id.copyComment)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Спасибо!", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row("Спасибо!").view<View>(R.id.authorImageView).performClick()
        idleUntil { navController.currentDestination?.id == R.id.profileFragment }
        val arguments = navController.currentBackStackEntry!!.arguments!!
        // The profile opens as another person's, for the reply author's id 3.
        assertEquals(false, arguments.getBoolean("isUserAccount"))
        assertEquals(3, arguments.getInt("userId"))
    }
}
