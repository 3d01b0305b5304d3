/*
 * Pairs the optional mod model with the response's numeric code.
 */
package ru.valronor.feature.current_mod_page.data.model

import ru.valronor.feature.current_mod_page.domain.model.ModModel

data class ModDataResponse(
    val body: ModModel?,
    val code: Int
)
