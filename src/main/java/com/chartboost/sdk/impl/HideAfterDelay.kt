/*
 * Waits two seconds, then hides the command task, which must be a ProcessorWorker or the cast
 * throws.
 */
package com.chartboost.sdk.impl

class HideAfterDelay(
    private val commandTask: CommandTask,
) {
    private val ctaButtonAutoHideDelayMs = 2000L
    suspend fun runCoroutine() {
        CoroutineDelays.delay(ctaButtonAutoHideDelayMs)

        (commandTask as ProcessorWorker).setVisible(false)
    }
}
