/*
 * With a user present, observes the stored search text; otherwise calls showSearchText with null.
 */
package ru.valronor.activities.mainPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun MainActivity.navigationAccountCoroutine() {
    if (userExists()) {
        lifecycleScope.launch {
            launchSearchTextCoroutine()
        }
    } else {
        showSearchText(null)
    }
}
