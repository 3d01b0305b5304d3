/*
 * Registers a MenuItemObserver for the selected item on the database's getAll() result, with the
 * page as lifecycle owner, but only when page.userExists() is true.
 */
package ru.valronor.activities

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import ud.MenuItemObserver

fun observeOptionsItemSelected(page: ModPage, itemId: Int, item: MenuItem){
    if(page.userExists()) {
        page.lifecycleScope.launch {
            // Observers are attached on the main thread.
            withContext(Dispatchers.Main) {
                AppDb.getDatabase(page.applicationContext).dao.getAll()
                    .observe(page, MenuItemObserver(page, itemId, item))
            }
        }
    }
}
