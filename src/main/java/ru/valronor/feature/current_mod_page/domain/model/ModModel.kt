/*
 * Holds everything shown for one mod as a single value: text and image strings, author, counters,
 * categories, platform and compatibility flags, and nested link and hangar data; modsModel is an
 * empty list unless one is supplied.
 */
package ru.valronor.feature.current_mod_page.domain.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class; gameCode and separatedBlitzLinks
 * are var and part of equals and hashCode, so changing them changes both results.
 */
@Keep
data class ModModel(
    val title: String,
    val titleEn: String?,
    val mainImage: String,
    val description: String,
    val images: String,
    val author: String,
    val authorAvatar: String,
    val authorId: Int,
    val rating: String,
    val size: String,
    val link: String,
    val views: String,
    val comments: String,
    val modLink: String,
    val lastCommentText: String,
    val lastCommentAuthor: String,
    val lastCommentAuthorAvatar: String,
    val categories: List<String>,
    val id: Int,
    val date: String,
    val isPcMod: Boolean,
    val mainCommentCount: Int,
    var gameCode: Int,
    var separatedBlitzLinks: SeparatedBlitzLinks?,
    val blitzHangarModel: BlitzHangarModel?,
    val micropatchStatus: MicropatchStatus,
    val moddedAPKRequired: Boolean,
    val sDLC1080p: Boolean,
    val sDLC: Boolean,
    val unsupportedSight: Boolean,
    val updatedAt: Long,
    /**
     * The builds of the modded game that the mod is made for (none for most mods).
     */
    val modsModel: List<ModsModel> = emptyList(),
)
