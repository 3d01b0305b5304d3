/*
 * Runs loadInterstitialAd on the main thread from within a coroutine.
 */
package ru.valronor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.downloadLinkAd() {
    withContext(Dispatchers.Main) {
        loadInterstitialAd()
    }
}
