/*
 * With a user present, launches the download-link load. Otherwise it launches the ad, unless
 * getPremStatus() returns exactly the string "true". With no user and that status, nothing
 * happens.
 */
package ru.valronor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ModPage.downloadLinkCheck() {
    if (userExists()) {
        this@downloadLinkCheck.lifecycleScope.launch {
            downloadLinkLoad()
        }
    } else {
        // Users without premium get an interstitial ad
        if (getPremStatus() != "true") {
            this@downloadLinkCheck.lifecycleScope.launch {
                downloadLinkAd()
            }
        }
    }
}
