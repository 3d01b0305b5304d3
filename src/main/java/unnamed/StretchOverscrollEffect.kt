/*
 * Turns vertical overscroll into a stretch: scroll callbacks feed the y offset into consumeOffset,
 * which accumulates stretchOffset and derives a damped scrollOffset from it. A fling animates the
 * release callback's animatable back to 0 and zeroes both offsets, while animateRelease drives it
 * to 1 and pins both offsets at the maximum. The maximum comes from density and stretchFactor.
 * Scroll input is ignored while the animatable runs or canStretch is false.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf

class StretchOverscrollEffect(
    var isDisabled: Boolean,
    var spec: BrushSpec,
    var onReleaseCallback: OnReleaseCallback,
    var stretchFactor: Float,
) : DelegatingModifierNode(), CoroutineScope2 {
    /**
     * When false, both scroll callbacks return zero without consuming anything.
     */
    var canStretch: Boolean = true
    val nestedScrollConnection = NestedScrollConnection2(this, null)
    val scrollOffset = mutableFloatStateOf(0f)
    val stretchOffset = mutableFloatStateOf(0f)

    override suspend fun fling(available: Velocity): Velocity {
        val consumed = animateStretch(available.y)
        return Velocity(0f, consumed)
    }

    override fun shouldConsumeFling(): Boolean = false

    /**
     * The connection is delegated before animation starts; a disabled effect begins with
     * scrollOffset at the maximum, otherwise at zero.
     */
    override fun onReset() {
        delegate(nestedScrollConnection)
        CoroutineBuilders.launch(coroutineScope, null, null, StretchAnimationAction(this, null, 0), 3)
        setScrollOffset(if (isDisabled) getMaxOffset().toFloat() else 0f)
    }

    suspend fun animateReset() {
        try {
            onReleaseCallback.animatable.animateTo(0f)
        } finally {
            setStretchOffset(0f)
            setScrollOffset(0f)
        }
    }

    /**
     * stretchOffset never goes below zero and consumed is the change actually applied, e.g.
     * stretch 10 with y -15 clamps to 0 and consumes only -10.
     */
    fun consumeOffset(available: Long): Long {
        val consumed: Float
        if (isDisabled) {
            consumed = 0f
        } else {
            // the y component of an offset is stored in its low 32 bits
            var offsetSum = stretchOffset.floatValue + Float.fromBits((available and 0xffffffffL).toInt())
            if (offsetSum < 0f) {
                offsetSum = 0f
            }
            consumed = offsetSum - stretchOffset.floatValue
            setStretchOffset(offsetSum)
            setScrollOffset(
                if (stretchOffset.floatValue * 0.5f <= getMaxOffset()) {
                    stretchOffset.floatValue * 0.5f
                } else {
                    // past the maximum the offset grows ever more slowly
                    val progress = MathUtils.clamp(
                        Math.abs(stretchOffset.floatValue * 0.5f / getMaxOffset()) - 1f,
                        0f,
                        2f,
                    )
                    // progress runs 0 to 2, so adjusted runs 0 to 1 and scrollOffset tops out at
                    // twice the maximum; e.g. max 100, stretch 300 gives half 150, progress 0.5,
                    // adjusted 0.4375, result 143.75.
                    val adjusted = progress - Math.pow(progress.toDouble(), 2.0).toFloat() / 4f
                    val extra = getMaxOffset() * adjusted
                    getMaxOffset() + extra
                },
            )
        }
        // Packs x as zero in the high 32 bits with the consumed y below it.
        return (0f.toRawBits().toLong() shl 32) or (consumed.toRawBits().toLong() and 0xffffffffL)
    }

    fun getMaxOffset(): Int =
        AnimationUtils2.requireDensity(this).density.roundToInt(stretchFactor)

    /**
     * Invokes spec only when the stretch is past the maximum; the velocity is returned only if a
     * stretch existed and velocity is non-negative, otherwise 0.
     */
    suspend fun animateStretch(velocity: Float): Float {
        if (isDisabled) return 0f
        if (stretchOffset.floatValue * 0.5f > getMaxOffset()) {
            spec.invoke()
        }
        val remainingVelocity =
            if (stretchOffset.floatValue == 0f || velocity < 0f) 0f else velocity
        animateReset()
        setStretchOffset(0f)
        return remainingVelocity
    }

    fun setStretchOffset(offset: Float) {
        stretchOffset.floatValue = offset
    }

    fun setScrollOffset(offset: Float) {
        scrollOffset.floatValue = offset
    }

    /**
     * Only source 1 with a negative y is taken before the child scrolls, so pre-scroll can only
     * shrink an existing stretch.
     */
    override fun onPreScroll(source: Int, available: Long): Long {
        if (onReleaseCallback.animatable.isRunning || !canStretch || source != 1 ||
            !(Float.fromBits((available and 0xffffffffL).toInt()) < 0f)
        ) {
            return 0L
        }
        return consumeOffset(available)
    }

    /**
     * Leftover y from source 1 is consumed, then a stretch animation is launched.
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (onReleaseCallback.animatable.isRunning || !canStretch || source != 1) {
            return 0L
        }
        val result = consumeOffset(available)
        CoroutineBuilders.launch(coroutineScope, null, null, StretchAnimationAction(this, null, 1), 3)
        return result
    }

    companion object {
        @JvmStatic
        suspend fun animateRelease(effect: StretchOverscrollEffect) {
            try {
                effect.onReleaseCallback.animatable.animateTo(1f)
            } finally {
                // Offsets are pinned only while the node is attached, even if the animation was
                // cancelled.
                if (effect.attached) {
                    effect.setStretchOffset(effect.getMaxOffset().toFloat())
                    effect.setScrollOffset(effect.getMaxOffset().toFloat())
                }
            }
        }
    }
}
