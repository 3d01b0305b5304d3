/*
 * Holds the login result as nullable LiveData: null means no result yet or a cleared one,
 * otherwise the repository's true or false.
 */
package ru.valronor.feature.login_page.presentation.login

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.feature.login_page.data.repository.LoginRepository

class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val preferencesService: PreferencesService
) : BaseViewModel() {

    private val loginStatus = MutableLiveData<Boolean?>()

    fun clearLoginStatus() {
        // Set directly rather than posted, so this must be called on the main thread, as
        // onDestroyView does.
        loginStatus.value = null
    }

    fun login(userName: String, password: String) {
        launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher, so postValue hands the result over to
            // the main thread.
            loginStatus.postValue(repository.login(userName, password, preferencesService))
        }
    }

    fun observeLoginStatus() = loginStatus
}
