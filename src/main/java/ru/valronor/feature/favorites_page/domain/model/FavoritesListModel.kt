/*
 * Holds a single favorites entry as its post string.
 */
package ru.valronor.feature.favorites_page.domain.model

data class FavoritesListModel(
    val post: String
)
