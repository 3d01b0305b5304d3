/*
 * Builds the NavDirections for the three actions that leave the More tab. Each one is an
 * ActionOnlyNavDirections carrying just an action id and no arguments, which MoreFragment hands to
 * findNavController().navigate.
 */
package ru.valronor.feature.more_page.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.valronor.R

class MoreFragmentDirections private constructor() {
    companion object {
        fun actionTabMoreToPremiumFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tab_more_to_premiumFragment)

        fun actionTabMoreToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tab_more_to_settingsFragment)

        fun actionTabMoreToShizukuHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tab_more_to_shizukuHelpFragment)
    }
}
