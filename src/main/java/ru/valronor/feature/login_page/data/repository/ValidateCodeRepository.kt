/*
 * Checks a code against an e-mail. invoke returns the bare status code, while restorePassword
 * wraps the outcome in a RequestResult.
 */
package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import retrofit2.HttpException
import ru.valronor.feature.login_page.data.LoginApi
import ru.valronor.feature.login_page.presentation.validate_code.RequestResult
import ru.valronor.feature.login_page.presentation.validate_code.RequestStatus
import ru.valronor.feature.login_page.presentation.validate_code.RestorePasswordDto

@StabilityInferred(parameters = 0)
class ValidateCodeRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    /**
     * Takes the code before the e-mail, but passes them to validateCode in the API's order, e-mail
     * first.
     */
    suspend operator fun invoke(
        code: String,
        email: String
    ): Int = loginApi.validateCode(email, code).code()

    /**
     * Checks the e-mailed code; a refusal carries the server's answer as an HttpException.
     */
    suspend fun restorePassword(request: RestorePasswordDto): RequestResult =
        loginApi.validateCode(request.email, request.code).run {
            // Non-2xx answers become ERROR with an HttpException holding this response; a 2xx
            // answer gives SUCCESSFUL with no error.
            if (isSuccessful) RequestResult(RequestStatus.SUCCESSFUL) else RequestResult(RequestStatus.ERROR, HttpException(this))
        }
}
