/*
 * Only when a user exists, launches a lifecycle-scoped coroutine that registers the comments
 * observer.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun CheckUserCommentsCoroutine(page: ModPage) {
    if (page.userExists()) {
        page.lifecycleScope.launch {
            DispatchCommentsCoroutine(page)
        }
    }
}
