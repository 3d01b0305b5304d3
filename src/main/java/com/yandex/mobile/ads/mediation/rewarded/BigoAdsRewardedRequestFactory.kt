/*
 * Builds a BigoAds rewarded video request for a slot, attaching a bid only when one is given.
 */
package com.yandex.mobile.ads.mediation.rewarded

import sg.bigo.ads.api.RewardVideoAdRequest

class BigoAdsRewardedRequestFactory {
    fun create(slotId: String, bidId: String?): RewardVideoAdRequest {
        val requestBuilder = RewardVideoAdRequest.Builder()
            .withSlotId(slotId)

        // Both null and empty bid ids give a plain slot request.
        if (!bidId.isNullOrEmpty()) {
            requestBuilder.withBid(bidId)
        }

        return requestBuilder.build()
    }
}
