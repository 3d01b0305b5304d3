/*
 * Builds NavDirections for the games tab's two navigation actions, each pairing an action id with
 * an argument Bundle. Callers use only the companion factories; the classes that implement them
 * are private.
 */
package ru.valronor.feature.games_page.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

class GamesFragmentDirections {
  companion object {
    public fun actionTabGamesToModsScrollFragment(tag: Int): NavDirections =
        ActionTabGamesToModsScrollFragment(tag)

    /**
     * The defaults give 0 for both ids and false for the bars flag when a caller leaves them out.
     */
    public fun actionTabGamesToErrorFragment(
      errorText: String,
      subText: String,
      peviousFragment: Int = 0,
      bottomBarItem: Int = 0,
      disableToolAndNavigationBars: Boolean = false
    ): NavDirections = ActionTabGamesToErrorFragment(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars)
  }
}

private class ActionTabGamesToModsScrollFragment(tag: Int) : NavDirections {
  override val actionId: Int = R.id.action_tab_games_to_modsScrollFragment
  /**
   * The destination must read the game id under the key "tag".
   */
  override val arguments: Bundle = Bundle().apply { putInt("tag", tag) }
}

private class ActionTabGamesToErrorFragment(
  errorText: String,
  subText: String,
  peviousFragment: Int,
  bottomBarItem: Int,
  disableToolAndNavigationBars: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_tab_games_to_errorFragment
  /**
   * ErrorFragmentArgs.toBundle writes the bundle, so its keys match what the error screen parses.
   */
  override val arguments: Bundle =
      ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
}
