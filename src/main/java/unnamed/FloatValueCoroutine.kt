/*
 * Animates one ticker of a ContentBinder towards scale as a resumable suspend block. invoke builds
 * a fresh instance, and invokeSuspend picks the ticker and timing, starts the ticker through
 * TickerScheduler and hands its suspension to the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that starts one of the binder's tickers towards [scale].
 * [caseIndex] 0 drives the second ticker, any other value the first one.
 */
class FloatValueCoroutine(
    val request: ContentBinder,
    val scale: Float,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex) {
            0 -> FloatValueCoroutine(request, scale, completion, 0)
            else -> FloatValueCoroutine(request, scale, completion, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        val continuation = p2 as Continuation<Any?>
        return (create(scope, continuation) as FloatValueCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val x = if (caseIndex == 0) request.secondTicker else request.firstTicker
                // A missing ticker finishes the block at once with Unit, with label still 0.
                val ticker = x ?: return Unit
                // useDefaultTiming replaces the binder's own timing with the shared
                // FontFamilyBase.defaultTiming.
                val timing = if (request.useDefaultTiming) FontFamilyBase.defaultTiming else request.timing
                // Set before starting, so the resume after suspension lands in case 1, which only
                // rethrows a failure.
                label = 1
                outcome = TickerScheduler.start(ticker, scale, timing, null, this, 12)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(outcome)
            else -> {
                ErrorHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
