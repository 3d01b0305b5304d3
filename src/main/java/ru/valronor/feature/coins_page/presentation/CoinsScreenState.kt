/*
 * Models the three coins screen states. Error carries a message that may be null, and Content
 * wraps the domain CoinsScreenContent.
 */
package ru.valronor.feature.coins_page.presentation

import ru.valronor.feature.coins_page.domain.CoinsScreenContent

sealed interface CoinsScreenState {
    data class Content(
        val content: CoinsScreenContent,
    ) : CoinsScreenState

    object Loading : CoinsScreenState

    data class Error(
        val message: String?,
    ) : CoinsScreenState
}
