/*
 * Calls generateAuthCookie with the credentials and builds a LoginResult from the reply's b, cast
 * to LoginData, and its a.e.
 */
package unnamed

import ru.valronor.feature.login_page.data.model.LoginData

class LoginDataLoader(val repository: AuthApi) {
    suspend fun fetchLoginData(login: String, password: String): LoginResult {
        val result = repository.generateAuthCookie(login, password)
        return LoginResult(
            result.b as LoginData,
            result.a.e
        )
    }
}
