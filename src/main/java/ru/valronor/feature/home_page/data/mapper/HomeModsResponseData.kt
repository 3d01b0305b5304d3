package ru.valronor.feature.home_page.data.mapper

import ru.valronor.feature.home_page.domain.model.HomeModsListModel

/**
 * Holds the mapped list, null when there is no body, next to the HTTP status code.
 */
data class HomeModsResponseData(
    val body: List<HomeModsListModel>?,
    val code: Int
)
