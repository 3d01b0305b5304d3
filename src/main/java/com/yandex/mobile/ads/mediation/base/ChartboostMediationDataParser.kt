/*
 * Reads Chartboost mediation settings from two maps: string server extras give the app identifiers
 * and ad size, and typed local extras give consent flags and ad size. Identifiers come from
 * separate app id and signature keys when both are non-blank; otherwise they come from a
 * slash-delimited composite id. Every parser returns null instead of throwing when a value is
 * missing or has the wrong type.
 */
package com.yandex.mobile.ads.mediation.base

internal class ChartboostMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    @Suppress("ReturnCount")
    fun parseChartboostIdentifiers(): ChartboostIdentifiers? {
        var appId = serverExtras[APP_ID]
        var appSignature = serverExtras[APP_SIGNATURE]
        var location = serverExtras[LOCATION]
        // Both separate keys must be non-blank to win; if either is missing, the composite id
        // below is consulted and may overwrite them.
        if (!appId.isNullOrBlank() && !appSignature.isNullOrBlank()) {
            return createIdentifiers(
                appId = appId,
                appSignature = appSignature,
                location = location,
            )
        }

        // For example, "abc/sig/loc" yields app id "abc", signature "sig" and location "loc".
        val compositeId = serverExtras[COMPOSITE_ID]?.split(DELIMITER)
        if (compositeId != null) {
            // A single-segment composite changes nothing, so the separately read values stay in
            // place.
            if (compositeId.size >= 2) {
                appId = parseCompositeParameter(compositeId[0])
                appSignature = parseCompositeParameter(compositeId[1])
            }
            // With exactly two segments, the location keeps whatever the separate location key
            // held.
            if (compositeId.size >= 3) {
                location = parseCompositeParameter(compositeId[2])
            }
        }
        return createIdentifiers(
            appId = appId,
            appSignature = appSignature,
            location = location,
        )
    }

    fun parseUserConsent(): Boolean? {
        // A safe cast turns any non-Boolean value, such as the string "true", into null.
        return localExtras[USER_CONSENT] as? Boolean
    }

    fun parseAgeRestrictedUser(): Boolean? {
        return localExtras[AGE_RESTRICTED_USER] as? Boolean
    }

    fun parseLocalAdWidth(): Int? {
        return try {
            // A non-Int value, such as a Long or String, throws ClassCastException here, which is
            // caught and mapped to null.
            localExtras[AD_WIDTH] as Int?
        } catch (_: Exception) {
            null
        }
    }

    fun parseLocalAdHeight(): Int? {
        return try {
            localExtras[AD_HEIGHT] as Int?
        } catch (_: Exception) {
            null
        }
    }

    fun parseServerAdWidth(): Int? {
        return try {
            // Text that is not an integer, such as "320.5", throws NumberFormatException and
            // yields null.
            serverExtras[AD_WIDTH]?.toInt()
        } catch (_: Exception) {
            null
        }
    }

    fun parseServerAdHeight(): Int? {
        return try {
            serverExtras[AD_HEIGHT]?.toInt()
        } catch (_: Exception) {
            null
        }
    }

    private fun createIdentifiers(
        appId: String?,
        appSignature: String?,
        location: String?,
    ): ChartboostIdentifiers? {
        // Location is optional; only the app id and signature decide whether identifiers exist.
        return if (appId != null && appSignature != null) {
            ChartboostIdentifiers(
                appId = appId,
                appSignature = appSignature,
                location = location,
            )
        } else {
            null
        }
    }

    private fun parseCompositeParameter(parameterValue: String?): String? {
        // A blank segment becomes null, so "abc//loc" yields no signature and the parser returns
        // null.
        return if (parameterValue.isNullOrBlank()) {
            null
        } else {
            parameterValue
        }
    }

    private companion object {
        const val APP_ID = "app_id"
        const val APP_SIGNATURE = "app_signature"
        const val LOCATION = "location"
        const val COMPOSITE_ID = "composite_id"
        const val DELIMITER = "/"
        const val USER_CONSENT = "user_consent"
        const val AGE_RESTRICTED_USER = "age_restricted_user"
        const val AD_WIDTH = "width"
        const val AD_HEIGHT = "height"
    }
}
