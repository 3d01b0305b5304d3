/*
 * Entry point for removing favorites, and it does nothing unless userExists() returns true.
 */
package ru.valronor.activities.modPage

import ah.PageCountSource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun deleteFavoritesLaunchCoroutine(
    p: ModPage,
    source: PageCountSource,
    name: String
) {
    p.apply {
        if (userExists()) {
            // Launches in lifecycleScope, so this step is cancelled if the page is destroyed
            // first.
            lifecycleScope.launch {
                deleteFavoritesCoroutine(
                    p,
                    source,
                    name
                )
            }
        }
    }
}
