package ru.valronor.feature.login_page.presentation.restore_password

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.feature.login_page.data.repository.RestorePasswordRepository

class RestorePasswordViewModel @Inject constructor(
    private val repository: RestorePasswordRepository
): BaseViewModel() {

    /**
     * The suspend action runs on Dispatchers.IO, so the request stays off the main thread.
     */
    fun restorePassword(email: String) {
        launch(Dispatchers.IO) {
            // A refusal goes to the screen as its status code (500: no account has this e-mail).
            val code = repository(email)
            if (code == 200) handleResult("restorePassword", "restorePassword") else setResponseCode(code, "restorePassword")
        }
    }
}
