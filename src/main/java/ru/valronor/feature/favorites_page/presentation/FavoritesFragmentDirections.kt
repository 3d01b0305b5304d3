package ru.valronor.feature.favorites_page.presentation

import androidx.navigation.NavDirections
import unnamed.ModPageNavDirections

/**
 * Only exposes the navigation action; instances cannot be created.
 */
class FavoritesFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the mod page for the given mod id.
         */
        fun actionFavoritesFragmentToModPageFragment(
            id: Int
        ): NavDirections = ModPageNavDirections(id)
    }
}
