/*
 * Exercises the search screen: each test launches the app, opens search from the right button, and
 * reads the results as the post ids of the mod rows in the search list. One test runs three texts
 * in turn through both the search button and the keyboard's search action. It then scrolls to page
 * in more results, opens a mod and comes back to the same list. The other test checks that an
 * empty text is ignored from the keyboard but searched from the button.
 */
package ru.valronor.browse

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.valronor.R
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel

class SearchTest : BrowseTest() {

    private fun found() = items<ModItemViewModel>(R.id.searchRecyclerView).map { it.post }

    private fun openSearch() {
        launch()
        // The right button is waited on first; before it is on screen findViewById may return
        // null, which the safe call guards against.
        idleUntil { activity.findViewById<View>(R.id.rightButton)?.isShown == true }
        activity.findViewById<View>(R.id.rightButton).performClick()
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }
    }

    @Test
    fun eachTextFindsOnlyItsModsTheNextPageOnScrollATapOpensTheModAndBackReturns() {
        openSearch()
        val text = activity.findViewById<EditText>(R.id.searchText)
        val nothingFound = activity.findViewById<View>(R.id.noResult)
        text.setText("camouflage")
        activity.findViewById<View>(R.id.searchButton).performClick()
        idleUntil { found() == listOf(107, 108, 109) }

        // A new text shows only its own mods, and "Nothing found" only while it finds none
        text.setText("no such mod")
        // The keyboard's search action starts this search instead of the button, so both ways of
        // starting a search are covered.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { nothingFound.isShown }
        // No rows may be left from the previous text once nothing is found.
        assertEquals(emptyList<Int>(), found())
        text.setText("Blitz")
        activity.findViewById<View>(R.id.searchButton).performClick()

        // Six mods tell of Blitz: five on the first page, one on the second
        idleUntil { found().size >= 5 }
        assertFalse(nothingFound.isShown)
        val list = list(R.id.searchRecyclerView)
        // Scrolling to the last of the five first-page rows asks for the second page, so the five
        // found ids become six.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { found() == listOf(101, 108, 109, 110, 111, 112) }

        blankModPage()
        // Index 2 is the third found row, post 109 by the order checked above, which the mod page
        // must get as its id argument.
        tapRow(list, items<ModItemViewModel>(R.id.searchRecyclerView)[2], R.id.cardView)
        idleUntil { navController.currentDestination?.id == R.id.modPageFragment }
        assertEquals(109, navController.currentBackStackEntry!!.arguments!!.getInt("id"))

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController.currentDestination?.id == R.id.searchFragment && currentFragment()?.view != null }
        // After going back the same six results must show again, without a search being run by
        // hand.
        idleUntil { found() == listOf(101, 108, 109, 110, 111, 112) }
    }

    @Test
    fun anEmptyTextIsNotSearchedFromTheKeyboardButTheButtonListsAllMods() {
        openSearch()
        val text = activity.findViewById<EditText>(R.id.searchText)
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits a fixed second of wall-clock time, so that a search, had one started, would have
        // had time to fill the list before it is checked as empty.
        val later = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > later }
        assertEquals(emptyList<Int>(), found())

        activity.findViewById<View>(R.id.searchButton).performClick()
        idleUntil { found() == listOf(107, 106, 105, 104, 103) }
    }
}
