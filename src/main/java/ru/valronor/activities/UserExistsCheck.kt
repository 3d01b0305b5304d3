/*
 * Returns at once unless userExists() is true; otherwise it observes the user row from the AppDb
 * DAO on the main dispatcher and calls getUserPosts with its userId on each emission.
 */
package ru.valronor.activities

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb

internal fun User.checkUserExists() {
    if (!userExists()) return
    lifecycleScope.launch {
        withContext(Dispatchers.Main) {
            AppDb.getInstance(this@checkUserExists).dao.getUser().observe(this@checkUserExists, Observer {
                getUserPosts(it.userId)
            })
        }
    }
}
