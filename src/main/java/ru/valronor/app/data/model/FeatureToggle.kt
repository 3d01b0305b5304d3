package ru.valronor.app.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Kept so the coins key still maps after shrinking.
 */
@Keep
internal data class FeatureToggle(

    @DeviceTierKey("coins")
    val coins: Boolean,
    )
