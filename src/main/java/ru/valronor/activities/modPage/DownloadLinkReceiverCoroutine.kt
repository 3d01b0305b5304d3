/*
 * Runs the ad-path check with userExists() evaluated on an IO thread.
 */
package ru.valronor.activities.modPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadLinkReceiverCoroutine(
    p: ModPage
) {
    withContext(Dispatchers.IO) {
        // The coroutines launched in the check run in lifecycleScope, which dispatches on the main
        // thread.
        downloadLinkCheckCoroutine(
            p
        )
    }
}
