/*
 * Describes one installed mod as a serializable record.
 */
package ru.valronor.common.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent title_en decodes as null and absent updatedAt as 0.
 */
@Serializable
data class InstalledModModel(
    val id: Int,
    val title: String,
    @SerialName("title_en")
    val titleEn: String? = null,
    val path: String,
    val size: Long,
    val files: Set<String>,
    val enabled: Boolean,
    val updatedAt: Long = 0L
)
