/*
 * Checks that turning on the reward-on-install mode on the coins screen is stored, and still shows
 * as on after the screen is left and opened again. The switch is the first node with a toggle
 * state, and the stored preference is polled until it reads true.
 */
package ru.valronor.coins

import ru.valronor.testing.ProgramTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valronor.R
import ru.valronor.app.ValroNorApplication

/** The reward-on-install mode is switched on and stays on. */
class RewardModeTest : ProgramTest() {

    @Test
    fun rewardOnInstallModeIsSwitchedAndKept() {
        launch()
        logIn("tester", "secret1")
        navController.navigate(R.id.coinsFragment)
        idleUntil { "120" in visibleTexts() }

        modeSwitch().click()
        val preferences = (activity.application as ValroNorApplication).preferencesService
        idleUntil { runBlocking { preferences.getRewardedAdMode() } }

        // Popping and navigating again builds a fresh screen, so the switch state must come from
        // what was stored.
        navController.popBackStack()
        navController.navigate(R.id.coinsFragment)
        idleUntil { "120" in visibleTexts() }
        assertTrue(modeSwitch().config[SemanticsProperties.ToggleableState] == ToggleableState.On)
    }

    private fun modeSwitch() = semanticsNodes().first { SemanticsProperties.ToggleableState in it.config }
}
