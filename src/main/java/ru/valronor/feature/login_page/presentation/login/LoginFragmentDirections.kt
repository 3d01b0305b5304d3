/*
 * Holds the navigation actions out of the login screen: the restore-password and registration
 * actions carry no arguments, while the profile action packs isUserAccount and userId into a
 * Bundle.
 */
package ru.valronor.feature.login_page.presentation.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.valronor.R

class LoginFragmentDirections {
    private data class ActionLoginFragmentToProfileDirections(
        val isUserAccount: Boolean = true,
        val userId: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_profileFragment
        /**
         * A fresh Bundle is built on each read from the current fields; with the defaults
         * LoginFragment uses, it holds isUserAccount = true and userId = 0.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isUserAccount", isUserAccount)
                putInt("userId", userId)
            }
    }

    companion object {
        fun actionLoginFragmentToRestorePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_restorePasswordFragment)

        fun actionLoginFragmentToRegistrationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment)

        fun actionLoginFragmentToProfileFragment(
            isUserAccount: Boolean = true,
            userId: Int = 0
        ): NavDirections = ActionLoginFragmentToProfileDirections(isUserAccount, userId)
    }
}
