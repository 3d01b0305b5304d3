/*
 * Pairs a mapped result list with its page count and HTTP status code.
 */
package ru.valronor.feature.search_page.data.model

import ru.valronor.feature.search_page.domain.model.SearchListModel

data class SearchResponseData(
    val body: List<SearchListModel>?,
    val pages: Int,
    val code: Int,
)
