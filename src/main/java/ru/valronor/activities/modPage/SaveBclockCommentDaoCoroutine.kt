/*
 * Inserts a blocked comment on the calling thread; saveBclockCommentCoroutine calls it on the IO
 * dispatcher.
 */
package ru.valronor.activities.modPage

import ru.valronor.roomModels.AppDb
import models.BlockedComment

fun saveBclockCommentDaoCoroutine(db: AppDb, comment: BlockedComment) {
    db.getDao().insertBlockedComment(comment)
}
