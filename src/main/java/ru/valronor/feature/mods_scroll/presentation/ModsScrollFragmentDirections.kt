/*
 * Builds the navigation actions the mods scroll screen can take: to an error screen, to a
 * categories dialog and to a mod page. The companion object's functions return NavDirections; the
 * error and mod page routes use private classes that pack their values into a Bundle, while the
 * dialog route carries no arguments.
 */
package ru.valronor.feature.mods_scroll.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.valronor.R
import ru.valronor.feature.error_screen.presentation.ErrorFragmentArgs

@StabilityInferred(parameters = 1)
class ModsScrollFragmentDirections {
    companion object {
        fun actionModsScrollFragmentToErrorFragment(
            errorText: String,
            subText: String,
            peviousFragment: Int = 0,
            bottomBarItem: Int = 0,
            disableToolAndNavigationBars: Boolean = false,
        ): NavDirections {
            return ModsScrollToErrorFragmentDirections(
                errorText,
                subText,
                peviousFragment,
                bottomBarItem,
                disableToolAndNavigationBars,
            )
        }

        /**
         * No arguments travel with this action, so ActionOnlyNavDirections supplies an empty
         * bundle.
         */
        fun actionModsScrollFragmentToCategoriesDialogFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_modsScrollFragment_to_categoriesDialogFragment)
        }

        fun actionModsScrollFragmentToModPageFragment(modId: Int): NavDirections {
            return ModsScrollToModPageFragmentDirections(modId)
        }
    }
}

private class ModsScrollToErrorFragmentDirections(
    errorText: String,
    subText: String,
    peviousFragment: Int,
    bottomBarItem: Int,
    disableToolAndNavigationBars: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_modsScrollFragment_to_errorFragment
    /**
     * The values are packed by ErrorFragmentArgs.toBundle, so the key names come from that class
     * and are not written here.
     */
    override val arguments: Bundle =
        ErrorFragmentArgs(errorText, subText, peviousFragment, bottomBarItem, disableToolAndNavigationBars).toBundle()
}

private class ModsScrollToModPageFragmentDirections(id: Int) : NavDirections {
    override val actionId: Int = R.id.action_modsScrollFragment_to_modPageFragment
    /**
     * The mod id is stored under the key "id", and the receiving screen must read that same key.
     */
    override val arguments: Bundle = Bundle().apply { putInt("id", id) }
}
