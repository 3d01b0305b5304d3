/*
 * Navigation directions from the restore screen to the code-entry screen, carrying the e-mail and
 * password as arguments. The private constructor leaves the companion factory as the only way to
 * build them.
 */
package ru.valronor.feature.login_page.presentation.restore_password

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R

class RestorePasswordFragmentDirections private constructor() {
    private data class RestoreCodeNavDirections(
        val email: String,
        val password: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_restorePasswordFragment_to_restoreCodeFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every read of arguments. The receiving screen must read
                // these same keys.
                putString("email", email)
                putString("password", password)
            }
    }

    companion object {
        fun actionRestorePasswordFragmentToRestoreCodeFragment(email: String, password: String): NavDirections =
            RestoreCodeNavDirections(email, password)
    }
}
