package ru.valronor.feature.manager_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * updateTime stays a raw String; nothing here parses or checks its format.
 */
@Keep
data class ModsUpdatedAtData(
    @DeviceTierKey("id") val id: Int,
    @DeviceTierKey("update_time") val updateTime: String,
)
