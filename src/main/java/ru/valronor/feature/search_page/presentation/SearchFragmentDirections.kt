package ru.valronor.feature.search_page.presentation

import androidx.navigation.NavDirections

class SearchFragmentDirections private constructor() {
  companion object {
    /**
     * peviousFragment and bottomBarItem default to 0. SearchFragment sets only the error texts and
     * disableToolAndNavigationBars.
     */
    fun actionSearchFragmentToErrorFragment(
      errorText: String,
      subText: String,
      peviousFragment: Int = 0,
      bottomBarItem: Int = 0,
      disableToolAndNavigationBars: Boolean = false,
    ): NavDirections = ActionSearchFragmentToErrorFragment(errorText, subText, peviousFragment,
        bottomBarItem, disableToolAndNavigationBars)

    /**
     * id becomes the argument of the mod page destination.
     */
    fun actionSearchFragmentToModPageFragment(id: Int): NavDirections =
        ActionSearchFragmentToModPageFragment(id)
  }
}
