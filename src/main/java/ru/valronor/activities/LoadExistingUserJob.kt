/*
 * Switches to the main thread before observing the stored user, since registering the observer and
 * its view changes run there.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadExistingUserJob(
    private val user: User,
) {
    suspend fun execute() = withContext(Dispatchers.Main) {
        ObserveUserDaoCoroutine(user).execute()
    }
}
