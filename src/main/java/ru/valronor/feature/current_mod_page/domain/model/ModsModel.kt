package ru.valronor.feature.current_mod_page.domain.model

import androidx.annotation.Keep

/**
 * A build of the modded game that a mod needs: its version and where its two editions download.
 */
@Keep
data class ModsModel(
    val appVersion: Int,
    val mcblitzDownloadUrl: String,
    val netwgDownloadUrl: String,
)
