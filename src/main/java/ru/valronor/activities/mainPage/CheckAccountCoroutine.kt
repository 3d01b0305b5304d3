/*
 * Starts database observation in lifecycleScope, but only when userExists() reports a user.
 */
package ru.valronor.activities.mainPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun MainActivity.checkAccountCoroutine() {
    if (userExists()) {
        lifecycleScope.launch {
            launchObserveCoroutine()
        }
    }
}
