package ru.valronor.feature.manager_page.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.valronor.R

class ManagerFragmentDirections {

    companion object {

        /**
         * Builds the navigation action to the mod page, carrying the given id as its argument.
         */
        fun actionTabManagerToModPageFragment(id: Int): NavDirections =
            ActionTabManagerToModPage(id)
    }
}

/**
 * The manager tab's action to the mod page, with the mod's id as the page's "id" argument.
 */
data class ActionTabManagerToModPage(val id: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_tab_manager_to_modPageFragment
    override val arguments: Bundle get() = bundleOf("id" to id)
}
