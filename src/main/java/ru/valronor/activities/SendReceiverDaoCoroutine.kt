package ru.valronor.activities

import ru.valronor.roomModels.AppDb

fun ModPage.sendReceiverDaoCoroutine(sessionToken: String) {
    AppDb.getDB(applicationContext).getDao().c().observe(this) {
        // An empty result is skipped; only the first row supplies the credentials.
        if(it.size >0) sendReceiver(
            sessionToken,
            it[0].user_info.nickname,
            it[0].account_id.toString(),
            it[0].password
        )
    }
}
