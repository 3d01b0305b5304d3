/*
 * Does the same two-way choice as a suspend function. It switches to Dispatchers.IO only to call
 * page.userExists(), then launches on lifecycleScope and returns to the main thread. There it
 * observes the DAO rows with a DaoObserverReceiver or loads comments at the saved scroll position.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import ud.DaoObserverReceiver

class MessageReceiverLauncher(
    private val page: ModPage
) {
    suspend fun run() {
        // run returns once the inner coroutine is launched, and the observe call or comment
        // request then runs later on the main thread.
        withContext(Dispatchers.IO) {
            if (page.userExists()){
                page.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        val db = AppDb.getInstance(page.applicationContext)
                        db.getDao().getAll()
                            .observe(page,
                                DaoObserverReceiver(page)
                            )
                    }

                }
            } else {
                page.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        page.scrollPosition?.let { page.getComments(it.toInt(), "", page.url!!) }

                    }
                }
            }
        }
    }

}
