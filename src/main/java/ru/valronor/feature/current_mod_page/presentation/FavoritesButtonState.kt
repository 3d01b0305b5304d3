package ru.valronor.feature.current_mod_page.presentation

import androidx.annotation.DrawableRes

/**
 * What the favourite button shows: a running request ([isLoading]), whether it takes a tap, and
 * its icon (a filled heart for a favourite).
 */
data class FavoritesButtonState(
    val isLoading: Boolean,
    val isClickable: Boolean,
    @DrawableRes val iconResource: Int,
)
