/*
 * Polls a payment's status in rounds and reacts to each reply. A round reads optional timing
 * limits from config, polls through delayBetweenPolls, stores the reply in the shared state's
 * lastResult, and branches on the reply's status and on the state machine's current state.
 * runPolling and retryIfNeeded call each other, so each retry is a nested call with attempt one
 * higher, until the limit hands over to a final callback.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class LongPollingController(
    val state: PollingState,
    val onStop: z33,
    val onFinish: z33,
    val onFailure: b43,
    val onRetry: b43,
    val onCancel: b43,
    val onTimeout: b43,
) {
    suspend fun runPolling(attempt: Int) {
        // The config value must be exactly three comma-separated numbers, e.g. " 10, 20, 3 " gives
        // 10, 20 and 3. Any other count, a non-numeric part, an empty string or a missing config
        // yields null.
        val longPollingParams = state.configProvider.getConfig()
            ?.optString("long_polling_params", "")
            ?.let { paramsString ->
                paramsString.trim().split(",")
                    .takeIf { it.size == 3 }
                    ?.let { params ->
                        try {
                            com.obvator.paylib.paylibnative.ui.core.longpolling.a(
                                params[0].trim().toLong(),
                                params[1].trim().toLong(),
                                params[2].trim().toInt(),
                            )
                        } catch (e: NumberFormatException) {
                            null
                        }
                    }
            }
        LoggerUtils.log(state.logger, PollingEvent(attempt, longPollingParams))
        LoggerUtils.log(state.logger, PollingEvent2(state, 5))
        // The first round passes the parsed b to the poller, and later rounds pass c. With no
        // params the poller gets null.
        val result = delayBetweenPolls(if (attempt == 0) longPollingParams?.b else longPollingParams?.c)
        // If the poll fails and the cause is not a CancellationException, the same retry path runs
        // and ends in reportError at the limit.
        result.onSuccess { pollResult ->
            state.lastResult = pollResult
            // A null reply is still stored in lastResult, but it leads to no callback and no
            // further round.
            if (pollResult == null) return@onSuccess
            // Any other state is not allowed while polling.
            when (state.stateMachine.currentState) {
                is PollingStateMachine2.PreferredSbpBankDownloadRequesting,
                is PollingStateMachine2.PreferredSbpBankDeeplinkOpening,
                is PollingStateMachine2.PreferredSbpBankPolling,
                is PollingStateMachine2.BlockClient,
                is PollingStateMachine2.AlternativesSbpBankDownloadRequesting,
                is PollingStateMachine2.AlternativesSbpBankDeeplinkOpening,
                is PollingStateMachine2.ToastOnError,
                is PollingStateMachine2.SPayDownloading-> Unit
                else -> ErrorReporter2.fail()
            }
            when (pollResult.status) {
                PaymentStatus.SUCCESS -> {
                    val pollingCurrentStatus = state.stateMachine.currentState
                    when {
                        pollingCurrentStatus is PollingStateMachine2.BlockClient -> {
                            onStop()
                            publishSuccessScreen()
                        }
                        pollingCurrentStatus is PollingStateMachine2.PreferredSbpBankDownloadRequesting
                                || pollingCurrentStatus is PollingStateMachine2.EventsAwaiting -> {
                            // Logs the stage message, moves waitingState to stage 2, then collects
                            // events starting from attempt 0. The SPayDownloading branch repeats
                            // these steps.
                            val waitingState = state.waitingState
                            LoggerUtils.log(waitingState.logger, StageLogMessage(waitingState, 1))
                            waitingState.stage = 2
                            observeEvents(0)
                        }
                        pollingCurrentStatus is PollingStateMachine2.SPayDownloading -> {
                            val waitingState = state.waitingState
                            LoggerUtils.log(waitingState.logger, StageLogMessage(waitingState, 1))
                            waitingState.stage = 2
                            observeEvents(0)
                        }
                        pollingCurrentStatus is PollingStateMachine2.PreferredSbpBankDeeplinkOpening
                                || pollingCurrentStatus is PollingStateMachine2.PreferredSbpBankPolling -> {
                            // Here a SUCCESS reply is retried like a failure, and onRetry gets it
                            // once retries run out.
                            retryIfNeeded(attempt, longPollingParams?.d) { onRetry(pollResult) }
                        }
                        else -> ErrorReporter2.fail()
                    }
                }
                // ERROR, IN_PROGRESS and REQUEST_NETWORK_ERROR are handled alike and end in
                // onTimeout once retries run out.
                PaymentStatus.ERROR -> retryIfNeeded(
                    attempt,
                    longPollingParams?.d,
                ) { onTimeout(pollResult) }
                PaymentStatus.IN_PROGRESS -> retryIfNeeded(
                    attempt,
                    longPollingParams?.d,
                ) { onTimeout(pollResult) }
                PaymentStatus.REQUEST_NETWORK_ERROR -> retryIfNeeded(
                    attempt,
                    longPollingParams?.d,
                ) { onTimeout(pollResult) }
            }
        }.onFailure { exception ->
            if (exception.cause !is CancellationException) retryIfNeeded(
                attempt,
                longPollingParams?.d,
            ) { reportError(exception) }
        }
    }

    suspend fun retryIfNeeded(
        attempt: Int,
        limit: Int?,
        onLimit: z33,
    ) {
        // A null limit counts as 0, so without params no retry happens. Example: with limit 3 and
        // canRetry true, attempts 0, 1 and 2 retry, and attempt 3 calls onLimit.
        if (attempt < (limit ?: 0) && state.lastResult?.canRetry == true) {
            // onFailure sees the previous reply before the next round starts.
            onFailure(state.lastResult)
            runPolling(attempt + 1)
        } else {
            onLimit()
        }
    }

    suspend fun delayBetweenPolls(seconds: Long?): Result<PollResult?> {
        state.isPolling = true
        val result = state.poller.poll(seconds)
        state.isPolling = false
        return result
    }

    fun reportError(throwable: Throwable) {
        // Shows an error screen mapped from the throwable, with fixed navigation arguments and the
        // unhandled form error message id.
        state.router.showError(
            com.obvator.paylib.paylibnative.ui.screens.paymenterror.d(
                errorMapping = ErrorMapping.fromThrowable(null, throwable),
                navigationParams = com.obvator.paylib.paylibnative.ui.routing.a(
                    8,
                    com.obvator.paylib.paylibnative.ui.common.view.b.i.b,
                ),
                documentErrorMessageId = com.obvator.paylib.paylibnative.ui.common.d.UNHANDLED_FORM_ERROR,
            )
        )
    }

    suspend fun observeEvents(attempt: Int) = state.eventSource
        .events()
        .collect(PollingCollector(this, attempt, 1))

    fun publishSuccessScreen() {
        val router = state.router
        // Uses the last reply's invoice id and activateInvoice flag; the flag is false when there
        // is no reply.
        val successParams = com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.b(
            state.lastResult?.invoiceId,
            4,
            true,
            state.lastResult?.activateInvoice ?: false,
        )
        LoggerUtils.logEvent(router.logger, SuccessLogMessage(successParams, 22))
        router.navigate(NavigationAction(13, router, successParams))
    }
}
