/*
 * Drives the games tab end to end: each test launches the app, opens the games list and waits for
 * its four game rows. It then checks the ad rows and the tap that moves to a game's mods page. The
 * game ids are checked in order, and a tap passes the tapped game's id to the mods page as its tag
 * argument. With premium on, neither the games list nor the mods list holds an ad banner row.
 */
package ru.valronor.browse

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel
import ru.valronor.common.coreui.view.game_item.GameItemViewModel
import ru.valronor.common.coreui.view.mod_item.ModItemViewModel

class GamesTest : BrowseTest() {

    @Test
    fun theGamesShowAndATapOpensThatGamesMods() {
        launch()
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { items<GameItemViewModel>(R.id.gamesRecyclerView).size == 4 }
        assertEquals(listOf(213, 222, 268, 269), items<GameItemViewModel>(R.id.gamesRecyclerView).map { it.gameId })
        assertEquals(1, items<AdBannerViewModel>(R.id.gamesRecyclerView).size)
        idleUntil { "Блиц" in visibleTexts() }

        // Index 1 is the second game, id 222 by the order asserted above, so the mods page must
        // receive 222 as its tag argument.
        val summer = items<GameItemViewModel>(R.id.gamesRecyclerView)[1]
        tapRow(list(R.id.gamesRecyclerView), summer, R.id.gameButton)
        idleUntil { navController.currentDestination?.id == R.id.modsScrollFragment }
        assertEquals(222, navController.currentBackStackEntry!!.arguments!!.getInt("tag"))
        idleUntil { "Летний лагерь [18+]" in visibleTexts() }
    }

    @Test
    fun withPremiumTheGamesAndAGamesModsHaveNoAds() {
        logIn("valronor", "admin-pass")
        launch()
        // The home tab reads the premium status from the account and stores it
        idleUntil { runBlocking { (activity.application as ValroNorApplication).preferencesService.getPremiumStatus() } == "true" }
        // The tab is opened only once the stored status reads true, so the ad check below does not
        // race the status being stored.
        activity.findViewById<View>(R.id.tab_games).performClick()
        idleUntil { items<GameItemViewModel>(R.id.gamesRecyclerView).size == 4 }
        assertTrue(items<AdBannerViewModel>(R.id.gamesRecyclerView).isEmpty())

        tapRow(list(R.id.gamesRecyclerView), items<GameItemViewModel>(R.id.gamesRecyclerView)[0], R.id.gameButton)
        idleUntil { navController.currentDestination?.id == R.id.modsScrollFragment && items<ModItemViewModel>(R.id.modsScrollRecyclerView).size >= 5 }
        assertTrue(items<AdBannerViewModel>(R.id.modsScrollRecyclerView).isEmpty())
    }
}
