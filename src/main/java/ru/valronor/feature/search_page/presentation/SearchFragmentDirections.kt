/*
 * Builds NavDirections for the two actions that leave the search screen. The error-screen action
 * packs its arguments through ErrorFragmentArgs.toBundle, and the mod-page action puts the id
 * under the key "id". Each object pairs a navigation action id with its argument Bundle.
 */
package ru.valronor.feature.search_page.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

class SearchFragmentDirections private constructor() {
  companion object {
    /**
     * If callers omit them, peviousFragment and bottomBarItem default to 0 and
     * disableToolAndNavigationBars defaults to false.
     */
    fun actionSearchFragmentToErrorFragment(
      errorText: String,
      subText: String,
      peviousFragment: Int = 0,
      bottomBarItem: Int = 0,
      disableToolAndNavigationBars: Boolean = false,
    ): NavDirections = ActionSearchFragmentToErrorFragment(errorText, subText, peviousFragment,
        bottomBarItem, disableToolAndNavigationBars)

    fun actionSearchFragmentToModPageFragment(id: Int): NavDirections =
        ActionSearchFragmentToModPageFragment(id)
  }
}

private class ActionSearchFragmentToErrorFragment(
  errorText: String,
  subText: String,
  peviousFragment: Int,
  bottomBarItem: Int,
  disableToolAndNavigationBars: Boolean,
) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_errorFragment
  /**
   * The Bundle is built once, when the direction object is constructed.
   */
  override val arguments: Bundle =
      ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
}

private class ActionSearchFragmentToModPageFragment(id: Int) : NavDirections {
  override val actionId: Int = R.id.action_searchFragment_to_modPageFragment
  /**
   * The receiving destination reads the id by this key name.
   */
  override val arguments: Bundle = Bundle().apply { putInt("id", id) }
}
