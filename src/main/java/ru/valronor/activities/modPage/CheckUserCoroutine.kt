/*
 * Picks the comment-loading path by userExists(): if true it observes the DAO, otherwise it
 * fetches comments directly.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ModPage.checkUserCoroutine() {
    if (userExists()) {
        lifecycleScope.launch {
            observeDaoOnMainCoroutine()
        }
    } else {
        lifecycleScope.launch {
            loadCommentsOnMainCoroutine()
        }
    }
}
