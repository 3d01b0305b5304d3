/*
 * Builds a Bigo banner request for one slot and size, adding the bid id only when it is neither
 * null nor empty.
 */
package com.yandex.mobile.ads.mediation.banner

import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAdRequest

class BigoAdsBannerRequestFactory {
    fun create(slotId: String, size: AdSize, bidId: String?): BannerAdRequest {
        val build = BannerAdRequest.Builder()
            .withAdSizes(size)
            .withSlotId(slotId)
            .apply {
                if (!bidId.isNullOrEmpty()) {
                    withBid(bidId)
                }
            }
            .build()
        return build
    }
}
