package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valronor.feature.login_page.data.LoginApi
import ru.valronor.feature.login_page.data.model.LoginDataResponse

@StabilityInferred(parameters = 0)
class LoginRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    suspend operator fun invoke(userName: String, password: String): LoginDataResponse = loginApi.login(userName, password).run {
        LoginDataResponse(body(), code())
    }
}
