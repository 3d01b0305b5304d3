/*
 * If userExists(), launches the ModInfo DAO observer on the lifecycle scope; otherwise launches a
 * direct ModInfo comment fetch.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ModPage.modInfoCheckUserCoroutine() {
    if (userExists()) {
        lifecycleScope.launch {
            modInfoObserveDaoOnMainCoroutine()
        }
    } else {
        lifecycleScope.launch {
            modInfoLoadCommentsOnMainCoroutine()
        }
    }
}
