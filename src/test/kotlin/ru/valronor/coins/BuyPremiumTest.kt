package ru.valronor.coins

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R

/** Job 3: premium bought with coins; too few coins tell how many are missing. */
class BuyPremiumTest : CoinsProgramTest() {

    @Test
    fun premiumForCoinsLowersTheBalanceAndTurnsPremiumOn() {
        launch()
        logIn("tester", "secret1")
        navController.navigate(R.id.coinsFragment)
        idleUntil { "120" in visibleTexts() }

        clickableWithText("50").click()
        idleUntil { "70" in visibleTexts() }
        assertTrue("Premium is active" in visibleTexts())
        assertEquals("Premium bought", ShadowToast.getTextOfLatestToast())
        assertTrue(coinsInfo()["is_premium_activated"].asBoolean)
    }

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
