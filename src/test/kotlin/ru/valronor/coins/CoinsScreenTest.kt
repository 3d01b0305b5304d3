/*
 * Checks that the coins screen shows a server error for a stored expired token, then loads after a
 * real login and a press of the first clickable Compose node. Once loaded, the balance of 120 and
 * every offer with its length must show.
 */
package ru.valronor.coins

import ru.valronor.testing.ProgramTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.app.ValroNorApplication

/** The coins screen (a destination of the graph, opened by its id) loads, fails and retries. */
class CoinsScreenTest : ProgramTest() {

    @Test
    fun showsBalanceRewardAndOffersAndRetriesAfterAnError() {
        launch()
        val preferences = (activity.application as ValroNorApplication).preferencesService
        runBlocking {
            preferences.setUserToken("tester|expired")
            preferences.setUserId(2)
        }
        navController.navigate(R.id.coinsFragment)
        idleUntil { "Server error. Please try again later." in visibleTexts() }

        logIn("tester", "secret1")
        semanticsNodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }.click()

        idleUntil { "120" in visibleTexts() }
        // The visible texts are passed as the assertion message, so a failure shows what the
        // screen held.
        assertTrue(visibleTexts().toString(), visibleTexts().containsAll(listOf("10", "3 days", "50", "1 month", "100", "Best offer")))
    }
}
