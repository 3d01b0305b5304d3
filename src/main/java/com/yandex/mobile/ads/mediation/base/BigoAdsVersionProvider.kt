/*
 * Reports the Bigo Ads SDK version name, falling back to the text "null" when the SDK call throws
 * or returns an empty string.
 */
package com.yandex.mobile.ads.mediation.base

import sg.bigo.ads.BigoAdSdk

class BigoAdsVersionProvider {
    val version: String
        get() {
            val version = try {
                BigoAdSdk.getSDKVersionName()
            } catch (error: Throwable) {
                DEFAULT_VALUE
            }
            return if (version.isEmpty()) {
                DEFAULT_VALUE
            } else {
                version
            }
        }

    companion object {
        private const val DEFAULT_VALUE = "null"
    }
}
