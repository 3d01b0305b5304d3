/*
 * Carries the mapped favorites and the HTTP status; body is null when the response had none.
 */
package ru.valronor.feature.favorites_page.data.model

import ru.valronor.feature.favorites_page.domain.model.FavoritesListModel

data class FavoritesListResponseData (
    val body: List<FavoritesListModel>?,
    val code: Int
)
