package ru.valronor.app.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Kept for mapping; all three versions are read as Long values.
 */
@Keep
internal data class TbValroNorEdition(

    @DeviceTierKey("appVersion")
    val appVersion: Long,

    @DeviceTierKey("sharedServiceVersion")
    val sharedServiceVersion: Long,

    @DeviceTierKey("gameVersion")
    val gameVersion: Long,

    )
