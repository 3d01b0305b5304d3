/*
 * Stops the video's player with the FAILURE reason, then releases it.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineScope

class VideoReleaseOnFailureCoroutine(
    private val video: VideoRenderable,
) {
    suspend fun CoroutineScope.runSuspend() {
        video.player().stop(ReleaseReason.FAILURE)
        video.player().release()
    }
}
