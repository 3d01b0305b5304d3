/*
 * Handles uncaught coroutine exceptions for a video renderable. It logs the URL, auction id and
 * message, then reports the failure as a load error to any suspended caller awaiting the video and
 * to its listener.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.events.ChartboostError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VideoErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val video: VideoRenderable,
    private val wrapper: ClientWrapper,
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.error("VideoRenderable coroutine exception: url=${video.url()}, " +
                "auctionId=${wrapper.auctionId()}, error=${exception.message}", exception)
        // Load errors pass through unchanged, and any other throwable is wrapped in Unknown with
        // its message and cause.
        val error = exception as? ChartboostError.Load ?: ChartboostError.Load.Unknown(exception.message, exception)
        video.continuation()?.resumeWith(Result.failure(error))
        video.listener()?.onError(error)
    }
}
