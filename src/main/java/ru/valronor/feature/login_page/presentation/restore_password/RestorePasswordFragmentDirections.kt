package ru.valronor.feature.login_page.presentation.restore_password

import androidx.navigation.NavDirections
import unnamed.RestoreCodeNavDirections

/**
 * Never instantiated. Only the companion factory is used.
 */
class RestorePasswordFragmentDirections private constructor() {
    companion object {
        fun actionRestorePasswordFragmentToRestoreCodeFragment(email: String, password: String): NavDirections =
            RestoreCodeNavDirections(email, password)
    }
}
