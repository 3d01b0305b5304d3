/*
 * Runs the stored-user existence check on the IO dispatcher so its blocking work stays off the
 * main thread.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnCreateBackgroundTask(
    private val user: User,
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        UserExistsCheck(user).execute()
    }

}
