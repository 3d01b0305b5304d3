/*
 * Starts the user observation only when a user exists, launching it in the page's lifecycle scope.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun receiverUserCheckCoroutine(page: ModPage, html: String?) {
    if (page.userExists()) {
        page.lifecycleScope.launch {receiverLaunchCoroutine(page, html) }
    }
}
