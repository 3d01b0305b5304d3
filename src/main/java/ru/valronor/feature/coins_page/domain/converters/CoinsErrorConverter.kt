/*
 * Maps raw server error strings to string resource ids; any message not in the map, including an
 * empty one, yields null.
 */
package ru.valronor.feature.coins_page.domain.converters

import ru.valronor.R

object CoinsErrorConverter {

    private val errorMessageIds = mapOf<String, Int>(
        "not_enough" to R.string.not_enough_error
    )

    fun convert(
        rawMessage: String
    ): Int? {
        return errorMessageIds[rawMessage]
    }
}
