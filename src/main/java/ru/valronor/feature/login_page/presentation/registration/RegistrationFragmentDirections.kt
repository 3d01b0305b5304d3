/*
 * Builds the navigation action from registration to profile, carrying whether the profile is the
 * user's own and a user id.
 */
package ru.valronor.feature.login_page.presentation.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.valronor.R

class RegistrationFragmentDirections private constructor() {
    private data class ProfileNavDirections(
        val isUserAccount: Boolean = true,
        val userId: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_registrationFragment_to_profileFragment
        /**
         * A new Bundle is built on each read; the keys isUserAccount and userId must match the
         * profile destination's argument names.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isUserAccount", isUserAccount)
                putInt("userId", userId)
            }
    }

    companion object {
        fun actionRegistrationFragmentToProfileFragment(
            isUserAccount: Boolean = true,
            userId: Int = 0
        ): NavDirections = ProfileNavDirections(isUserAccount, userId)
    }
}
