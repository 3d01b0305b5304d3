/*
 * Chooses the startup path: when a stored user exists it observes that user, otherwise it shows
 * the login form, each launched in the screen's lifecycle scope.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CheckUserExistsCoroutine(
    private val user: User,
) {
    fun execute() {
        if (user.userExists()) {
            user.lifecycleScope.launch {
                LoadExistingUserJob(user).execute()
            }
        } else {
            user.lifecycleScope.launch {
                LoadNewUserJob(user).execute()
            }
        }
    }
}
