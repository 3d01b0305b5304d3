/*
 * Pairs a mapped profile, null when absent, with the HTTP status code.
 */
package ru.valronor.feature.profile_page.data.model

import ru.valronor.feature.profile_page.domain.LoginProfileDataModel

data class LoginProfileResponse(
    val body: LoginProfileDataModel?,
    val code: Int
)
