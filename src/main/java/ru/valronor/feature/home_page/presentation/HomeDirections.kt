/*
 * Navigation actions from the home tab. Each one pairs a navigation graph action id with the
 * Bundle that its destination reads.
 */
package ru.valronor.feature.home_page.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

data class ActionTabHomeToModPageFragment(val id: Int) : NavDirections {
    override val actionId: Int = R.id.action_tab_home_to_modPageFragment
    /**
     * Builds a new Bundle on each read. The key "id" has to match the argument name that the
     * destination declares.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putInt("id", id) }
}

data class ActionTabHomeToErrorFragment(
    val errorText: String,
    val subText: String,
    val peviousFragment: Int = 0,
    val bottomBarItem: Int = 0,
    val disableToolAndNavigationBars: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_tab_home_to_errorFragment
    /**
     * Delegates to ErrorFragmentArgs.toBundle, so the keys are the ones the error screen's
     * argument class reads. When a caller omits the last three values, 0, 0 and false are sent.
     */
    override val arguments: Bundle
        get() = ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
}
