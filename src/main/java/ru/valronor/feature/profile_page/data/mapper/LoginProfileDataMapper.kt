/*
 * Maps a nullable profile response to the domain model, giving null for null input and otherwise
 * copying the fields, with userRoles split on commas, so a,b becomes [a, b].
 */
package ru.valronor.feature.profile_page.data.mapper

import ru.valronor.feature.profile_page.data.model.LoginProfileData
import ru.valronor.feature.profile_page.domain.LoginProfileDataModel

fun LoginProfileData?.toModel(): LoginProfileDataModel? = this?.let {
    LoginProfileDataModel(
        avatar = it.avatar,
        userRoles = it.userRoles.split(","),
        backgroundImage = it.backgroundImage,
        displayName = it.displayName,
        firstName = it.firstName,
        website = it.website,
        secondName = it.secondName,
        aboutUser = it.aboutUser,
        premiumStatus = it.premiumStatus
    )
}
