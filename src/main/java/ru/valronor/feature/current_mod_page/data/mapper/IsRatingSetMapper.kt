/*
 * Maps nullable rating-status data to the domain model by carrying over status; a null receiver
 * yields null.
 */
package ru.valronor.feature.current_mod_page.data.mapper

import ru.valronor.feature.current_mod_page.data.model.IsRatingSetData
import ru.valronor.feature.current_mod_page.domain.model.IsRatingSetModel

fun IsRatingSetData?.toModel(): IsRatingSetModel? = this?.let {
    IsRatingSetModel(
        status = it.status
    )
}
