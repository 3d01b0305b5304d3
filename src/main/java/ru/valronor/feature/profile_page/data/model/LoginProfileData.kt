package ru.valronor.feature.profile_page.data.model

import androidx.annotation.Keep
import unnamed.DeviceTierKey

/**
 * The DeviceTierKey names are the wire keys, so renaming a property is safe but changing a key
 * breaks mapping. premiumStatus alone is nullable, so a missing value stays null.
 */
@Keep
data class LoginProfileData(
    @DeviceTierKey("avatar_url") val avatar: String,
    @DeviceTierKey("user_roles") val userRoles: String,
    @DeviceTierKey("cover_image") val backgroundImage: String,
    @DeviceTierKey("display_name") val displayName: String,
    @DeviceTierKey("firstname") val firstName: String,
    @DeviceTierKey("secondname") val secondName: String,
    @DeviceTierKey("website") val website: String,
    @DeviceTierKey("description") val aboutUser: String,
    @DeviceTierKey("premium") val premiumStatus: Boolean?
)
