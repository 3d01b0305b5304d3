/*
 * Releases a video renderable for a given reason. If the video was skipped, it fires the skip
 * event once. It then closes the controller, saves the player's state and progress, and frees the
 * bitmap. Last, it stops and releases the player and cancels the video's scope.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class VideoReleaseCoroutine(
    private val reason: ReleaseReason,
    private val video: VideoRenderable,
) {
    suspend fun CoroutineScope.runSuspend() {
        // One-off events are remembered so that each fires only once.
        if (reason == ReleaseReason.SKIP) {
            val event = VastEvent.Skip
            // add returns false when the event is already in the set, so a repeated skip only
            // logs.
            if (!video.firedEvents().add(event)) {
                Logger2.debug("One-off VAST event '${event.name()}' already fired, skipping.")
            } else {
                video.fireEvent(event)
            }
        }
        video.observer()?.detach()
        video.controller()?.close()
        video.setController(null)
        // State and progress are captured before the player is stopped and released.
        video.setState(video.player().state())
        video.setProgress(video.progress())
        video.bitmap()?.let { if (!it.isRecycled) it.recycle() }
        video.setBitmap(null)
        video.player().stop(reason)
        video.listener()?.onEvent(ViewEvent.ENABLE_ORIENTATION_CHANGE)
        Logger2.debug("VideoRenderable releasing player: url=${video.url()}, auctionId=${video.settings().auctionId()}, reason=$reason")
        video.player().release()
        video.scope().cancel("VideoRenderable stopped ($reason) for ${video.url()}")
    }
}
