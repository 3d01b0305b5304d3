package ru.valronor.feature.profile_page.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names are the wire keys, so renaming a property is safe but changing a key
 * breaks mapping. premiumStatus alone is nullable, so a missing value stays null.
 */
@Keep
data class LoginProfileData(
    @SerializedName("avatar_url") val avatar: String,
    @SerializedName("user_roles") val userRoles: String,
    @SerializedName("cover_image") val backgroundImage: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("secondname") val secondName: String,
    @SerializedName("website") val website: String,
    @SerializedName("description") val aboutUser: String,
    @SerializedName("premium") val premiumStatus: Boolean?
)
