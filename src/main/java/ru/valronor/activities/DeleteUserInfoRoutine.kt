/*
 * Invoked with a coroutine scope, it calls the DAO's clearAll on the IO dispatcher so the database
 * work stays off the main thread; the scope argument is unused.
 */
package ru.valronor.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb

class DeleteUserInfoRoutine(
    private val db: AppDb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            db.dao.clearAll()
        }
    }
}
