/*
 * Replaces any stored user with the given info; with three stored rows, all are deleted and one is
 * inserted.
 */
package ru.valronor.activities

import models.UserInfo
import ru.valronor.roomModels.AppDb

class SaveUserInfoWrite(
    private val db: AppDb,
    private val info: UserInfo,
) {
    fun execute() {
        if (db.dao.count() > 0) {
            db.dao.deleteAll()
            db.dao.insert(info)
        } else {
            db.dao.insert(info)
        }
    }
}
