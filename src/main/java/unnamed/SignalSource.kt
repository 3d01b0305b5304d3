/*
 * Defines a signal that produces a SignalResult and runs it through reportSignal inside a trace
 * handle opened by hh3.a. reportSignal stores an e63 built from the signal kind in hh3.a().e().t,
 * executes the signal and passes av0 results to xh3.a. Each thrown failure is then recorded and
 * either rethrown or wrapped before the handle is closed.
 */
package unnamed

import ads_mobile_sdk.av0
import ads_mobile_sdk.e63
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.lw0
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.xh3
import java.util.concurrent.CancellationException

interface SignalSource {
    suspend fun execute(): SignalResult

    suspend fun collect() = reportSignal(this)

    fun signalKind(): lw0
}

suspend fun reportSignal(signal: SignalSource): SignalResult {
    val traceHandle = hh3.a(fw0.CUI_NAME_SIGNAL, emptyList(), true)

    val result = try {
        val ownerInfo = e63(signal.signalKind(), 6)
        hh3.a().e().t = ownerInfo
        val signalResult = signal.execute()

        if (signalResult is av0) {
            xh3.a(signalResult, false)
        }
        signalResult
    } catch (throwable: Throwable) {
        try {
            traceHandle.b(throwable)

            // Every failure goes to traceHandle.b, and every failure except PassThroughError also
            // goes to traceHandle.a. PassThroughError and mv0 are rethrown unchanged,
            // SignalFailure is wrapped in uw0, CancellationException in ou0 and anything else in
            // tu0.
            when (throwable) {
                is PassThroughError -> throw throwable
                is SignalFailure -> {
                    traceHandle.a(throwable)
                    throw uw0(throwable)
                }
                is CancellationException -> {
                    traceHandle.a(throwable)
                    throw ou0(throwable)
                }
                is mv0 -> {
                    traceHandle.a(throwable)
                    throw throwable
                }
                else -> {
                    traceHandle.a(throwable)
                    throw tu0(throwable)
                }
            }
        } catch (failure: Throwable) {
            // Every branch above throws, so this closes the handle with the outgoing exception.
            // The null close below is reached only on success, so the handle is closed once per
            // call.
            CloseableUtils.closeFinally(traceHandle, failure)
            throw failure
        }
    }

    CloseableUtils.closeFinally(traceHandle, null)
    return result
}
