package ru.valronor.feature.current_mod_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * Holds one flag per client, lesta and wargaming, each read from its own same-named key.
 */
@Keep
data class MicropatchStatusDTO(
    @DeviceTierKey("lesta") val lesta: Boolean,
    @DeviceTierKey("wargaming") val wargaming: Boolean,
)
