package ru.valronor.feature.login_page.presentation.registration

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.login_page.data.repository.LoginRepository
import ru.valronor.feature.login_page.data.repository.RegistrationRepository
import unnamed.LoginCoroutine
import unnamed.RegistrationCoroutine

class RegistrationViewModel @Inject constructor(
    val preferencesService: PreferencesService,
    val registrationRepository: RegistrationRepository,
    val loginRepository: LoginRepository
) : BaseViewModel() {
    /**
     * Null means no status yet; clearLoginStatus resets it, so observers must handle null as well
     * as true and false.
     */
    val loginStatus = MutableLiveData<Boolean?>()

    fun registration(
        userName: String,
        password: String,
        email: String
    ) {
        // Network work runs on the IO dispatcher, keeping it off the main thread.
        launch(Dispatchers.IO, RegistrationCoroutine(this, userName, password, email))
    }

    fun login(
        userName: String,
        password: String
    ) {
        launch(
            Dispatchers.IO,
            LoginCoroutine(this, userName, password)
        )
    }

    fun clearLoginStatus() {
        loginStatus.value = null
    }

    /**
     * Returns the mutable instance, so callers can also write to it.
     */
    fun observeLoginStatus(): MutableLiveData<Boolean?> = loginStatus
}
