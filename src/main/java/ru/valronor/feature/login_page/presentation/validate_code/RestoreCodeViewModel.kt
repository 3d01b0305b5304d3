/*
 * Runs the two server calls of password recovery on Dispatchers.IO through BaseViewModel's launch.
 * restorePassword sends email and code to ValidateCodeRepository; setNewPassword sends code, new
 * password and email to SetNewPasswordRepository. Each maps the request status to handleResult or
 * handleError under the tag "input" or "setPassword", which the fragment switches on to choose its
 * next step.
 */
package ru.valronor.feature.login_page.presentation.validate_code

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.feature.login_page.data.repository.SetNewPasswordRepository
import ru.valronor.feature.login_page.data.repository.ValidateCodeRepository

@StabilityInferred(parameters = 1)
class RestoreCodeViewModel @Inject constructor(
    private val repositoryValidateCode: ValidateCodeRepository,
    private val repositoryNewPassword: SetNewPasswordRepository
) : BaseViewModel() {

    fun restorePassword(code: String, email: String){
        launch(Dispatchers.IO) {
            val restorePasswordRequest = repositoryValidateCode.restorePassword(
                RestorePasswordDto(
                    email = email,
                    code = code
                )
            )

            when(restorePasswordRequest.status){
                RequestStatus.SUCCESSFUL -> {
                    // Same string for both arguments; the fragment answers input by calling
                    // setNewPassword.
                    handleResult("input", "input")
                }
                RequestStatus.ERROR -> {
                    // An ERROR status without a throwable reports nothing, so neither handler is
                    // called.
                    restorePasswordRequest.throwable?.let { throwable ->
                        handleError(throwable, "input")
                    }
                }
            }
        }
    }

    fun setNewPassword(code: String, password: String, email: String){
        launch(Dispatchers.IO) {
            val setNewPasswordRequest = repositoryNewPassword.setNewPassword(
                SetNewPasswordDto(
                    code = code,
                    password = password,
                    email = email
                )
            )

            when(setNewPasswordRequest.status){
                RequestStatus.SUCCESSFUL -> {
                    handleResult("setPassword", "setPassword")
                }
                RequestStatus.ERROR -> {
                    // Same rule as in restorePassword: no throwable, no error report.
                    setNewPasswordRequest.throwable?.let { throwable ->
                        handleError(throwable, "setPassword")
                    }
                }
            }
        }
    }
}
