/*
 * Handles a leftward swipe on one item, giving haptic ticks as the item opens toward maxOffset.
 * invoke waits for a down and totals the pointer's x and y until either total passes the touch
 * threshold. It quits unless the motion is leftward and mostly horizontal and no other item id
 * holds offsetState. It then claims offsetState and tracks the horizontal drag, with
 * applyHapticFeedback moving offsetHolder on each change. On release it resets the shared states
 * and launches SettleJob with the last offset and whether that offset reached -maxOffset;
 * isDragging serves as applyHapticFeedback's snap flag.
 */
package unnamed

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeHapticsAction(
    val offsetState: MutableValueState<Int?>,
    val dragSettings: MotionSpec,
    val maxOffset: Float,
    val launchScope: CoroutineScope,
    val lastHapticStep: MutableValueState<Int>,
    val offsetHolder: OffsetHolder,
    val vibrator: Vibrator?,
    val view: View,
    val onSnapCallback: HapticPerformer,
    val isDragging: MutableValueState<Boolean>,
    val settledFlag: MutableValueState<Boolean>,
    val motionSpec: TickerScheduler,
    val onSettle: suspend (Boolean) -> Unit,
    val resetStep: Int?
) : suspend (InputEventSource) -> Unit {

    override suspend fun invoke(source: InputEventSource) {
        val startItem = TapGestures.awaitDown(source, 2)
        var xDelta = 0f
        var yDelta = 0f

        while (true) {
            val event = source.awaitEvent(EventPass.Main)
            val item = event.items.firstOrNull { pointerIdEquals(it.id, startItem.id) }
            if (item == null || !item.active) return

            // The packed offset holds x in the high 32 bits and y in the low 32 bits
            val pair = offsetPack(item.x, item.y)
            val currentX = java.lang.Float.intBitsToFloat((pair shr 32).toInt())
            val currentY = java.lang.Float.intBitsToFloat((pair and 0xFFFFFFFFL).toInt())

            xDelta += currentX
            yDelta += currentY

            val threshold = source.config().threshold
            // Example: with threshold 8, totals x = -10 and y = 3 pass the check, and since |y| <
            // |x| and x < 0 the swipe starts; x = 10 would return instead.
            if (Math.abs(xDelta) > threshold || Math.abs(yDelta) > threshold) {
                // Only a mostly horizontal drag to the left starts the swipe
                if (Math.abs(yDelta) >= Math.abs(xDelta) || xDelta >= 0.0f) return

                val currentSettled = offsetState.value
                // Another item with a different id already owns the swipe, so this one stays put.
                if (currentSettled != null && currentSettled != dragSettings.id) return
                offsetState.value = dragSettings.id
                lastHapticStep.value = -1
                // Movement made before the threshold is applied at once, clamped to [-1.3 ×
                // maxOffset, 0], for example [-130, 0] when maxOffset is 100.
                offsetHolder.set(MathUtils.clamp(offsetHolder.get() + xDelta, -maxOffset * 1.3f, 0f))

                val dragged = DragGestures.trackHorizontalDrag(source, startItem.id) { change ->
                    applyHapticFeedback(
                        maxOffset, vibrator, view,
                        onSnapCallback, offsetHolder, lastHapticStep, isDragging, change
                    )
                }

                // This is read before the holder is zeroed below; with maxOffset 100, an offset of
                // -105 sets pastLimit.
                val offset = offsetHolder.get()
                val pastLimit = offset <= -maxOffset
                isDragging.value = false
                lastHapticStep.value = -1
                settledFlag.value = true
                offsetHolder.set(0f)
                offsetState.value = null
                launchScope.launch(
                    block = SettleJob(
                        motionSpec, offset, dragged, pastLimit, view,
                        onSettle, resetStep, dragSettings, settledFlag, null
                    )
                )
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyHapticFeedback(
            offset: Float,
            vibrator: Vibrator?,
            view: View,
            onSnap: HapticPerformer,
            holder: OffsetHolder,
            stepState: MutableValueState<Int>,
            settled: MutableValueState<Boolean>,
            input: InputItem
        ) {
            input.consume()
            val currentPointerOffset = holder.get()
            val packedOffset = offsetPack(input.x, input.y)
            // rawY is built from the high half of the packed pair, which holds the x coordinate,
            // plus the held offset.
            val rawY = java.lang.Float.intBitsToFloat((packedOffset shr 32).toInt()) + currentPointerOffset

            val snapLimit = -offset
            val overscrollLimit = -offset * 1.3f
            val clampedY = MathUtils.clamp(rawY, overscrollLimit, 0f)
            // With offset 100 and clampedY -50, progress is 0.5 and currentStep is 50; progress
            // stays in [0, 1] even in the overscroll range.
            val progress = MathUtils.clamp(-clampedY / offset, 0f, 1f)

            val currentStep = (progress / 0.01f).toInt()
            // A tick fires only when the step rises past the highest step recorded so far, so
            // dragging back gives no ticks until that step is exceeded.
            if (currentStep > stepState.value && progress > 0.01f) {
                stepState.value = currentStep

                // VibrationEffect compositions exist from API 30; older devices pick a view haptic
                // constant by thirds of progress.
                if (Build.VERSION.SDK_INT >= 30) {
                    val factor = (Math.abs(progress - 0.5f) * 2.0f)
                    // Intensity is 0.04 at progress 0.5 and 1.0 at progress 0 or 1, so ticks are
                    // weakest mid-drag.
                    val intensity = MathUtils.clamp(0.04f + 0.96f * factor * factor, 0f, 1f)

                    vibrator?.vibrate(
                        VibrationEffect.startComposition()
                            .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, intensity)
                            .compose()
                    )
                } else {
                    val constant = if (progress < 0.33f) HapticFeedbackConstants.CLOCK_TICK
                                  else if (progress < 0.67f) HapticFeedbackConstants.KEYBOARD_TAP
                                  else HapticFeedbackConstants.VIRTUAL_KEY
                    view.performHapticFeedback(constant)
                }
            }

            // The flag makes onSnap fire once per crossing of -maxOffset; moving back to the right
            // of it re-arms the snap.
            if (!settled.value && clampedY <= snapLimit) {
                settled.value = true
                (onSnap as ViewHapticPerformer).perform(0)
            } else if (clampedY > snapLimit) {
                settled.value = false
            }
            holder.set(clampedY)
        }
    }
}
