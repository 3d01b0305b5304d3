/*
 * Runs one of eight small suspendable tasks, chosen by variant, against target cast to the type
 * that variant expects. Variants 0 to 6 each have their own branch, and any other value falls to
 * the invoice card check, which the class itself only builds with 7. invoke makes a fresh instance
 * through create and starts it with a success result. invokeSuspend then sends control to the
 * matching step function. In the suspending tasks, label is the resume point and flag keeps a
 * boolean across suspension, while variant 4 uses label as plain data; an unexpected label goes to
 * IllegalStateHandler.fail and returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Each run uses its own instance, so the mutable label and flag start over on every launch and are
 * never shared between runs.
 */
class ScreenUpdateCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @JvmField
    val variant: Int

    @JvmField
    val target: Any?

    @JvmField
    var flag: Boolean = false

    /**
     * Resume point for the suspending tasks: each task sets it before a suspending call, so the
     * next invokeSuspend continues after that call.
     */
    @JvmField
    var label: Int = 0

    /**
     * Only variant 4 is built here; label receives a caller value rather than starting at 0.
     */
    constructor(holder: FlowHolderUseCase, flag: Boolean, label: Int, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        variant = 4
        target = holder
        this.flag = flag
        this.label = label
    }

    /**
     * Used for variants that carry a boolean in flag; label starts at 0.
     */
    constructor(variant: Int, completion: Continuation<*>?, target: Any?, flag: Boolean) :
        super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.target = target
        this.flag = flag
    }

    /**
     * Used for variants 1 and 7, which start with flag false; variant 1 later uses flag to keep
     * the loaded value.
     */
    constructor(target: Any?, completion: Continuation<*>?, variant: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.target = target
    }

    /**
     * Only variant 4 copies label, because for the other variants label is a resume point and a
     * new run must begin at step 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> ScreenUpdateCoroutine(0, completion, target as CoinsViewModel, flag)
        1 -> ScreenUpdateCoroutine(target as ItemsLoader, completion, 1)
        2 -> ScreenUpdateCoroutine(2, completion, target as AccountHolder, flag)
        3 -> ScreenUpdateCoroutine(3, completion, target as ToggleState, flag)
        4 -> ScreenUpdateCoroutine(target as FlowHolderUseCase, flag, label, completion)
        5 -> ScreenUpdateCoroutine(5, completion, target as SelectionManager, flag)
        6 -> ScreenUpdateCoroutine(6, completion, target as ads_mobile_sdk.rr1, flag)
        else -> ScreenUpdateCoroutine(target as InvoiceFlowHandler, completion, 7)
    }

    /**
     * Each branch returns COROUTINE_SUSPENDED while waiting, Unit when done, or null after an
     * invalid resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (variant) {
        0 -> runCoinsInteractor(result)
        1 -> runStreamSession(result)
        2 -> setEnabledFlag(result)
        3 -> setArchivedFlag(result)
        4 -> {
            result.getOrThrow()
            val holder = target as FlowHolderUseCase
            // Here label carries the value handed to the holder, not a resume point.
            holder.pendingFlag = flag
            // Both values are written on every run, but the collector job is launched only once;
            // isCollecting is set before the launch so later runs skip it.
            holder.pendingValue = label
            if (!holder.isCollecting) {
                holder.isCollecting = true
                holder.launchJob(CollectorDelegate(holder, null, 7))
            }
            Unit
        }
        5 -> runContentUpdate(result)
        6 -> ContentLoader(target as ads_mobile_sdk.rr1, flag, result)
        else -> runCardCheck(result)
    }

    /**
     * Step 0 calls the interactor's setFlag; step 1 takes the resumed value, which is itself a
     * Result.
     */
    private fun runCoinsInteractor(result: Result<Any?>): Any? {
        val viewModel = target as CoinsViewModel
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                outcome = viewModel.interactor.setFlag(flag, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reading value keeps a Result.Failure unthrown, so the check below can test for it.
            1 -> outcome = (result.getOrThrow() as Result<*>).value
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The event is only sent when the interactor call succeeded.
        if (outcome !is Result.Failure) {
            viewModel.handleEvent(FlowMapper.Event)
        }
        return Unit
    }

    /**
     * Chain: load key, fetch profile, store any remote flag, load the stored flag, fetch items,
     * publish state. Labels 1 to 5 mark these resume points, and the nesting lets a resume skip
     * finished steps; for example, resuming at 3 goes straight to loadFlag.
     */
    private fun runStreamSession(result: Result<Any?>): Any? {
        val loader = target as ItemsLoader
        val state = loader.state
        val repository = loader.repository
        val step = label
        when (step) {
            0 -> result.getOrThrow()
            // Results for these steps are read inside the try below, so their failures reach the
            // catch blocks.
            1, 2, 3, 4, 5 -> {}
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any failure other than cancellation becomes ItemsError; cancellation is rethrown so it
        // is not shown as an error state.
        try {
            val loadedFlag: Boolean
            val response: Any?
            if (step == 5) {
                // flag was set to the loaded value before the items fetch suspended, because
                // locals do not survive suspension.
                loadedFlag = flag
                response = result.getOrThrow()
            } else {
                val stored: Any?
                if (step == 4) {
                    stored = result.getOrThrow()
                } else {
                    if (step == 3) {
                        result.getOrThrow()
                    } else {
                        // Any failure while looking up the profile counts as no profile.
                        val profile = try {
                            val fetched: Any?
                            if (step == 2) {
                                fetched = result.getOrThrow()
                            } else {
                                val key: Any?
                                if (step == 1) {
                                    key = result.getOrThrow()
                                } else {
                                    label = 1
                                    key = repository.loadKey(this)
                                    if (key === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                                // A null key skips the profile fetch and counts as no profile.
                                val id = key as String?
                                if (id == null) {
                                    fetched = null
                                } else {
                                    label = 2
                                    fetched = loader.profileSource.fetch(id, this)
                                    if (fetched === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                            }
                            fetched as Profile?
                        } catch (e: Exception) {
                            null
                        }
                        // A remote value is written to the repository, but the value actually used
                        // is always read back through loadFlag at step 4.
                        val remoteFlag = profile?.settings?.flag
                        if (remoteFlag != null) {
                            flag = remoteFlag
                            label = 3
                            if (repository.storeFlag(remoteFlag, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    label = 4
                    stored = repository.loadFlag(this)
                    if (stored === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                loadedFlag = stored as Boolean
                flag = loadedFlag
                label = 5
                response = loader.itemsSource.fetch(loader.query, this)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // With items present the state is ItemsLoaded; otherwise, for example, code 404 gives
            // ItemsError("HTTP 404").
            val itemsResponse = response as ItemsResponse
            val items = itemsResponse.items
            if (items != null) {
                state.value = ItemsLoaded(items, loadedFlag)
                return Unit
            }
            state.value = ItemsError("HTTP " + itemsResponse.code)
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // e.message may be null, so ItemsError can carry no text.
            state.value = ItemsError(e.message)
            return Unit
        }
    }

    /**
     * One suspending write of flag to the repository, with no other effect.
     */
    private fun setEnabledFlag(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = (target as AccountHolder).repository
                label = 1
                if (repository.setEnabledFlag(flag, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * The local toggle is updated and refreshed only after the repository write has finished,
     * either at once or after resuming at label 1.
     */
    private fun setArchivedFlag(result: Result<Any?>): Any? {
        val archived = flag
        val toggle = target as ToggleState
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (toggle.repository.setArchivedFlag(archived, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        toggle.isArchived = archived
        toggle.refresh()
        return Unit
    }

    /**
     * Copies the selected text to the clipboard; when flag is set it also collapses the selection,
     * so the copy acts as a cut.
     */
    private fun runContentUpdate(result: Result<Any?>): Any? {
        val manager = target as SelectionManager
        when (label) {
            0 -> {
                result.getOrThrow()
                val cancelSelection = flag
                // Nothing is copied when the selection is empty or the text uses
                // MaskedTransformation.
                val selected = if (!SelectionRange.isCollapsed(manager.currentValue().selection) &&
                    manager.visualTransformation !is MaskedTransformation
                ) {
                    val text = TextValues.selectedText(manager.currentValue())
                    if (cancelSelection) {
                        // Collapse the selection to its end.
                        val end = SelectionRange.end(manager.currentValue().selection)
                        val collapsed = SelectionManager.createValue(manager.currentValue().text, Ranges.range(end, end))
                        // The collapsed value goes through onValueChange and the handles are
                        // hidden before the clipboard write.
                        manager.onValueChange.invoke(collapsed)
                        manager.setHandleState(SelectionHandleState.None)
                    }
                    text
                } else {
                    null
                }
                // Without selected text or a clipboard, the task ends at once with Unit.
                if (selected != null) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val entry = ClipEntries.toClipEntry(selected)
                        label = 1
                        (clipboard as PlatformClipboard).setEntry(entry)
                        if (Unit === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            1 -> result.getOrThrow()
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Takes the first invoice state twice: once to read isRestricted, then again for the payment
     * methods.
     */
    private fun runCardCheck(result: Result<Any?>): Any? {
        val handler = target as InvoiceFlowHandler
        val router = handler.router
        val invoiceSource = handler.invoiceSource
        val restricted: Boolean
        val invoiceState: Any?
        when (label) {
            0, 1 -> {
                val first: Any?
                if (label == 1) {
                    first = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = invoiceSource.invoiceFlow()
                    label = 1
                    first = Flows.firstValue(flow, this)
                    if (first === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                restricted = (first as InvoiceState).isRestricted
                val flow = invoiceSource.invoiceFlow()
                // restricted is stored in flag because the second firstValue may suspend, and
                // label 2 reads it back.
                flag = restricted
                label = 2
                invoiceState = Flows.firstValue(flow, this)
                if (invoiceState === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                restricted = flag
                invoiceState = result.getOrThrow()
            }
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val hasCard = (invoiceState as InvoiceState).paymentMethods.any { it.type == PaymentMethodType.CARD }
        // The card screen opens only with a payload, a CARD payment method and no restriction; any
        // other case opens web payment.
        if (handler.parameters.payload != null && hasCard && !restricted) {
            val destination = Destinations.cardPayment
            val bundle = Bundle()
            // The bundle records the screen the card flow was opened from.
            bundle.putParcelable("previous_screen", com.obvator.paylib.paylibnative.ui.routing.e.INVOICE_DETAILS)
            router.post(NavigationAction(router, bundle, 1))
        } else {
            router.showWebPayment(
                com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.a(false, null, false, false)
            )
        }
        return Unit
    }

    /**
     * One suspending call to ads_mobile_sdk.rr1.a with value, which is the instance's flag.
     */
    private fun ContentLoader(sdk: ads_mobile_sdk.rr1, value: Boolean, result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (ads_mobile_sdk.rr1.a(sdk, value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> {
                IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Each call builds a new instance and runs its first step, so the result is
     * COROUTINE_SUSPENDED or the task's finished value. Variant 4 always returns Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = when (variant) {
        0 -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
        2 -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
        3 -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
        4 -> {
            (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
            Unit
        }
        5 -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
        // Builds the instance directly, with the same arguments create would pass.
        6 -> ScreenUpdateCoroutine(6, continuation, target as ads_mobile_sdk.rr1, flag)
            .invokeSuspend(Result.success(Unit))
        else -> (create(scope, continuation) as ScreenUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }
}
