package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valronor.roomModels.AppDb

import ae.a_2 as CommentEntity

suspend fun saveBclockCommentCoroutine(db: AppDb, ableComment: CommentEntity) {
    // The DAO write runs on the IO dispatcher to keep database work off the caller's thread.
    withContext(Dispatchers.IO) { db.getDao().g(ableComment) }
}
