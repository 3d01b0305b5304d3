package ru.valronor.feature.manager_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * titleEn defaults to null, so it may be omitted; id and fixedTitle are required.
 */
@Keep
data class ModTitleData(
    @DeviceTierKey("id") val id: Int,
    @DeviceTierKey("fixedTitle") val fixedTitle: String,
    @DeviceTierKey("title_en") val titleEn: String? = null,
)
