/*
 * Picks the comment loading path. With a user, loading goes through the database event observer;
 * without one, it starts directly from the saved scroll position.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ModPage.userCheckCoroutine() {
    if(userExists()) {
        lifecycleScope.launch {
            scrollCommentsCoroutine()
        }
    } else {
        lifecycleScope.launch {
            noUserCommentsDispatchCoroutine()
        }
    }
}
