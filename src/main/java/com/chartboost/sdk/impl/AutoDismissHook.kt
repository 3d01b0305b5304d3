package com.chartboost.sdk.impl

/**
 * Test hook that logs and dispatches [Dismiss] on the AdController
 * after [durationMs] milliseconds.
 */
class AutoDismissHook(
    private val durationMs: Long,
    private val controller: AdController,
) {
    /**
     * Dismiss is dispatched only after the delay completes and the message is logged.
     */
    suspend fun runCoroutine() {
        CoroutineDelays.delay(durationMs)
        // With durationMs = 5000 the message reads "...dismissal after 5000ms".
        Logger.log(
            buildLongMessage(
                durationMs,
                "Auto-dismiss test hook: firing programmatic dismissal after ",
                "ms",
            ),
        )
        controller.dispatch(Dismiss)
    }
}
