/*
 * Builds NavDirections for the home tab's two actions. One goes to a mod page by Int id. The other
 * goes to the error screen, where the previous fragment and bottom bar item default to 0 and the
 * bars stay enabled.
 */
package ru.valronor.feature.home_page.presentation

import androidx.navigation.NavDirections

class HomeFragmentDirections private constructor() {
  companion object {
    public fun actionTabHomeToModPageFragment(id: Int): NavDirections =
        ActionTabHomeToModPageFragment(id)

    public fun actionTabHomeToErrorFragment(
      errorText: String,
      subText: String,
      peviousFragment: Int = 0,
      bottomBarItem: Int = 0,
      disableToolAndNavigationBars: Boolean = false,
    ): NavDirections = ActionTabHomeToErrorFragment(errorText, subText, peviousFragment,
        bottomBarItem, disableToolAndNavigationBars)
  }
}
