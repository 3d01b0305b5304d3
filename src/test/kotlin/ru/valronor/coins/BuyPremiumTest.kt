/*
 * Checks buying premium with coins on the coins screen, against the account data the backend
 * holds. One test spends 50 of 120 coins and expects 70 left, a toast, the server's premium flag
 * and a home list without ad banners. The other asks for a 100-coin offer with 5 coins and expects
 * a toast naming the 95 missing and an unchanged balance.
 */
package ru.valronor.coins

import ru.valronor.testing.ProgramTest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.coreui.view.ad_banner.AdBannerViewModel

/** Premium bought with coins; too few coins tell how many are missing. */
class BuyPremiumTest : ProgramTest() {

    @Test
    fun premiumForCoinsLowersTheBalanceAndTurnsPremiumOn() {
        launch()
        logIn("tester", "secret1")
        // The home list must first show an ad banner, so the later check that banners are gone
        // compares against a list that had one.
        idleUntil { homeItems().any { it is AdBannerViewModel } }
        navController.navigate(R.id.coinsFragment)
        idleUntil { "120" in visibleTexts() }

        clickableWithText("50").click()
        idleUntil { "70" in visibleTexts() }
        assertTrue("Premium is active" in visibleTexts())
        assertEquals("Premium bought", ShadowToast.getTextOfLatestToast())
        assertTrue(coinsInfo()["is_premium_activated"].asBoolean)

        // The home tab reads the premium status again and drops its ads.
        activity.findViewById<View>(R.id.tab_home).performClick()
        // Waiting for exactly six rows gives the home list time to be rebuilt before the banner
        // check reads it.
        idleUntil { navController.currentDestination?.id == R.id.tab_home && homeItems().size == 6 }
        assertTrue(homeItems().none { it is AdBannerViewModel })
    }

    private fun homeItems() = (activity.findViewById<RecyclerView>(R.id.homePageRecyclerView).adapter as CompositeAdapter).currentList

    @Test
    fun tooFewCoinsShowWhatIsMissing() {
        launch()
        logIn("modder", "modder-pass")
        navController.navigate(R.id.coinsFragment)
        idleUntil { "5" in visibleTexts() }

        clickableWithText("100").click()

        idleUntil { ShadowToast.getTextOfLatestToast() == "You need 95 more coins" }
        assertEquals(5, coinsInfo()["user_coins"].asInt)
    }
}
