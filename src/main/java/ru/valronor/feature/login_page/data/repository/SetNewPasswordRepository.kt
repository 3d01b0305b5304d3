package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valronor.feature.login_page.data.LoginApi

@StabilityInferred(parameters = 0)
class SetNewPasswordRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    suspend operator fun invoke(
        code: String,
        password: String,
        email: String
    ): Int = loginApi.setNewPassword(code, password, email).code()
}
