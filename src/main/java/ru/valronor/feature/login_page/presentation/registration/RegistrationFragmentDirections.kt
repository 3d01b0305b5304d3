package ru.valronor.feature.login_page.presentation.registration

import androidx.navigation.NavDirections
import unnamed.ProfileNavDirections

class RegistrationFragmentDirections private constructor() {
    companion object {
        /**
         * With the defaults the profile opens as the user's own account, with user id 0.
         */
        fun actionRegistrationFragmentToProfileFragment(
            isUserAccount: Boolean = true,
            userId: Int = 0
        ): NavDirections = ProfileNavDirections(isUserAccount, userId)
    }
}
