/*
 * Provides the navigation action from this screen to the login screen as argument-free
 * NavDirections; the private constructor leaves only the companion's factory for use.
 */
package ru.valronor.feature.login_page.presentation.validate_code

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.valronor.R

@StabilityInferred(parameters = 1)
class RestoreCodeFragmentDirections private constructor() {
    companion object {
        fun actionRestoreCodeFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_restoreCodeFragment_to_loginFragment)
    }
}
