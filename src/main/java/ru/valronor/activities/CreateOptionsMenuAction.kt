/*
 * Registers an OptionsMenuObserver on the database's getAll() result, with the page as lifecycle
 * owner, and passes it the menu, the target and the title reference.
 */
package ru.valronor.activities

import android.view.Menu
import androidx.lifecycle.lifecycleScope
import hc.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.roomModels.AppDb
import td.b_2
import ud.OptionsMenuObserver

fun observeOptionsMenu(page: ModPage, target: b_2, titleRef: z_2<String>, menu: Menu){
    if(page.userExists()) {
        page.lifecycleScope.launch {
            // Each call adds one more observer, and the registration is done on the main thread.
            withContext(Dispatchers.Main) {
                AppDb.getDatabase(page.applicationContext).dao.getAll()
                    .observe(page, OptionsMenuObserver(target,titleRef,page,menu))
            }
        }
    }
}
