package ru.valronor.feature.games_page.presentation

import androidx.navigation.NavDirections
import unnamed.ActionTabGamesToErrorFragment
import unnamed.ActionTabGamesToModsScrollFragment

class GamesFragmentDirections {
  companion object {
    public fun actionTabGamesToModsScrollFragment(tag: Int): NavDirections =
        ActionTabGamesToModsScrollFragment(tag)

    /**
     * The defaults of 0 and false apply when a caller leaves out the back target, the bottom bar
     * item or the bar-hiding flag.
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
