/*
 * Switches to the main thread to show the login layout, because it changes view visibility.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadNewUserJob(
    private val user: User,
) {
    suspend fun execute() = withContext(Dispatchers.Main) {
        ShowLoginLayout(user).execute()
    }
}
