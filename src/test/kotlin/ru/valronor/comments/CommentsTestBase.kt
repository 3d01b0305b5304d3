package ru.valronor.comments

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.comments_item.CommentsItemViewModel
import ru.valronor.feature.comments_page.presentation.CommentsFragment
import ru.valronor.testing.ProgramTest

/**
 * The comments jobs' steps: log in as the login screen would, open a mod's comments as the mod
 * page does, and find the rows and views that a person taps.
 */
abstract class CommentsTestBase : ProgramTest() {

    /** Calls the stand-in backend as any client does; the answer's body as text. */
    fun call(method: String, path: String, vararg query: Pair<String, Any>): String {
        val q = query.joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v.toString(), "UTF-8") }
        val connection = URL(backend.baseUrl + path + "?" + q).openConnection() as HttpURLConnection
        connection.requestMethod = method
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().readText()
    }

    /** The session cookie that the logged-in person's requests carry. */
    fun cookie(): String = runBlocking {
        (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService.getLoginCookie()!!
    }

    /** The texts of the comments of [post] that the server has, replies included. */
    fun serverComments(post: Int): String = call("GET", "wp-json/wp/v2/comments", "post" to post, "parent" to 0, "per_page" to 100)

    /**
     * Starts the program and opens the comments of [post] by the mod page's navigation
     * (the comments destination with its post and top-level comment count).
     */
    fun openComments(post: Int, mainCommentsCount: Int): CommentsFragment {
        launch()
        // The login, profile and error screens are other parts' screens: a blank screen stands in
        // for each, so that the navigation to them (and its arguments) can be checked.
        listOf(R.id.loginFragment, R.id.profileFragment, R.id.errorFragment).forEach {
            (navController.graph.findNode(it) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
        navController.navigate(R.id.commentsFragment, bundleOf("post" to post, "mainCommentsCount" to mainCommentsCount))
        idleUntil { items().isNotEmpty() && items().none { it.nickName.isEmpty() } }
        return comments()
    }

    fun comments() = currentFragment() as CommentsFragment

    fun recycler(): RecyclerView = comments().binding.commentsRecyclerView

    /** The rows the list holds, in order (laid out or not). */
    fun items(): List<CommentsItemViewModel> =
        (recycler().adapter as CompositeAdapter).currentList.filterIsInstance<CommentsItemViewModel>()

    /** The row on screen that shows [text], scrolled into view. */
    fun row(text: String): View {
        val position = items().indexOfFirst { it.commentText == text }
        check(position >= 0) { "no comment \"$text\" in ${items().map { it.commentText }}" }
        recycler().scrollToPosition(position)
        var row: View? = null
        idleUntil {
            row = recycler().findViewHolderForAdapterPosition(position)?.itemView
            row?.findViewById<TextView>(R.id.commentTextView)?.text == text
        }
        return row!!
    }

    fun <T : View> View.view(id: Int): T = findViewById(id)

    /** Taps the row of [text]; the comment menu that it opens. */
    fun menu(text: String): PopupMenu {
        row(text).performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /** Taps the row of [text] and then the comment menu's item [itemId]. */
    fun menuItem(text: String, itemId: Int) {
        val popup = menu(text)
        val item = popup.menu.findItem(itemId)
        assertTrue(item.isVisible)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

}
