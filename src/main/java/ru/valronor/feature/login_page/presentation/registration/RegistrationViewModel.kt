/*
 * Runs registration and login requests on the IO dispatcher and reports their outcomes to the
 * registration screen. Registration results go through BaseViewModel's handleResult or
 * setResponseCode, while login results go through loginStatus, which the screen observes and then
 * clears.
 */
package ru.valronor.feature.login_page.presentation.registration

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.login_page.data.repository.LoginRepository
import ru.valronor.feature.login_page.data.repository.RegistrationRepository

class RegistrationViewModel @Inject constructor(
    val preferencesService: PreferencesService,
    val registrationRepository: RegistrationRepository,
    val loginRepository: LoginRepository
) : BaseViewModel() {
    /**
     * null means no pending result; true or false holds the last login outcome until
     * clearLoginStatus runs.
     */
    val loginStatus = MutableLiveData<Boolean?>()

    fun registration(
        userName: String,
        password: String,
        email: String
    ) {
        launch(Dispatchers.IO) {
            // A refusal goes to the screen as its status code (401: the name or e-mail is taken).
            val code = registrationRepository(userName, password, email)
            if (code == 200) handleResult("registration", "registration") else setResponseCode(code, "registration")
        }
    }

    fun login(
        userName: String,
        password: String
    ) {
        launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; clearLoginStatus sets value
            // directly, so it must be called on the main thread.
            loginStatus.postValue(loginRepository.login(userName, password, preferencesService))
        }
    }

    fun clearLoginStatus() {
        loginStatus.value = null
    }

    fun observeLoginStatus(): MutableLiveData<Boolean?> = loginStatus
}
