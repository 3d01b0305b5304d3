/*
 * Acts as a coroutine context element that receives uncaught exceptions from coroutines running
 * with it and only logs them.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TelemetryExceptionHandler(
        key: CoroutineExceptionHandler.Key
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Passes the throwable too, so its stack trace is kept.
        Logger2.error("Uncaught telemetry coroutine error: ${exception.message}", exception)
    }
}
