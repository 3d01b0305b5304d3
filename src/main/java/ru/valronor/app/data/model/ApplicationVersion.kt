package ru.valronor.app.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Kept so the mapped field names survive code shrinking.
 */
@Keep
internal data class ApplicationVersion(

    @DeviceTierKey("currentAppVersion")
    val lastVersion: Int,

    @DeviceTierKey("minimalAppVersion")
    val minimalVersion: Int,

    )
