/*
 * Waits out the TTL, reports the auction id, then dispatches an Expire action with TTL_EXPIRED to
 * the controller.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.caching.ExpirationReason

class TtlExpiration(
    private val seconds: Int,
    private val auctionId: String,
    private val controller: AdController,
) {
    suspend fun runCoroutine() {
        // Seconds are converted to Long milliseconds, so 30 gives 30000.
        CoroutineDelays.delay(seconds * 1000L)
        reportChartboostError(
            "Expiration timer fired: auctionId=",
            auctionId,
        )
        controller.dispatch(Expire(ExpirationReason.TTL_EXPIRED))
    }
}
