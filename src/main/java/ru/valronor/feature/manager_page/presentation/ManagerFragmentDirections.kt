package ru.valronor.feature.manager_page.presentation

import androidx.navigation.NavDirections
import unnamed.ActionTabManagerToModPage

class ManagerFragmentDirections {

    companion object {

        /**
         * Builds the navigation action to the mod page, carrying the given id as its argument.
         */
        fun actionTabManagerToModPageFragment(id: Int): NavDirections =
            ActionTabManagerToModPage(id)
    }
}
