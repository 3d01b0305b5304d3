/*
 * Runs the blocked-comment insert on the IO dispatcher so the database write stays off the calling
 * thread.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import models.BlockedComment

suspend fun saveBclockCommentCoroutine(db: AppDb, comment: BlockedComment) {
    withContext(Dispatchers.IO) {
        saveBclockCommentDaoCoroutine(db, comment)
    }
}
