package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

@Keep
data class IsRatingSetData(
    @DeviceTierKey("status") val status: Boolean,
)
