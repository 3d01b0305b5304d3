/*
 * Converts the hangar DTO into the domain model field by field, building one Hangar each for the
 * lesta and wargaming entries with the same enabled flag, folder name and sc2 name.
 */
package ru.valronor.feature.current_mod_page.data.mapper

import ru.valronor.feature.current_mod_page.data.model.BlitzHangarDTO
import ru.valronor.feature.current_mod_page.domain.model.BlitzHangarModel

fun BlitzHangarDTO.toModel(): BlitzHangarModel {
    return BlitzHangarModel(
        lesta = BlitzHangarModel.Hangar(
            enabled = lesta.enabled,
            hangarFolderName = lesta.hangarFolderName,
            hangarSc2Name = lesta.hangarSc2Name
        ),
        wargaming = BlitzHangarModel.Hangar(
            enabled = wargaming.enabled,
            hangarFolderName = wargaming.hangarFolderName,
            hangarSc2Name = wargaming.hangarSc2Name
        )
    )
}
