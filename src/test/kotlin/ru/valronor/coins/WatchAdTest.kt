package ru.valronor.coins

import ru.valronor.testing.ProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.valronor.R
import ru.valronor.feature.coins_page.presentation.CoinsFragment
import ru.valronor.feature.coins_page.presentation.events.CoinsEvents

/** A rewarded ad for coins, signed and credited by the server; the next one waits. */
class WatchAdTest : ProgramTest() {

    @Test
    fun rewardedAdCreditsCoinsAndTheNextOneWaits() {
        launch()
        logIn("tester", "secret1")
        navController.navigate(R.id.coinsFragment)
        idleUntil { "120" in visibleTexts() }

        clickableWithText("10").click()

        idleUntil { "130" in visibleTexts() }
        assertEquals("You got 10 coins for the ad", ShadowToast.getTextOfLatestToast())
        assertEquals(130, coinsInfo()["user_coins"].asInt)
        // The button counts down to the next ad and takes no click meanwhile.
        assertFalse(clickable { it.matches(Regex("\\d\\d:\\d\\d")) }.enabled)

        // A reward reported again before the wait ends (as the ad's callback reports it) is refused by the server.
        (currentFragment() as CoinsFragment).viewModel.onEvent(CoinsEvents.GetReward)
        idleUntil { ShadowToast.getTextOfLatestToast().startsWith("The next ad is available in ") }
        assertEquals(130, coinsInfo()["user_coins"].asInt)
        assertTrue("130" in visibleTexts())
    }
}
