/*
 * Calls the reset-password endpoint for the given e-mail and returns only the HTTP status code,
 * discarding the body.
 */
package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valronor.feature.login_page.data.LoginApi

@StabilityInferred(parameters = 0)
class RestorePasswordRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    suspend operator fun invoke(email: String): Int = loginApi.restorePassword(email).code()
}
