/*
 * On the IO dispatcher, checks activity.userExists(); only when it is true does it start
 * FavoriteToggleCoroutine with the menu item, and otherwise it does nothing.
 */
package ru.valronor.activities.modPage

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DeferredResultUnused")
fun OptionsItemCheck(page: ModPage, itemId: Int, item: MenuItem) {
  val activity =  page
  activity.lifecycleScope.launch(Dispatchers.IO) {
    if (activity.userExists()) {
      activity.lifecycleScope.launch {
        // The code switches back to Main because the toggle receives the MenuItem, a UI object.
        withContext(Dispatchers.Main) {
          ru.valronor.activities.modPage.FavoriteToggleCoroutine(itemId, item)
        }
      }
    }
  }
}
