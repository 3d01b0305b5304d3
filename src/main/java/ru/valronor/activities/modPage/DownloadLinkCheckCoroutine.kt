/*
 * Picks how ads are loaded.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun downloadLinkCheckCoroutine(
    p: ModPage
) {
    p.apply {
        // For users where userExists() is true, the ad depends on the favorites observer. For
        // others that are not premium, loadAd runs directly. Otherwise no ad is loaded.
        if (userExists()) {
            lifecycleScope.launch {
                adLoadCoroutine(
                    p
                )
            }
        } else if (premStatus != "true") {
            lifecycleScope.launch {
                loadAdDelayedCoroutine(
                    p
                )
            }
        }
    }
}
