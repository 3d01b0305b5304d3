/*
 * Builds a Bigo native ad request for a slot id and adds the bid id only when it is neither null
 * nor empty.
 */
package com.yandex.mobile.ads.mediation.nativeads

import sg.bigo.ads.api.NativeAdRequest

class BigoAdsNativeRequestFactory {

    fun create(slotId: String, bidId: String?): NativeAdRequest {
        var builder: NativeAdRequest.Builder = NativeAdRequest.Builder().withSlotId(slotId)
        if (!bidId.isNullOrEmpty()) {
            builder = builder.withBid(bidId)
        }
        return builder.build()
    }
}
