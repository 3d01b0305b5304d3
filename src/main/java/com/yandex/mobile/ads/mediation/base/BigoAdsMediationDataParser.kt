/*
 * Reads Bigo Ads settings from two maps a request supplies: string server extras and typed local
 * extras. Instances come only from Factory, which defaults either map to empty. Each parse method
 * stands alone and returns null when its value is missing or unusable.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

internal class BigoAdsMediationDataParser private constructor(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>,
) {

    fun parseBigoAdsIdentifiers(): BigoAdsIdentifiers? {
        var appId = serverExtras[APP_ID]
        var slotId = serverExtras[SLOT_ID]

        // Fall back to a composite "appId/slotId" value
        if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
            serverExtras[COMPOSITE_ID]?.let {parameters ->
                parameters.split(DELIMITER).takeIf {
                    it.size == 2
                }?.let{split ->
                    appId = parseCompositeParameter(split[0])
                    slotId = parseCompositeParameter(split[1])
                }
            }
        }

        return createIdentifier(appId, slotId)
    }

    /**
     * Only null is rejected here; an empty direct value not replaced by the composite still
     * passes.
     */
    private fun createIdentifier(appId: String?, slotId: String?): BigoAdsIdentifiers? {
        if (appId != null && slotId != null) {
            return BigoAdsIdentifiers(appId, slotId)
        }
        return null
    }

    private fun parseCompositeParameter(parameter: String?): String? {
        // Turns an empty composite half, as in "123/", into null so no identifiers are built.
        return if (parameter.isNullOrEmpty()) {
            null
        } else {
            parameter
        }
    }

    /**
     * Server sizes arrive as text: "320" gives 320, while "320px" or a missing key gives null.
     */
    fun parseServerAdWidth(): Int? =
        serverExtras[AD_WIDTH]?.toIntOrNull()

    fun parseServerAdHeight(): Int? =
        serverExtras[AD_HEIGHT]?.toIntOrNull()

    /**
     * Local values must already be Int; a Long or String yields null through the safe cast.
     */
    fun parseLocalAdWidth(): Int? =
        localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? =
        localExtras[AD_HEIGHT] as? Int

    fun parseUserConsent(): Boolean? =
        localExtras[USER_CONSENT] as? Boolean

    /**
     * Expects bidding_data to be a JSON object with a bid_id string, e.g. {"bid_id":"abc"} gives
     * "abc"; an empty id or the text null counts as absent, and malformed JSON or a missing key
     * also gives null.
     */
    fun parseBidId(): String? {
        return try {
            val value: String? = serverExtras[BIDDING_DATA]
            if (value.isNullOrEmpty()) {
                null
            } else {
                val bidId = JSONObject(value).getString(BID_ID)
                if (bidId.isEmpty() || FAIL_NULL_VALUE == bidId) {
                    null
                } else bidId
            }
        } catch (ignored: Exception) {
            null
        }
    }

    class Factory {
        fun create(
            localExtras: Map<String, Any> = emptyMap(),
            serverExtras: Map<String, String> = emptyMap(),
        ): BigoAdsMediationDataParser {
            return BigoAdsMediationDataParser(localExtras, serverExtras)
        }
    }

    companion object {
        private const val APP_ID = "app_id"
        private const val SLOT_ID = "slot_id"
        private const val COMPOSITE_ID = "composite_id"
        private const val DELIMITER = "/"
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
        private const val USER_CONSENT = "user_consent"
        private const val BIDDING_DATA = "bidding_data"
        private const val BID_ID = "bid_id"
        private const val FAIL_NULL_VALUE = "null"
    }
}
