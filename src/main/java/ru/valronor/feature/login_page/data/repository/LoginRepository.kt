package ru.valronor.feature.login_page.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.login_page.data.LoginApi
import ru.valronor.feature.login_page.data.model.LoginDataResponse

@StabilityInferred(parameters = 0)
class LoginRepository @Inject constructor(
    private val loginApi: LoginApi
) {
    suspend operator fun invoke(userName: String, password: String): LoginDataResponse = loginApi.login(userName, password).run {
        LoginDataResponse(body(), code())
    }

    /**
     * Logs in and keeps the session (token and user id) in [preferencesService]; true when the
     * server accepted the name and password.
     */
    suspend fun login(userName: String, password: String, preferencesService: PreferencesService): Boolean {
        val response = invoke(userName, password)
        val body = response.body.takeIf { response.code == 200 } ?: return false
        preferencesService.setUserToken(body.token)
        preferencesService.setUserId(body.userId)
        return true
    }
}
