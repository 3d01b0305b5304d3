/*
 * Pairs a parsed login body, null when absent, with its HTTP status code.
 */
package ru.valronor.feature.login_page.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class LoginDataResponse(
    val body: LoginData?,
    val code: Int
)
