/*
 * Returns the Chartboost SDK version, falling back to the literal text "null" when the call throws
 * or yields a blank or null value.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Chartboost

internal class ChartboostVersionProvider {

    fun getVersion(): String {
        return runCatching { Chartboost.getSDKVersion() }
            .getOrNull()
            .takeUnless { version -> version.isNullOrBlank() }
            ?: DEFAULT_VALUE
    }

    private companion object {
        const val DEFAULT_VALUE = "null"
    }
}
