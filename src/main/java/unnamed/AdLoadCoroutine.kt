/*
 * Bundles several unrelated suspend tasks into one function object. A constructor stores up to
 * four captured values in generic slots plus a selector, and invoke casts the slots back to the
 * types that selector's branch expects before running it. Each secondary constructor fixes the
 * selector and places its arguments in the slots the matching branch reads, so slot order must
 * agree between constructor and branch. Only selector 5 returns a computed value, and every other
 * branch ends with Unit.
 */
package unnamed

import ads_mobile_sdk.av0
import ads_mobile_sdk.bk1
import ads_mobile_sdk.bw2
import ads_mobile_sdk.cy0
import ads_mobile_sdk.fo
import ads_mobile_sdk.fw0
import ads_mobile_sdk.gr0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.iq3
import ads_mobile_sdk.it1
import ads_mobile_sdk.kn
import ads_mobile_sdk.mv0
import ads_mobile_sdk.on2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.sy0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.ue1
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.ve2
import ads_mobile_sdk.vz
import ads_mobile_sdk.wt1
import ads_mobile_sdk.yq3
import android.view.View
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend tasks; [switchId] selects which one and the slots hold its captured values.
 */
class AdLoadCoroutine(
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val thirdSlot: Any?,
    private val fourthSlot: Any?,
    private val switchId: Int
) : suspend (Any?) -> Any? {

    /**
     * Slot order differs from parameter order here: the loader goes to the first slot, the
     * response to the second, the context to the third and the target to the fourth, matching what
     * branch 4 casts.
     */
    constructor(mediationContext: ve2, target: it1, mediationLoader: wt1, response: JsonObjectNode?) :
        this(mediationLoader, response, mediationContext, target, 4)

    constructor(thirdSlot: Any?, fourthSlot: Any?, switchId: Int) :
        this(null, null, thirdSlot, fourthSlot, switchId)

    /**
     * The listener lands in the first slot and its name in the second, as branches 1 and 7 expect
     * when they log the name and call the listener with the third and fourth slots.
     */
    constructor(listenerName: String, listener: Any?, thirdSlot: Any?, fourthSlot: Any?, switchId: Int) :
        this(listener, listenerName, thirdSlot, fourthSlot, switchId)

    constructor(webViewProvider: yq3) : this(null, null, null, webViewProvider, 8)

    /**
     * The first slot stays null because branch 5 takes its first value from the invoke argument
     * instead.
     */
    constructor(secondSlot: String, thirdSlot: String, requestId: UUID) :
        this(null, secondSlot, thirdSlot, requestId, 5)

    constructor(viewModel: SmsConfirmViewModel) : this(null, null, viewModel, null, 0)

    override suspend fun invoke(argument: Any?): Any? {
        // Each branch casts the slots unchecked, so a selector paired with slots from a different
        // constructor throws ClassCastException, and any selector outside 0 to 8 falls to the else
        // branch.
        when (switchId) {
            0 -> {
                val viewModel = thirdSlot as SmsConfirmViewModel
                val uiState = viewModel.uiState
                // The loading flag is set before the interactor call and cleared only after both
                // the success and the error blocks have run.
                uiState.value = uiState.value.copy(isLoading = true)
                val result = viewModel.smsConfirmInteractor.getConstraints()
                result.onSuccess { constraints ->
                    viewModel.smsConstraints = constraints
                    // When b is false the code entry is marked unavailable and no timer starts;
                    // otherwise the emit happens first and d is multiplied by 1000 for the timer,
                    // so 60 becomes 60000.
                    if (!constraints.b) {
                        uiState.value = uiState.value.copy(codeState = SmsCodeState.UNAVAILABLE)
                    } else {
                        viewModel.constraintsReceived.emit(Unit)
                        ResendCountdownTimer(constraints.d * 1000L, viewModel).start()
                    }
                }
                // The failure is mapped with a null first argument before reaching the view
                // model's error handler; a Result is either success or failure, so only one of the
                // two blocks acts.
                result.exceptionOrNull()?.let { viewModel.handleError(PaymentErrorMapper.map(null, it)) }
                uiState.value = uiState.value.copy(isLoading = false)
            }
            1 -> {
                Helpers.log("Invoking function [onAdFailedToLoad] on listener [", secondSlot as String, "]", null)
                (firstSlot as AdLoadCallbackInvoker).onAdFailedToLoad(thirdSlot as av0, fourthSlot as AdLoadFailure)
            }
            // The state is read and the event dispatched before onPause is called on the fourth
            // slot.
            2 -> {
                val adController = firstSlot as kn
                AdEventDispatcher.dispatch(
                    adController,
                    secondSlot as sy0,
                    adController.f,
                    (thirdSlot as AdStateProvider).getState()
                )
                (fourthSlot as cy0).onPause()
            }
            3 -> {
                val configLoader = thirdSlot as bk1
                // The lookup receives 60 seconds and a flag key, and the coroutine suspends for
                // whatever duration it returns; cancellation during this delay ends the branch.
                val flagUpdateDelay = configLoader.f.s.a(60.seconds, "gads:flag_update_delay_sec", fo.`a$21`)
                delay(flagUpdateDelay)
                val consentStringsProvider = configLoader.p
                // Suspends until the deferred value completes, so the JSON built from the same
                // object below is read only afterwards.
                consentStringsProvider.D.await()
                val loadProvider = configLoader.i
                val audienceParams = fourthSlot as ue1
                val consentStringsProvider2 = configLoader.p
                val consentParam = vz.d(consentStringsProvider2) as JsonObjectNode
                gr0.a(loadProvider, audienceParams, consentParam)
            }
            4 -> {
                val response = secondSlot as JsonObjectNode?
                val mediationLoader = firstSlot as wt1
                // A null manager from this call leaves the target untouched and ends the branch.
                val mediationManager = mediationLoader.c.a(
                    response,
                    thirdSlot as ve2
                ) as cy0?
                if (mediationManager != null) {
                    val target = fourthSlot as it1
                    // The same manager fills two target fields and d() is called once for each of
                    // the next two.
                    target.j = mediationManager
                    target.k = mediationManager
                    target.l = mediationManager.d()
                    target.m = mediationManager.d()
                    if (mediationLoader.f.a(true, "gads:immersive_video_ads:enabled", fo.a) as Boolean) {
                        var videoConfig: JsonObjectNode? = null
                        if (response != null) {
                            // Any exception while reading the video object leaves videoConfig
                            // null, which skips the player check.
                            try {
                                videoConfig = response.getJsonObject("video")
                            } catch (e: Exception) {
                            }
                        }
                        if (videoConfig != null) {
                            val flags = bw2.e(videoConfig, "flags")
                            if (flags != null) {
                                // Only the first "afma_video_player_type" flag is checked; value 3 enables the immersive player.
                                val size = flags.items.size
                                for (i in 0 until size) {
                                    val flag = bw2.a(flags, i)
                                    if (flag == null || bw2.a(flag, "key", "") != "afma_video_player_type") {
                                        continue
                                    }
                                    try {
                                        // A matching flag with value "3" calls wt1.a and stops; a
                                        // value of "2" or "abc" stops without the call.
                                        if (bw2.a(flag, "value", "").toInt() != 3) {
                                            break
                                        }
                                    } catch (e: NumberFormatException) {
                                        break
                                    }
                                    wt1.a(mediationLoader, target, mediationManager)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                // The invoke argument must be a ue1 here; this result is returned instead of Unit.
                return ue1.a(
                    argument as ue1,
                    secondSlot as String,
                    thirdSlot as String,
                    fourthSlot as UUID
                )
            }
            6 -> {
                val requestTask = thirdSlot as on2
                val tracer = requestTask.e
                val traceName = fw0.CUI_NAME_ADREQUEST
                val referrer = listOf(requestTask.g.toString())
                val adForReport = requestTask.c
                val settingsResponse = fourthSlot as SettingsResponse
                // When hh3.b().a is null the span comes from ux2 with the tracer, name, referrer
                // list and report; otherwise hh3 creates it by name at the default level.
                val span = if (hh3.b().a == null) {
                    ux2.a(tracer, traceName, referrer, adForReport)
                } else {
                    hh3.a(traceName, TraceLevel.DEFAULT, true)
                }
                // use closes the span after the block whether it returns or throws.
                span.use {
                    try {
                        val report = requestTask.c.a
                        // The report is filled from the task before on2.a runs, and a missing ad
                        // unit or placement becomes an empty string.
                        report.a = requestTask.f
                        report.c = requestTask.g
                        report.b = requestTask.h?.getAdUnitId() ?: ""
                        report.f = false
                        report.g = requestTask.h?.placementId ?: ""
                        on2.a(requestTask, settingsResponse)
                    } catch (e: Throwable) {
                        // Every throwable reaches span.b, but a PassthroughException is rethrown
                        // unchanged before span.a sees it.
                        span.b(e)
                        if (e is PassthroughException) {
                            throw e
                        }
                        span.a(e)
                        // The remaining types are handled in this order: timeouts wrapped in uw0,
                        // cancellations in ou0, mv0 rethrown as is, and anything else wrapped in
                        // tu0.
                        if (e is AdTimeoutException) {
                            throw uw0(e)
                        }
                        if (e is CancellationException) {
                            throw ou0(e)
                        }
                        if (e is mv0) {
                            throw e
                        }
                        throw tu0(e)
                    }
                }
            }
            7 -> {
                Helpers.log("Invoking function [onAppEvent] on listener [", secondSlot as String, "]", null)
                (firstSlot as AppEventInvoker).onAppEvent(thirdSlot as String, fourthSlot as String)
            }
            8 -> {
                val webViewProvider = fourthSlot as yq3
                // The mutex is held across the whole context switch, so concurrent callers run the
                // profile task one at a time.
                webViewProvider.m.withLock {
                    withContext(
                        webViewProvider.d,
                        iq3(webViewProvider, "GMA_WEBVIEW_PROFILE", null, 1) as suspend CoroutineScope.() -> Any?
                    )
                }
            }
            else -> {
                val presenter = firstSlot as InterstitialPresenter
                val interstitialConfig = secondSlot as InterstitialConfig
                // The view is produced on the UI context, and a null result skips showing
                // entirely.
                val webView = withContext(
                    (presenter.dispatchers as DispatcherProvider).uiContext(),
                    InterstitialViewTask(interstitialConfig, null, 6) as suspend CoroutineScope.() -> Any?
                ) as View?
                if (webView != null) {
                    // The third slot supplies the placement and the fourth the callback, with
                    // false, true and null for the remaining arguments.
                    presenter.showView(
                        webView,
                        thirdSlot as ViewPlacement,
                        false,
                        true,
                        null,
                        fourthSlot as ViewCallback
                    )
                }
            }
        }
        // Every branch except 5 reaches this line, so callers of other selectors receive Unit.
        return Unit
    }
}
