/*
 * Writes the given user info on the IO dispatcher, keeping the blocking DAO calls off the main
 * thread.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.UserInfo
import ru.valronor.roomModels.AppDb

class SaveUserInfoCoroutine(
    private val db: AppDb,
    private val info: UserInfo,
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        SaveUserInfoWrite(db, info).execute()
    }
}
