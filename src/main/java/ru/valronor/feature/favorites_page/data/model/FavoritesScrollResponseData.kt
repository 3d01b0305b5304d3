/*
 * Holds one page of mapped cards, the total page count and the HTTP status; body may be null.
 */
package ru.valronor.feature.favorites_page.data.model

import ru.valronor.feature.favorites_page.domain.model.FavoritesScrollListModel

data class FavoritesScrollResponseData(
    val body: List<FavoritesScrollListModel>?,
    val pages: Int,
    val code: Int
)
