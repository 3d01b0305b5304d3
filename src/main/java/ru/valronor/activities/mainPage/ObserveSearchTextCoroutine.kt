/*
 * Each observeAll emission passes its stored searchText to showSearchText, bound to the activity's
 * lifecycle.
 */
package ru.valronor.activities.mainPage

import androidx.lifecycle.Observer
import ru.valronor.roomModels.AppDb

fun MainActivity.observeSearchTextCoroutine() {
    val db = AppDb.getInstance(this).dao

    db.observeAll().observe(this, Observer {
        showSearchText(it.searchText)
    })
}
