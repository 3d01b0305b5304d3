/*
 * Tests the favourites page against the stub backend: loading page by page, removal from the list
 * and from the server, opening a mod, and a removal that fails while the server is down. Each test
 * logs in, launches the app and opens the page with the home tool bar's second button. The post
 * helper changes and reads favourites directly on the server, outside the app, using the session
 * cookie taken from the app's preferences.
 */
package ru.valronor.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.feature.favorites_page.presentation.FavoritesFragment

class FavoritesTest : AccountTest() {

    private val list get() = view(R.id.modsScrollRecyclerView) as RecyclerView

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    /**
     * The post id of the row at position; the cast fails when the entry there is not a
     * ModItemViewModel.
     */
    private fun postAt(position: Int) = ((list.adapter as CompositeAdapter).currentList[position] as ModItemViewModel).post

    private fun preferences() = (RuntimeEnvironment.getApplication() as ValroNorApplication).preferencesService

    /** The server's answer to a POST of [path] with the session's cookie. */
    private fun post(path: String): String {
        // The cookie is URL-encoded because it goes into the query string, and it is appended with
        // "&", so path must already contain a query.
        val cookie = java.net.URLEncoder.encode(runBlocking { preferences().getLoginCookie() }, "UTF-8")
        val connection = URL("${backend.baseUrl}$path&cookie=$cookie").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun showsTheFavouritesPageByPageRemovesOneAndOpensAMod() {
        logIn("tester", "secret1")
        // tester keeps 101 and 104; four more make two pages of five.
        listOf(102, 103, 105, 106).forEach { post("wp-json/wp/v2/add_featured?post_id=$it") }
        launch()
        clickHomeToolBar(R.id.secondButton)
        // Five rows are the first page; scrolling to the last of them makes the list load the next
        // page, which holds the sixth favourite.
        idleUntil { currentFragment() is FavoritesFragment && list.adapter?.itemCount == 5 }
        list.scrollToPosition(4)
        idleUntil { list.adapter?.itemCount == 6 }

        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val removed = postAt(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteFromFavoritesButton).performClick()
        idleUntil { list.adapter?.itemCount == 5 }
        // The server's favourites must no longer contain the removed id in quotes; the "x=1" query
        // exists only so that post can append its cookie with "&".
        assertFalse("\"$removed\"" in post("wp-json/wp/v2/featured_info?x=1"))

        // The mod page has its own tests: only the navigation to it is checked here, so a blank one stands in.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".ModPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val opened = postAt(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { navController.currentDestination?.id == R.id.modPageFragment }
        // Tapping the row passes the mod's post id to the mod page destination as its "id"
        // argument.
        assertEquals(opened, navController.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun aRemovalThatFailsLeavesTheListShownAndRemovingWorksAgain() {
        logIn("tester", "secret1")
        launch()
        clickHomeToolBar(R.id.secondButton)
        idleUntil { currentFragment() is FavoritesFragment && list.findViewHolderForAdapterPosition(0) != null }
        val count = list.adapter!!.itemCount
        // The server is unreachable for the first removal, and back on the same address for the second
        val port = URL(backend.baseUrl).port
        // With the server stopped, the next removal's request fails.
        backend.stop()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteFromFavoritesButton).performClick()
        idleUntil { list.isShown && list.findViewHolderForAdapterPosition(0) != null }
        // A failed removal keeps every row in the list.
        assertEquals(count, list.adapter!!.itemCount)
        backend = ru.valronor.stubs.backend.BackendServer.start(port)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteFromFavoritesButton).performClick()
        // Once the server is back, the second removal goes through and drops exactly one row.
        idleUntil { list.adapter?.itemCount == count - 1 }
    }
}
