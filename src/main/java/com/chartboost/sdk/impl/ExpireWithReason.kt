/*
 * Dispatches an Expire action with the given reason to the controller at once, with no delay.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.caching.ExpirationReason

class ExpireWithReason(
    private val controller: AdController,
    private val reason: ExpirationReason,
) {
    suspend fun runCoroutine() {
        controller.dispatch(Expire(reason))
    }
}
