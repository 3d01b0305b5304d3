/*
 * Flushes the event tracker when run as an extension on any coroutine scope.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineScope

class TelemetryFlushCoroutine(
    private val eventTracker: EventTracker,
) {
    suspend fun CoroutineScope.runSuspend() {
        eventTracker.flush()
    }
}
