/*
 * Runs one of twenty-seven suspend bodies, 0 through 25 plus a final default, from a single
 * coroutine class, with the body chosen by i. invoke receives a scope and a continuation, builds a
 * fresh instance through create or a constructor that copies the captured p and data, and starts
 * it by calling invokeSuspend with Unit. Before a call that may suspend, a body stores the next
 * resume label in result and keeps any value it still needs in p or data. When the continuation
 * resumes, invokeSuspend re-enters and the label picks the branch that carries on. The bodies
 * cover flow collection, a polling loop, worker launches, view-model state updates, an invoice
 * verification request and a view snapshot.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import com.google.android.gms.ads.rewarded.RewardItem
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlin.jvm.functions.Function2
import java.util.concurrent.ConcurrentHashMap
import org.chromium.net.UrlResponseInfo

/**
 * Suspend block shared by several coroutines; [i] selects the body that runs.
 * [p] and [data] hold the captured values, [result] the resume label
 * (for body 4 it holds the number of workers to start instead).
 */
class SuspendTaskCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed, so every copy made by create or invoke runs the
     * same body; any value outside 0 to 25 runs the snapshot body, which create rebuilds with 26.
     */
    val i: Int
    /**
     * Second captured value (the view model, ad object, string or request a body works on); body
     * 22 also reuses it to keep the loaded result across its second and third suspensions.
     */
    var data: Any? = null
    /**
     * Starts at 0, which means the first run; a branch that sees a label it does not handle throws
     * the illegal-state error rather than guess where to carry on.
     */
    var result = 0
    /**
     * First captured value; bodies 1 and 4 receive the scope here from create or invoke, and body
     * 7 stores the ad here before its second suspension.
     */
    var p: Any? = null

    /**
     * Body 4 never suspends and never reads a label, so result is free to carry the worker count
     * to invokeSuspend.
     */
    constructor(xa: ads_mobile_sdk.xa2, count: Int, c: CoroutineContinuation) : super(2, c) {
        i = 4
        data = xa
        result = count
    }

    /**
     * Copies the captured values into a new instance with the given completion, so each start gets
     * its own label and fields and never shares state with the instance that built it; value is
     * kept only for bodies 1 and 4.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (i) {
            0 -> return SuspendTaskCoroutine(p, data, completion, 0)
            1 -> {
                // Body 1 starts from only data; the incoming value becomes p, which invokeSuspend
                // reads as the TaskScope for its polling loop.
                val block = SuspendTaskCoroutine(data, completion, 1)
                block.p = value
                return block
            }
            2 -> return SuspendTaskCoroutine(p, data, completion, 2)
            3 -> return SuspendTaskCoroutine(p, data, completion, 3)
            4 -> {
                // The worker count moves from this instance's result into the copy, where
                // invokeSuspend uses it as the loop bound.
                val block = SuspendTaskCoroutine(data as ads_mobile_sdk.xa2, result, completion)
                block.p = value
                return block
            }
            5 -> return SuspendTaskCoroutine(p, data, completion, 5)
            6 -> return SuspendTaskCoroutine(p, data, completion, 6)
            // Body 7 captures only data, the ad object; p stays null until the body itself fills
            // it before the view-load step.
            7 -> return SuspendTaskCoroutine(data, completion, 7)
            8 -> return SuspendTaskCoroutine(p, data, completion, 8)
            9 -> return SuspendTaskCoroutine(p, data, completion, 9)
            10 -> return SuspendTaskCoroutine(p, data, completion, 10)
            11 -> return SuspendTaskCoroutine(p, data, completion, 11)
            12 -> return SuspendTaskCoroutine(p, data, completion, 12)
            13 -> return SuspendTaskCoroutine(p, data, completion, 13)
            14 -> return SuspendTaskCoroutine(p, data, completion, 14)
            15 -> return SuspendTaskCoroutine(p, data, completion, 15)
            16 -> return SuspendTaskCoroutine(p, data, completion, 16)
            17 -> return SuspendTaskCoroutine(p, data, completion, 17)
            18 -> return SuspendTaskCoroutine(p, data, completion, 18)
            19 -> return SuspendTaskCoroutine(p, data, completion, 19)
            20 -> return SuspendTaskCoroutine(p, data, completion, 20)
            21 -> return SuspendTaskCoroutine(p, data, completion, 21)
            // Body 22 takes only the view model; data starts null and is filled only while the
            // body runs.
            22 -> return SuspendTaskCoroutine(p as LoadingViewModel, completion)
            23 -> return SuspendTaskCoroutine(p, data, completion, 23)
            24 -> return SuspendTaskCoroutine(p, data, completion, 24)
            25 -> return SuspendTaskCoroutine(p, data, completion, 25)
            else -> return SuspendTaskCoroutine(p, data, completion, 26)
        }
    }

    /**
     * Called with the scope and the continuation: builds a fresh instance and runs its first step,
     * returning either the suspended marker or the finished value. For some bodies it returns a
     * fixed value no matter what the first step gave back.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val kind = this.i
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        val completion = continuation as CoroutineContinuation
        when (kind) {
            // Body 0 collects a flow that is not expected to end; its label 1 resume only throws,
            // so invoke reports suspended whatever the first step returned.
            0 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return suspended
            }
            1 -> {
                // Same as create for body 1, written out inline: the scope becomes p before the
                // loop starts.
                val block = SuspendTaskCoroutine(data, completion, 1)
                block.p = scope
                return block.invokeSuspend(unit)
            }
            2 -> return SuspendTaskCoroutine(p, data, completion, 2).invokeSuspend(unit)
            3 -> return SuspendTaskCoroutine(p, data, completion, 3).invokeSuspend(unit)
            // Body 4 only launches workers and returns Unit from invokeSuspend, so invoke returns
            // Unit directly.
            4 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            5 -> return SuspendTaskCoroutine(p, data, completion, 5).invokeSuspend(unit)
            6 -> return SuspendTaskCoroutine(p, data, completion, 6).invokeSuspend(unit)
            7 -> return SuspendTaskCoroutine(data, completion, 7).invokeSuspend(unit)
            // Body 8 runs the same way as bodies 0 and 12: whatever the first step returns, the
            // caller sees the suspended marker.
            8 -> {
                SuspendTaskCoroutine(p, data, completion, 8).invokeSuspend(unit)
                return suspended
            }
            9 -> return SuspendTaskCoroutine(p, data, completion, 9).invokeSuspend(unit)
            10 -> return SuspendTaskCoroutine(p, data, completion, 10).invokeSuspend(unit)
            11 -> return SuspendTaskCoroutine(p, data, completion, 11).invokeSuspend(unit)
            12 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return suspended
            }
            // From here on the first step's own value is passed through: the suspended marker
            // while work is pending, or the body's result when it finished without suspending.
            13 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            14 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            15 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            16 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            17 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            18 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            19 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return suspended
            }
            20 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return suspended
            }
            21 -> {
                (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
                return suspended
            }
            22 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            23 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            24 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            25 -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
            else -> return (create(scope, completion) as SuspendTaskCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Runs the body selected by i as a resumable state machine. input is the resumed value, or
     * Unit on the first run, and every branch first calls throwOnFailure on it so that a failed
     * resume rethrows here. A branch stores its next label in result before each suspending call.
     * It returns the suspended marker when that call suspends, and otherwise falls through to the
     * code that follows the resume point. Labels a branch does not expect raise the illegal-state
     * error.
     */
    public override fun invokeSuspend(input: Any?): Any? {
        val kind = this.i
        var outcome: Any? = null
        when (kind) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Label 0 starts the collection; label 1 would mean collect returned, which this
                // body treats as a failure and throws for.
                val label = result
                if (label != 0) {
                    if (label == 1) {
                        throw ResumeFailures.nothingReturned(input)
                    }
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(input)
                    val events = (p as LoadingViewModel).events
                    val collector = FlowCollectorAdapter(data as LoadingEventSink, 16)
                    // Label is set before collect so that a resume after suspension enters the
                    // label 1 branch, not a second collection.
                    result = 1
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            1 -> {
                // Polls until the scope is no longer active: each round selects between a timeout
                // and a receive, then calls a. Label 1 resumes after the select and goes on to
                // call a; label 2 resumes after a and starts a new round.
                val poller = data as ads_mobile_sdk.st2
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val scope: TaskScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        scope = p as TaskScope
                        ResultChecks.throwOnFailure(input)
                    } else {
                        scope = p as TaskScope
                        ResultChecks.throwOnFailure(input)
                        p = scope
                        result = 2
                        // After the select resumes, the scope is saved again and label 2 is set,
                        // so a suspension inside a resumes straight into the loop check.
                        if (poller.a(this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(input)
                    scope = p as TaskScope
                }
                // Example: on the first run with an active scope, a select is registered, result
                // becomes 1, and await suspends, so the suspended marker is returned. If await
                // instead returns at once, a is called under label 2 and the loop repeats until a
                // suspends or the scope goes inactive, at which point Unit is returned.
                do {
                    if (!ScopeChecks.isActive(scope)) {
                        return UnitValue.instance
                    }
                    val selection = Selection(context)
                    // The select finishes on whichever comes first: the timeout built from b() or
                    // an element on the channel from i.r().
                    SelectHelpers.onTimeout(selection, Timeouts.of(poller.b()), TimeoutClause(1, 1, null))
                    selection.register(poller.i.r(), ReceiveClause(2, 7, null))
                    // The scope lives only in a local, so it is written back to p before each
                    // suspension; the resumed run reads it from p.
                    p = scope
                    result = 1
                    if (selection.await(this) === suspended) {
                        break
                    }
                    p = scope
                    result = 2
                } while (poller.a(this) !== suspended)
                outcome = suspended
                return outcome
            }
            2 -> {
                val unit = UnitValue.instance
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Label 1 is stored before the call to a on the bridge, so a resume lands in
                    // the label 1 branch, which only checks input and ends with Unit.
                    val bridge = (p as ads_mobile_sdk.t12).a
                    val webView = data as ads_mobile_sdk.cy0
                    result = 1
                    bridge.a(webView)
                }
                outcome = unit
                return outcome
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val adResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    adResult = input
                } else {
                    ResultChecks.throwOnFailure(input)
                    // A null payload ends the body with null and no call to w8.a; otherwise the
                    // body's result is whatever w8.a produces, directly or through the label 1
                    // resume.
                    val payload = ads_mobile_sdk.bw2.a(p as AdLoadRequest)
                    if (payload == null) {
                        return outcome
                    }
                    val adapter = data as ads_mobile_sdk.w8
                    result = 1
                    adResult = ads_mobile_sdk.w8.a(adapter, payload, this)
                    if (adResult === suspended) {
                        return suspended
                    }
                }
                outcome = adResult
                return outcome
            }
            4 -> {
                // Launches result coroutines in scope with the same arguments each time and stores
                // the list of returned jobs in owner.g, replacing any earlier list. Example:
                // result 3 gives the range 0 until 3, three launches and a list of three; result 0
                // or less gives an empty range and an empty list.
                ResultChecks.throwOnFailure(input)
                val scope = p as TaskScope
                val owner = data as ads_mobile_sdk.xa2
                val range = StdHelpers.until(0, result)
                // The size from collectionSizeOrDefault only sets the list's initial capacity; the
                // loop alone decides how many entries are added.
                val workers = ArrayList<Any?>(CollectionHelpers.collectionSizeOrDefault(range, 10))
                val iterator = range.iterator()
                while (iterator.hasMore) {
                    // The index is read and dropped; every worker is built from the same owner and
                    // holder arguments.
                    iterator.nextInt()
                    workers.add(CoroutineBuilders.launch(scope, owner.b, null, ItemHolder(owner, null, 19), 2))
                }
                owner.g = workers
                return UnitValue.instance
            }
            5 -> {
                val unit = UnitValue.instance
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // A suspended dispatch reports suspended. Otherwise Unit is returned, and the
                    // label 1 resume does the same.
                    val dispatcher = (p as ads_mobile_sdk.ae3).d
                    // The dispatched event wraps the RewardItem captured in data.
                    val event = ads_mobile_sdk.e7(data as RewardItem, 27)
                    result = 1
                    if (dispatcher.dispatch(event, this) === CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                }
                outcome = unit
                return outcome
            }
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Passes a fixed message and the name setOrientationProperties to bq1.a with
                    // the captured web view; when that call does not suspend, the body ends with
                    // Unit at once.
                    val webView = data as ads_mobile_sdk.cy0
                    result = 1
                    if (ads_mobile_sdk.bq1.a(webView,
                            "setOrientationProperties is only valid for fullscreen or expanded webviews.",
                            "setOrientationProperties", this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.instance
                return outcome
            }
            7 -> {
                val unit = UnitValue.instance
                // Runs up to two steps on the ad: a report through tracker.a while v is set, then
                // filling w if it is still empty. Label 1 resumes after the report and goes on to
                // the w check. Label 2 resumes after the view-load call and stores its result in
                // w.
                var ad = data as ads_mobile_sdk.cy0
                val tracker = ad.d
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                var loadEvent: ads_mobile_sdk.wf3?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ad = p as ads_mobile_sdk.cy0
                            ResultChecks.throwOnFailure(input)
                            loadEvent = input as ads_mobile_sdk.wf3?
                            ad.w = loadEvent
                            return unit
                        }
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Skipped when v is null: the body then goes straight to the w check without
                    // suspending.
                    val pending = ad.v
                    if (pending != null) {
                        result = 1
                        val pendingId = pending.a
                        // The time passed is SystemClock.elapsedRealtime, milliseconds since boot,
                        // turned into a duration in milliseconds.
                        val reported = tracker.a("awfllc", pendingId,
                                DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeSpanUnit.MILLISECONDS),
                                this)
                        if (reported === suspended) {
                            return suspended
                        }
                    }
                }
                // An existing w is kept as it is. Only a null w triggers q70.a with the tracker
                // and the name native:view_load, and its result becomes w.
                loadEvent = ad.w
                if (loadEvent == null) {
                    // The ad is saved in p because the label 2 resume has no other way to reach it
                    // and must write the resumed value into its w.
                    p = ad
                    result = 2
                    val started = ads_mobile_sdk.q70.a(tracker, "native:view_load", this)
                    if (started === suspended) {
                        return suspended
                    }
                    loadEvent = started as ads_mobile_sdk.wf3?
                }
                ad.w = loadEvent
                outcome = unit
                return outcome
            }
            8 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Collects flow l into an os2 built from the captured sink; the collection
                    // must never end normally.
                    val flow = (p as ads_mobile_sdk.on2).l
                    val collector = ads_mobile_sdk.os2(data as AdEventSink, 1)
                    result = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after collect returns without suspending or after the label 1 resume;
                // throwNothingValue runs in both cases, so this body has no normal completion.
                StateErrors.throwNothingValue()
                return outcome
            }
            9 -> {
                val unit = UnitValue.instance
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // A null listener f skips the headers call, and the body returns Unit without
                    // suspending.
                    val listener = (p as ads_mobile_sdk.h21).f
                    if (listener != null) {
                        // allHeaders is the full header map of the response captured in data,
                        // handed to onHeaders as is.
                        val allHeaders = (data as UrlResponseInfo).allHeaders
                        result = 1
                        if (listener.onHeaders(allHeaders, this) === CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                    }
                }
                outcome = unit
                return outcome
            }
            10 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val media: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    media = input
                } else {
                    ResultChecks.throwOnFailure(input)
                    val source = p as ads_mobile_sdk.bz0
                    result = 1
                    // Label 1 is stored first; the String? that o produces, either directly or on
                    // resume, decides what happens next.
                    media = source.e.o(this)
                    if (media === suspended) {
                        return suspended
                    }
                }
                val mediaUrl = media as String?
                if (mediaUrl == null) {
                    // A null media URL fails the coroutine with mv0 wrapping an ev0; a non-null
                    // one is stored under mediaUrl in r on the captured object.
                    throw ads_mobile_sdk.mv0(ads_mobile_sdk.ev0("Immersive video media data does not exist.",
                            1))
                }
                (data as ads_mobile_sdk.it1).r.putString("mediaUrl", mediaUrl)
                outcome = UnitValue.instance
                return outcome
            }
            11 -> {
                val unit = UnitValue.instance
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    val provider = (p as ads_mobile_sdk.dk).b
                    val request = data as ads_mobile_sdk.xi
                    result = 1
                    // The executor comes from provider.a.get() and is cast to SerialExecutor; the
                    // request runs inside a ProviderCallBlock, and a suspension there suspends
                    // this body.
                    val executed = (provider.a.get() as SerialExecutor).execute(ProviderCallBlock(request, null, 3), this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            12 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label == 1) {
                        throw ResumeFailures.nothingReturned(input)
                    }
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Same pattern as body 0, but for the sheet view model's events.
                    val events = (p as SheetViewModel).events
                    val collector = FlowCollectorAdapter(data as SheetEventSink, 15)
                    result = 1
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            13 -> {
                // Takes two steps: reads the first invoice from the interactor's flow (label 1),
                // then sends the verify request for that invoice (label 2). Label 2 jumps past the
                // request with the response. Label 1 picks up with the invoice and makes the
                // request.
                val interactor = p as OtpInteractor
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                var response: Any? = null
                run sent@{
                    val invoice: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ResultChecks.throwOnFailure(input)
                                response = input
                                return@sent
                            }
                            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        ResultChecks.throwOnFailure(input)
                        invoice = input
                    } else {
                        ResultChecks.throwOnFailure(input)
                        val invoiceFlow = (interactor.invoiceSource as InvoiceHolder).invoiceFlow()
                        result = 1
                        invoice = FlowOps.first(invoiceFlow, this)
                        if (invoice === suspended) {
                            return suspended
                        }
                    }
                    // The invoice id feeds both the debug log entry and the request path.
                    val invoiceId = (invoice as InvoiceInfo).invoiceId
                    val client = interactor.network as InvoiceNetworkClient
                    val otp = data as String
                    // Label 2 is set before logging and sending, so a resume after the request
                    // goes straight to response handling.
                    result = 2
                    Logging.debug(client.logger, LogMessage(invoiceId, 16))
                    // The request body is a single-entry map from mobile_b_enter_otp to the code
                    // captured in data.
                    val body = VerifyRequest(CollectionHelpers.mapOf(KeyValue("mobile_b_enter_otp", otp)))
                    val http = client.http
                    // Example: invoice id 42 gives the path smartpay/v1/invoices/42/verify.
                    val path = "smartpay/v1/invoices/" + invoiceId + "/verify"
                    val codec = client.codec
                    // The serializer for VerifyRequest is looked up in the codec's serializers
                    // module and used to encode the body before sending.
                    val serializer = StdHelpers.serializerFor(codec.format.module,
                            ClassReflection.kotlinClass(VerifyRequest::class.java))
                    response = http.request(path, 3, codec.format.encode(serializer, body), ResponseHandler(client, 4), this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val verifyResponse = response as VerifyResponse
                val error = verifyResponse.error
                val code: Int?
                if (error != null) {
                    code = error.code
                } else {
                    code = null
                }
                // Only an error object with code 0 counts as success and ends with Unit. Code 5402
                // with constraints present throws SmsConfirmException carrying them. Any other
                // case throws through throwUnexpected: no error object at all (code null), 5402
                // without constraints, or any other code.
                if (code == null || code != 0) {
                    if (code != null && code == 5402) {
                        val constraints = verifyResponse.constraints
                        if (constraints != null) {
                            throw SmsConfirmException(constraints)
                        }
                    }
                    ErrorUtils.throwUnexpected()
                } else {
                    outcome = UnitValue.instance
                }
                return outcome
            }
            14 -> {
                // Asks the SMS sender for a code for the captured phone number. It navigates on
                // success, reports any failure into the state or to handleError, and then always
                // writes a final state copy. Label 1 resumes with a ResultBox, whose value is
                // unwrapped to the same form the direct call returns.
                val phone = data as String
                val viewModel = p as PhoneEntryViewModel
                val state = viewModel.state
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val sent: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    sent = (input as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(input)
                    val smsSender = viewModel.smsSender
                    result = 1
                    sent = smsSender.requestCode(phone, this)
                    if (sent === suspended) {
                        return suspended
                    }
                }
                // Success means the value is not a ResultFailure; it is used as
                // SmsConfirmConstraints and, together with the phone, builds the screen data for
                // the next route.
                if (sent !is ResultFailure) {
                    val constraints = sent as SmsConfirmConstraints
                    val router = viewModel.router
                    val screenData = com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.a(phone,
                            constraints)
                    router.navigate(NavigationAction(21, router, screenData))
                }
                // exceptionOrNull is null on success, so this block runs only for a failure. A
                // FieldErrorException puts its fieldError into the state; any other error goes to
                // handleError.
                val error = ResultBox.exceptionOrNull(sent)
                if (error != null) {
                    if (error is FieldErrorException) {
                        // Compare-and-set loop: reads the state, builds a copy, and retries if
                        // another writer changed the value between the read and the write.
                        while (true) {
                            val value = state.value
                            if (state.compareAndSet(value,
                                    PhoneEntryState.copy(value as PhoneEntryState, null, error.fieldError, false, false, false, 25))) {
                                break
                            }
                        }
                    } else {
                        PhoneEntryViewModel.handleError(viewModel, error)
                    }
                }
                // Runs on success and failure alike, after any error handling, with the same retry
                // loop.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value,
                            PhoneEntryState.copy(value as PhoneEntryState, null, null, false, false, false, 23))) {
                        break
                    }
                }
                outcome = UnitValue.instance
                return outcome
            }
            15 -> {
                // Marks the state before verifying the captured code, then navigates to completion
                // on success. On failure it either starts a countdown or shows an error. Only the
                // failure path writes the second state copy, which differs from the first in
                // passing false instead of true.
                val viewModel = p as SmsCodeViewModel
                val state = viewModel.state
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val verified: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    verified = (input as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(input)
                    val value = state.value as SmsCodeState
                    // Written before the verify call, so the state reflects the request while it
                    // is in flight.
                    state.updateState(null, SmsCodeState.copy(value, true, 0, null, null, null, false, 62))
                    val interactor = viewModel.interactor
                    val code = data as String
                    result = 1
                    verified = interactor.verifyCode(code, this)
                    if (verified === suspended) {
                        return suspended
                    }
                }
                if (verified !is ResultFailure) {
                    val router = viewModel.router
                    router.navigate(CompletionAction(router, null, true))
                }
                val error = ResultBox.exceptionOrNull(verified)
                if (error != null) {
                    // A confirmation failure with constraints keeps them on the view model and
                    // starts a countdown from i minus c; for example, i 60 and c 15 give 45.
                    if (error is SmsConfirmException) {
                        val constraints = error.constraints
                        viewModel.smsConstraints = constraints
                        val remaining = constraints.i - constraints.c
                        viewModel.runAction(CountdownAction(viewModel, remaining, constraints))
                    } else {
                        // Every other failure is mapped to a screen error by ErrorMapper and
                        // shown.
                        viewModel.showError(ErrorMapper.toScreenError(null, error))
                    }
                    val value = state.value as SmsCodeState
                    state.updateState(null, SmsCodeState.copy(value, false, 0, null, null, null, false, 62))
                }
                outcome = UnitValue.instance
                return outcome
            }
            16 -> {
                // Before verifying, swaps the state for a TitledState built from the title source,
                // retrying the compare-and-set until it wins. It then closes the navigator on
                // success or shows the mapped error on failure.
                val viewModel = p as CodeCheckViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val checked: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    checked = (input as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(input)
                    val state = viewModel.state
                    var current: Any?
                    do {
                        current = state.value
                    } while (!state.compareAndSet(current, TitledState(viewModel.titleSource.title())))
                    val verifier = viewModel.verifier
                    val code = data as String
                    result = 1
                    checked = verifier.verify(code, this)
                    if (checked === suspended) {
                        return suspended
                    }
                }
                if (checked !is ResultFailure) {
                    viewModel.navigator.close()
                }
                val error = ResultBox.exceptionOrNull(checked)
                if (error != null) {
                    // The error is passed along with the text ErrorMapper.describe gives for it
                    // and two fixed flags.
                    viewModel.showError(error, ErrorMapper.describe(error), true, false)
                }
                outcome = UnitValue.instance
                return outcome
            }
            17 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val current: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    current = input
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Reads the first currently selected value and compares its key with the
                    // captured item's key before storing the new selection. For example, a
                    // selected key a and an item key b count as changed, so tracker.pending is
                    // cleared; equal keys leave it as it is.
                    val selected = (p as SelectionViewModel).store.selected
                    val selectedFlow = FlowWrapper(selected, 2)
                    result = 1
                    current = FlowOps.first(selectedFlow, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val unchanged = Equality.areEqual((current as SelectionValue).key, (data as SelectionItem).key)
                (p as SelectionViewModel).store.select((data as SelectionItem).key)
                val viewModel = p as SelectionViewModel
                viewModel.runAction(SelectionAction(viewModel, data as SelectionItem))
                if (!unchanged) {
                    (p as SelectionViewModel).tracker.pending = false
                }
                // The view model's job is released as the last step, after the selection is
                // recorded.
                ScopeHelpers.release((p as SelectionViewModel).job)
                outcome = UnitValue.instance
                return outcome
            }
            18 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Emits the captured query string into queries; a suspended emit suspends the
                    // body, and the label 1 resume then ends with Unit.
                    val queries = (p as SearchViewModel).queries
                    val query = data as String
                    result = 1
                    if (queries.emit(query, this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.instance
                return outcome
            }
            19 -> {
                // Same collect-forever pattern as body 0, for the confirm screen's events; bodies
                // 20 and 21 repeat it for the code and result screens.
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label == 1) {
                        throw ResumeFailures.nothingReturned(input)
                    }
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(input)
                    val events = (p as ConfirmScreenViewModel).events
                    val collector = FlowCollectorAdapter(data as ConfirmEventSink, 18)
                    result = 1
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            20 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label == 1) {
                        throw ResumeFailures.nothingReturned(input)
                    }
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(input)
                    val events = (p as CodeScreenViewModel).events
                    val collector = FlowCollectorAdapter(data as CodeEventSink, 19)
                    result = 1
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            21 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label == 1) {
                        throw ResumeFailures.nothingReturned(input)
                    }
                    StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(input)
                    val events = (p as ResultScreenViewModel).events
                    val collector = FlowCollectorAdapter(data as ResultEventSink, 20)
                    result = 1
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            22 -> {
                val unit = UnitValue.instance
                // Takes up to three steps: load (label 1), handleLoaded on success (label 2), and
                // on failure an ErrorEvent emitted on errors (label 3). data keeps the loaded
                // value so the label 2 resume can reach the error check, which finds nothing on a
                // success and ends with Unit.
                val viewModel = p as LoadingViewModel
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                var loaded: Any? = null
                run handled@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    ResultChecks.throwOnFailure(input)
                                    return unit
                                }
                                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                return outcome
                            }
                            loaded = data
                            ResultChecks.throwOnFailure(input)
                            return@handled
                        }
                        ResultChecks.throwOnFailure(input)
                        loaded = (input as ResultBox).value
                    } else {
                        ResultChecks.throwOnFailure(input)
                        val loader = viewModel.loader
                        result = 1
                        loaded = loader.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // A failed load skips handleLoaded and goes straight to the error emit below.
                    if (loaded !is ResultFailure) {
                        val loadedData = loaded as LoadedData
                        // Saved before suspending because the label 2 resume restores loaded from
                        // data, not from input.
                        data = loaded
                        result = 2
                        if (LoadingViewModel.handleLoaded(viewModel, loadedData, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // After a successful load exceptionOrNull is null, so the emit is skipped and Unit
                // is returned.
                val error = ResultBox.exceptionOrNull(loaded)
                if (error != null) {
                    data = loaded
                    result = 3
                    val emitted = viewModel.errors.emit(ErrorEvent(error), this)
                    if (emitted === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            23 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                } else {
                    ResultChecks.throwOnFailure(input)
                    // Wraps the captured string, passed through view.b.e, in an OpenScreenCommand
                    // and emits it on the commands flow.
                    val commands = (p as CommandViewModel).commands as EventFlow
                    val command = OpenScreenCommand(com.obvator.paylib.paylibnative.ui.common.view.b.e(data as String))
                    result = 1
                    if (commands.emit(command, this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitValue.instance
                return outcome
            }
            24 -> {
                // Runs the processor on the analyzer's view with the captured request and returns
                // the processor's result. When viewRef yields null the body ends with null and
                // never calls the processor.
                val analyzer = p as ViewAnalyzer
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val processed: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    processed = input
                } else {
                    ResultChecks.throwOnFailure(input)
                    val view = analyzer.viewRef.get() as View?
                    if (view == null) {
                        return outcome
                    }
                    val request = data as AnalysisRequest
                    val processor = analyzer.processor
                    result = 1
                    processed = processor.process(request, view, this)
                    if (processed === suspended) {
                        return suspended
                    }
                }
                outcome = processed
                return outcome
            }
            25 -> {
                val unit = UnitValue.instance
                // Looks up a view for the captured key. If one is found, removes the pending task
                // stored under the view's id and cancels it. A missing view or a missing entry
                // leaves the map untouched, and the body ends with Unit.
                val tracker = p as ViewTracker
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                val found: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(input)
                            return unit
                        }
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(input)
                    found = input
                } else {
                    ResultChecks.throwOnFailure(input)
                    val key = data as ViewKey
                    result = 1
                    found = ViewTracker.findView(tracker, key, this)
                    if (found === suspended) {
                        return suspended
                    }
                }
                val view = found as View?
                if (view != null) {
                    result = 2
                    @Suppress("UNCHECKED_CAST")
                    val pending = tracker.pending as ConcurrentHashMap<Int, Any?>
                    val id = view.id
                    val task = pending.remove(id) as PendingTask?
                    if (task != null) {
                        task.cancel()
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                // Snapshot body: prepares the captured view on the work context, captures it into
                // a Bitmap through a callback, then shrinks the bitmap to a size limit. Label 1
                // resumes after preparation and label 2 after capture; a null capture ends the
                // body with null.
                val view = data as View
                val snapshotter = p as ViewSnapshotter
                val settings = snapshotter.settings
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = result
                var captured: Any? = null
                run capture@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ResultChecks.throwOnFailure(input)
                                captured = input
                                return@capture
                            }
                            StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return outcome
                        }
                        ResultChecks.throwOnFailure(input)
                    } else {
                        ResultChecks.throwOnFailure(input)
                        // withContext runs ViewPreparationBlock on the dispatcher's work context;
                        // the label 1 resume then carries on to the capture step.
                        val workContext = snapshotter.dispatchers.workContext()
                        val preparation = ViewPreparationBlock(view, null, 1)
                        result = 1
                        if (CoroutineBuilders.withContext(workContext, preparation, this) === suspended) {
                            return suspended
                        }
                    }
                    result = 2
                    // Turns the callback API into a suspend point: BitmapCallback resumes call,
                    // and getResult returns either the suspended marker or a bitmap delivered
                    // before it returned.
                    val call = SuspendedCall(1, ContinuationHelpers.intercepted(this))
                    call.initCancellability()
                    ViewCapture.capture(view, snapshotter.captureTarget, settings.captureMode, BitmapCallback(call, 8))
                    // The cancellation handler does nothing, so cancelling the coroutine does not
                    // stop a capture already started.
                    call.invokeOnCancellation(CancelHandlers.noOp)
                    captured = call.getResult()
                    if (captured === suspended) {
                        return suspended
                    }
                }
                val bitmap = captured as Bitmap?
                if (bitmap != null) {
                    val width = view.width
                    val height = view.height
                    val minSize = settings.minSize
                    val maxSize = settings.maxSize
                    val maxSide = maxSize.toFloat()
                    // maxSide divided by the larger view side is float division, so a zero-sized
                    // view does not throw here.
                    val scaled = MathUtils.scaleDimension(minSize, maxSide, maxSide / Math.max(width, height))
                    // A negative scaled value is clamped to 0 before truncation; for example, -3.5
                    // becomes 0 and 512.9 becomes 512.
                    val limit = (if (scaled < 0.0f) 0.0f else scaled).toInt()
                    var resized: Any? = null
                    // Shrinks the bitmap to fit the limit; the original is recycled once replaced.
                    run resize@{
                        try {
                            val bitmapWidth = bitmap.width
                            val bitmapHeight = bitmap.height
                            // A bitmap whose sides are both within the limit is kept as it is and
                            // not recycled.
                            if (bitmapWidth <= limit && bitmapHeight <= limit) {
                                resized = bitmap
                                return@resize
                            }
                            val limitF = limit.toFloat()
                            val widthF = bitmapWidth.toFloat()
                            val heightF = bitmapHeight.toFloat()
                            // The same factor is used for both sides, so the aspect ratio is kept.
                            // For example, limit 512 and a 1024 by 768 bitmap give min(0.5, 0.667)
                            // = 0.5 and a 512 by 384 result.
                            val min = Math.min(limitF / widthF, limitF / heightF)
                            resized = Bitmap.createScaledBitmap(bitmap, (widthF * min).toInt(), (heightF * min).toInt(), true)
                            if (resized === bitmap) {
                                return@resize
                            }
                        } catch (e: Throwable) {
                            // A scaling failure becomes a ResultFailure and skips the recycle. For
                            // example, a limit of 0 asks createScaledBitmap for a zero width,
                            // which Android rejects, so the original bitmap is kept.
                            resized = ResultFailure(e)
                            return@resize
                        }
                        try {
                            // Recycles the original only after a different scaled bitmap was
                            // created; any error from recycle is swallowed.
                            bitmap.recycle()
                        } catch (e: Throwable) {}
                    }
                    if (resized !is ResultFailure) {
                        outcome = resized
                    }
                    // A failure leaves outcome null, so the unscaled original bitmap is returned
                    // in its place.
                    outcome = outcome as Bitmap?
                    if (outcome == null) {
                        outcome = bitmap
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Used for bodies that capture one value, such as 1 and 7; p stays null until the body or
     * create sets it.
     */
    constructor(value: Any?, c: CoroutineContinuation, kind: Int) : super(2, c) {
        i = kind
        data = value
    }

    /**
     * Used for the bodies that capture two values: first goes to p and second to data.
     */
    constructor(first: Any?, second: Any?, c: CoroutineContinuation, kind: Int) : super(2, c) {
        i = kind
        p = first
        data = second
    }

    /**
     * Only for body 22, which captures just the view model.
     */
    constructor(viewModel: LoadingViewModel, c: CoroutineContinuation) : super(2, c) {
        i = 22
        p = viewModel
    }
}
