/*
 * Builds a Bigo Ads interstitial request for a slot id and attaches a bid id only when one is
 * present.
 */
package com.yandex.mobile.ads.mediation.interstitial

import sg.bigo.ads.api.InterstitialAdRequest

internal class BigoAdsInterstitialRequestFactory {

    fun create(slotId: String, bidId: String?): InterstitialAdRequest {
        return InterstitialAdRequest.Builder()
            .withSlotId(slotId)
            .apply {
                // A null or empty bid id skips withBid, so the request carries only the slot id.
                if (!bidId.isNullOrEmpty()) {
                    withBid(bidId)
                }
            }
            .build()
    }
}
