/*
 * Loads data for a ModPage along one of two paths chosen by page.userExists(). When it returns
 * true, all DAO rows are observed through a DaoObserver tied to the page's lifecycle. Otherwise
 * comments are requested at the saved scroll position.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import ud.DaoObserver

class IntentFunLauncher(
    private val page: ModPage
) {
    fun run() {
        if (page.userExists()){
            page.lifecycleScope.launch {
                // LiveData.observe must be called on the main thread, and
                // withContext(Dispatchers.Main) ensures that.
                withContext(Dispatchers.Main) {
                    val db = AppDb.getInstance(page.applicationContext)
                    db.getDao().getAll()
                        .observe(page,
                            DaoObserver(page)
                        )
                }
            }
        } else {
            page.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // Nothing is requested when scrollPosition is null, and a null page.url
                    // throws.
                    page.scrollPosition?.let { page.getComments(it.toInt(), "", page.url!!) }
                }
            }
        }
    }

}
