/*
 * Tests the error screen that appears when a load fails because the stub backend is stopped. Try
 * again goes back to the previous screen, which loads again once the server is back. When there is
 * no screen to go back to, as after a failed search, try again ends the activity.
 */
package ru.valronor.browse

import android.view.View
import android.widget.EditText
import java.net.URI
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.common.coreui.view.game_item.GameItemViewModel
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel
import ru.valronor.stubs.backend.BackendServer

class ErrorScreenTest : BrowseTest() {

    /**
     * Taps the game button of the first row in the games list.
     */
    private fun openBlitz() =
        tapRow(list(R.id.gamesRecyclerView), items<GameItemViewModel>(R.id.gamesRecyclerView)[0], R.id.gameButton)

    @Test
    fun aFailedLoadShowsTheErrorScreenAndTryAgainGoesBackAndLoadsAgain() {
        launch()
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { items<GameItemViewModel>(R.id.gamesRecyclerView).size == 4 }

        // The port is kept so that the server can restart at the same address.
        val port = URI(backend.baseUrl).port
        backend.stop()
        openBlitz()
        idleUntil { navController.currentDestination?.id == R.id.errorFragment && "Something went wrong" in visibleTexts() }
        assertTrue("An unknown error occurred. Please try again." in visibleTexts())

        backend = BackendServer.start(port)
        activity.findViewById<View>(R.id.tryAgainButton).performClick()
        // Try again pops back to the games tab, which shows its games again.
        idleUntil { navController.currentDestination?.id == R.id.tab_games && "Блиц" in visibleTexts() }
        openBlitz()
        // With the server back, the game's mods list must load its five mods.
        idleUntil { currentFragment()?.view?.findViewById<View>(R.id.modsScrollRecyclerView) != null && items<ModItemViewModel>(R.id.modsScrollRecyclerView).size == 5 }
    }

    @Test
    fun aFailedSearchHidesTheBottomBarAndTryAgainWithNoScreenToGoBackToEndsTheProgram() {
        launch()
        idleUntil { activity.findViewById<View>(R.id.rightButton)?.isShown == true }
        activity.findViewById<View>(R.id.rightButton).performClick()
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }
        backend.stop()
        activity.findViewById<EditText>(R.id.searchText).setText("Blitz")
        activity.findViewById<View>(R.id.searchButton).performClick()
        idleUntil { navController.currentDestination?.id == R.id.errorFragment && "Something went wrong" in visibleTexts() }
        // The error screen reached from a search hides the bottom bar.
        assertFalse(activity.findViewById<View>(R.id.navigationBar).isShown)

        activity.findViewById<View>(R.id.tryAgainButton).performClick()
        // No wait is needed here, because try again finishes the activity within the click.
        assertTrue(activity.isFinishing)
    }
}
