/*
 * Sends a new password together with the code and e-mail in two forms of the same call. invoke
 * returns the bare status code, while setNewPassword wraps the outcome in a RequestResult.
 */
package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import retrofit2.HttpException
import ru.valronor.feature.login_page.data.LoginApi
import ru.valronor.feature.login_page.presentation.validate_code.RequestResult
import ru.valronor.feature.login_page.presentation.validate_code.RequestStatus
import ru.valronor.feature.login_page.presentation.validate_code.SetNewPasswordDto

@StabilityInferred(parameters = 0)
class SetNewPasswordRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    suspend operator fun invoke(
        code: String,
        password: String,
        email: String
    ): Int = loginApi.setNewPassword(code, password, email).code()

    /**
     * Sets the new password with the checked code; a refusal carries the server's answer as an
     * HttpException.
     */
    suspend fun setNewPassword(request: SetNewPasswordDto): RequestResult =
        loginApi.setNewPassword(request.code, request.password, request.email).run {
            // isSuccessful covers any 2xx status; any other status builds an HttpException from
            // this response, so the caller can read its code and error body.
            if (isSuccessful) RequestResult(RequestStatus.SUCCESSFUL) else RequestResult(RequestStatus.ERROR, HttpException(this))
        }
}
