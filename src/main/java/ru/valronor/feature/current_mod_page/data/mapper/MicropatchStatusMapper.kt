/*
 * Copies the lesta and wargaming micropatch flags from the DTO into a MicropatchStatus domain
 * object.
 */
package ru.valronor.feature.current_mod_page.data.mapper

import ru.valronor.feature.current_mod_page.data.model.MicropatchStatusDTO
import ru.valronor.feature.current_mod_page.domain.model.MicropatchStatus

fun MicropatchStatusDTO.toModel() = MicropatchStatus(
    lesta = lesta,
    wargaming = wargaming
)
