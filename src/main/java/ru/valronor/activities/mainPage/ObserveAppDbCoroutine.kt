/*
 * Each observeAll emission refreshes the premium status for its accountId while the activity is
 * alive.
 */
package ru.valronor.activities.mainPage

import androidx.lifecycle.Observer
import ru.valronor.roomModels.AppDb

fun MainActivity.observeAppDbCoroutine() {
    val db = AppDb.getInstance(this).dao

    db.observeAll().observe(this, Observer {
        getNewPremStatusInfo(it.accountId)
    })
}
