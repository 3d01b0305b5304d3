/*
 * Handles one touch gesture for zooming and panning. After the first down it cancels any running
 * job, then reads pointer events until no pointer is pressed. Movement counts only when more than
 * one finger is down or the view is already zoomed; it becomes a new scale, kept between 1 and 5,
 * and a clamped offset.
 */
package unnamed

suspend fun AwaitPointerEventScope.collectStats(
    job: LazyValue<SharedFlowSource?>,
    scale: ZoomState,
    albumsOffset: LazyValue<Offset>,
    touchContainerSize: LazyValue<Float>
) {
    // Passing false accepts a down that another handler has already consumed, so the gesture still
    // starts.
    awaitFirstDown(false)
    job.value?.cancel(null)
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val events = event.changes

        val num = events.count { it.pressed }
        // One finger at scale 1 is ignored so other handlers get it; once zoomed, one finger pans.
        if (num > 1 || scale.floatValue != 1f) {
            val currentSize = event.centroidSize(true)
            val previousSize = event.centroidSize(false)
            // A centroid size of 120 now against 100 before gives a zoom of 1.2; a zero size means
            // no zoom.
            val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
            val centroid = event.centroid(true)
            val pan = if (centroid == Offset.Unspecified) Offset.Zero else centroid - event.centroid(false)
            val isDifferentZoom = zoom != 1f
            val isDifferentPan = pan != Offset.Zero

            if (isDifferentZoom || isDifferentPan) {
                // Scale 4.5 with zoom 1.2 gives 5.4, which is coerced to 5.
                val newScale = (scale.floatValue * zoom).coerceIn(1f, 5f)
                val currentOffset = albumsOffset.value
                val ratio = newScale / scale.floatValue

                // Zooms around the fingers' centroid relative to the center of the area, then adds the pan.
                val newOffset = (event.centroid(true) - size.center.toOffset()) * (1f - ratio) +
                        currentOffset * ratio +
                        pan

                // Logged only when leaving the unzoomed state, not on every later pinch.
                if (scale.floatValue == 1f && newScale > 1f) {
                    Analytics.logEvent("gallery_zoom", KeyValuePair("kind", "pinch"))
                }

                scale.floatValue = newScale
                albumsOffset.value = StateMarker.clampOffset(
                    newOffset,
                    newScale,
                    size,
                    touchContainerSize.value
                )

                // Only changes that moved are consumed, so a pointer that stays still stays
                // available to other handlers.
                events.forEach {
                    if (it.positionChange(false) != Offset.Zero) {
                        it.consume()
                    }
                }
            }
        }
    } while (events.any { it.pressed })
}
