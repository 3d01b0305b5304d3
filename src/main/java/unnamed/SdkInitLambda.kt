/*
 * Runs one of four suspend tasks chosen by kind, taking its inputs from the untyped constructor
 * fields: a collector call, a launched coroutine, guarded SDK initialization inside a trace span,
 * or an ad-client request. Kinds 1 and 3 suspend on a cancellable continuation that is passed to
 * ResumingLaunchBlock or AdRequestListener to resume.
 */
package unnamed

import android.os.SystemClock
import ads_mobile_sdk.AdClientHolder
import ads_mobile_sdk.AdRequestListener
import ads_mobile_sdk.AppAttributes
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.DeviceAttributes
import ads_mobile_sdk.EventAttributes
import ads_mobile_sdk.InfoAttributes
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SdkInitializer
import ads_mobile_sdk.SpanAttributes
import ads_mobile_sdk.TraceSession
import ads_mobile_sdk.TraceSpan
import ads_mobile_sdk.Tracer
import ads_mobile_sdk.WrappedCancellationException
import ads_mobile_sdk.WrappedDeadlineException
import ads_mobile_sdk.WrappedSdkException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SdkInitLambda(
    private val kind: Int,
    private val third: Any?,
    private val fourth: Any?,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Any kind other than 0, 1 or 2 runs kind 3, which is the only one that reads first; only kind
     * 0 reads receiver.
     */
    suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> runKind0(receiver as SessionScope, fourth as ValueCollector)
        1 -> runKind1(second as CoroutineScope, third as RequestSource, fourth as RequestConfig, flag)
        2 -> runKind2(third as SdkInitializer, flag, fourth as String)
        else -> runKind3(first as AdClientHolder, second as String, third as String, fourth as Map<*, *>, flag)
    }

    private fun runKind0(scope: SessionScope, collector: ValueCollector): Any? {
        return collector.invoke((scope as SessionScopeImpl).handle())
    }

    /**
     * Suspends until the block launched on bi resumes uo, and returns that value.
     */
    private suspend fun runKind1(bi: CoroutineScope, xv: RequestSource, q: RequestConfig, flag: Boolean): Any? =
        suspendCancellableCoroutine<Any?> { uo ->
            bi.launch(LaunchContext.value, block = ResumingLaunchBlock(uo, null, xv, q, flag))
        }

    private suspend fun runKind2(lx1: SdkInitializer, flag: Boolean, s: String): Any? {
        val sr = lx1.initLock
        // The lock covers only prepare and the flag updates. If prepare fails, the method returns
        // false before any span opens or initialize runs.
        sr.lock()
        try {
            val ok = lx1.prepare()
            if (!ok) return false
            lx1.initTime = DurationUtil.toDuration(SystemClock.elapsedRealtime(), DurationUnitKind.MILLISECONDS)
            lx1.isInitialized = true
        } finally {
            sr.unlock(null)
        }
        val tracer = lx1.tracer
        val cuiName = CuiName.CUI_NAME_SDKINIT_CLD
        val policy = SpanPolicy.STANDARD
        val attributes = SpanAttributes(EventAttributes(), InfoAttributes(), DeviceAttributes(), AppAttributes())
        // Joins the current trace session when it has a tracer; otherwise it starts a new span on
        // the initializer's tracer with empty attributes.
        val span: TraceSpan = if (TraceSession.current().tracer != null) {
            TraceSession.beginSpan(cuiName, policy, true)
        } else {
            Tracer.startSpan(tracer, cuiName, policy, attributes)
        }
        return span.use {
            try {
                lx1.initialize(flag, s) as Boolean
            } catch (e: Throwable) {
                span.recordThrowable(e)
                // PassThroughError is rethrown before reportFailure. Deadline and cancellation
                // errors are wrapped, SdkException passes unchanged, and anything else becomes
                // WrappedSdkException.
                if (e is PassThroughError) throw e
                span.reportFailure(e)
                if (e is DeadlineException) throw WrappedDeadlineException(e)
                if (e is CancellationException) throw WrappedCancellationException(e)
                if (e is SdkException) throw e
                throw WrappedSdkException(e)
            }
        }
    }

    private suspend fun runKind3(src: AdClientHolder, name: String, s: String, map: Map<*, *>, flag: Boolean) {
        suspendCancellableCoroutine<Any?> { uo ->
            val ab = AtomicBoolean(false)
            val listener = AdRequestListener(ab, uo)
            // The request runs while holding the client's monitor. The call returns only after the
            // listener, which also holds ab, resumes uo.
            synchronized(src.client.value as AdClient) {
                (src.client.value as AdClientImpl).request(name, s, listener, map, flag)
            }
        }
    }
}
