/*
 * Builds the navigation action from the favorites screen to the mod page, carrying the mod id as
 * an Int under the key "id" in the arguments Bundle.
 */
package ru.valronor.feature.favorites_page.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R

class FavoritesFragmentDirections private constructor() {
    private data class ModPageNavDirections(
        val id: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_favoritesFragment_to_modPageFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("id", id)
            }
    }

    companion object {
        fun actionFavoritesFragmentToModPageFragment(
            id: Int
        ): NavDirections = ModPageNavDirections(id)
    }
}
