/*
 * Pairs the optional rating-status model with the response's numeric code.
 */
package ru.valronor.feature.current_mod_page.data.model

import ru.valronor.feature.current_mod_page.domain.model.IsRatingSetModel

data class IsRatingSetResponse(
    val body: IsRatingSetModel?,
    val code: Int
)
