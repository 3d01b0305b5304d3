/*
 * Routes each value a flow emits to one of nine behaviours chosen by kind, and casts the four
 * untyped fields to whatever that kind needs. Kind 0 restarts a block for every new value, kinds 1
 * and 7 handle purchase events and purchase requests, kinds 2, 3 and 6 forward screen events to
 * callbacks, kind 4 starts or stops a text input session, kind 5 tracks interaction state, and any
 * other kind diffs version arrays. A collector must only get values and fields of its own kind,
 * because any mismatch fails the casts with ClassCastException. The holder objects passed in keep
 * state between emits, so one instance should serve one collection.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import java.util.UUID

/**
 * Flow collector shared by several screens; [kind] selects which stream it handles
 * and how the four captured values are used.
 */
@Suppress("UNCHECKED_CAST")
class BillingEventCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 8 collector, which reaches emitVersions through the else branch. The arguments
     * are reordered so that keys go to second, indices to third and the target collector to
     * fourth, which is what the casts in emitVersions expect.
     */
    constructor(
        holder: InstallStateHolder,
        collector: FlowCollector<Set<String>>,
        keys: Array<String>,
        indices: IntArray,
    ) : this(holder, keys, indices, collector, 8)

    /** Emits the keys whose version changed since the previous call (all keys on the first call). */
    suspend fun emitVersions(value: IntArray) {
        // holder.value keeps the array from the previous call; null means nothing has been seen
        // yet.
        val holder = first as InstallStateHolder
        val keys = second as Array<String>
        val collector = fourth as FlowCollector<Set<String>>
        if (holder.value == null) {
            // On the first call every key is emitted as changed, even though nothing can be
            // compared yet.
            collector.emit(keys.toSet())
        } else {
            val indices = third as IntArray
            val updatedKeys = buildList {
                keys.forEachIndexed { i, key ->
                    val currentVersions = checkNotNull(holder.value) as IntArray
                    // Key i is checked at position indices[i] in both arrays, so indices must be
                    // at least as long as keys and each entry must be valid for both arrays. For
                    // example, keys [a, b], indices [0, 2], previous [1, 5, 3] and new [1, 5, 4]
                    // emit only {b}.
                    if (currentVersions[indices[i]] != value[indices[i]]) {
                        add(key)
                    }
                }
            }

            // When no version moved, nothing is emitted, so after the first call downstream only
            // ever gets non-empty sets.
            if (!updatedKeys.isEmpty()) {
                collector.emit(updatedKeys.toSet())
            }
        }

        // The new array is stored only after emit returns, so a failing or cancelled emit leaves
        // the old baseline in place for the next comparison.
        holder.value = value
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the block started for the previous value before starting a new one.
                val jobHolder = first as InstallStateHolder
                val previous = jobHolder.value as Job?
                if (previous != null) {
                    previous.cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
                    // join waits until the cancelled block has actually finished, so two blocks
                    // never run at the same time.
                    previous.join()
                }
                // UNDISPATCHED runs the new block on the current thread until its first
                // suspension, so it has already started when emit returns. The job is stored so
                // the next value can cancel it.
                jobHolder.value = (second as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestValueBlock(
                        third as LatestTransformFlow,
                        fourth as FlowCollector<Any?>,
                        value,
                        null,
                    ),
                )
            }
            1 -> {
                val context = first as Context
                // completionState becomes true on a failure or a product purchase, but not on a
                // coin purchase. The flag in fourth is cleared only by PurchaseFinished.
                val completionState = third as MutableValue<Boolean>
                when (val event = value as PurchaseEvent) {
                    is PurchaseFailed -> {
                        completionState.value = true
                        val errorCode = event.errorCode
                        // The error code is looked up in byCode and turned into a string resource.
                        // The text in second is used when the code is null or has no mapping, for
                        // example an unmapped code falls back to second.
                        val message = if (errorCode != null) {
                            PurchaseErrorMessages.byCode[errorCode]?.let { context.getString(it) }
                                ?: (second as String)
                        } else {
                            second as String
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                    is CoinsPurchased -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.forCoinSuccess, event.amount),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    is ProductPurchased -> {
                        completionState.value = true
                        Toast.makeText(
                            context,
                            context.getString(R.string.successBuyProduct, event.amount),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    is PurchaseFinished -> {
                        (fourth as MutableValue<Boolean>).value = false
                    }
                }
            }
            2 -> {
                val event = value as ScreenEvent
                when {
                    // Events without data are matched by equality and events that carry data by
                    // type. Any other event is ignored.
                    event == CloseRequested -> (first as () -> Unit).invoke()
                    event == OpenRequested -> (second as () -> Unit).invoke()
                    event is ItemSelected -> (third as (Int) -> Unit).invoke(event.id)
                    event == ComplaintSent -> {
                        val context = fourth as Context
                        Toast.makeText(context, context.getString(R.string.complaintSent), Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
            3 -> {
                val event = value as ScreenEvent
                when {
                    // Kind 3 follows the same pattern. The page index is written into the holder
                    // in fourth rather than passed to a callback.
                    event == BackRequested -> (first as () -> Unit).invoke()
                    event == RetryRequested -> (second as () -> Unit).invoke()
                    event is LinkClicked -> (third as (Any?) -> Unit).invoke(event.link)
                    event is PageChanged -> (fourth as MutableValue<Int>).value = event.index
                    else -> {}
                }
            }
            4 -> {
                val isWindowFocused = value as Boolean
                val snapshot = third as TextFieldSnapshot
                val state = first as EditableTextState
                // A session starts only when the window is focused and the field has focus. Any
                // other case stops it, for example the window losing focus while the field stays
                // focused.
                if (isWindowFocused && state.hasFocus()) {
                    TextInputSessions.start(
                        second as TextInputHost,
                        state,
                        snapshot.currentValue(),
                        fourth as InputCallbacks,
                        snapshot.options,
                    )
                } else {
                    TextInputSessions.stop(state)
                }
            }
            5 -> {
                // Counts active press, hover and focus interactions and redraws when one of them toggles.
                val pressCount = first as IntHolder
                val hoverCount = second as IntHolder
                val focusCount = third as IntHolder
                // Counters are used instead of flags so that overlapping interactions work. For
                // example, two presses followed by one release leave pressCount at 1, so the
                // indicator stays pressed.
                when (value as UserInteraction) {
                    is PressStarted -> pressCount.value++
                    is PressReleased -> pressCount.value--
                    is PressCancelled -> pressCount.value--
                    is HoverEntered -> hoverCount.value++
                    is HoverExited -> hoverCount.value--
                    is FocusGained -> focusCount.value++
                    is FocusLost -> focusCount.value--
                }
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val indicator = fourth as InteractionIndicator
                // Each flag is compared before it is written, and a redraw is requested only if at
                // least one flag actually flipped.
                var changed = false
                if (indicator.isPressed != pressed) {
                    indicator.isPressed = pressed
                    changed = true
                }
                if (indicator.isHovered != hovered) {
                    indicator.isHovered = hovered
                    changed = true
                }
                if (indicator.isFocused != focused) {
                    indicator.isFocused = focused
                    changed = true
                }
                if (changed) {
                    CommonUtils.invalidateDraw(indicator)
                }
            }
            6 -> {
                when (val action = value as ItemAction) {
                    is ShowDetails -> (first as DetailsNavigator).show(action.item, action.position)
                    GoBack -> (second as () -> Unit).invoke()
                    Refresh -> (third as () -> Unit).invoke()
                    Dismiss -> (fourth as () -> Unit).invoke()
                }
            }
            7 -> {
                when (val request = value as PurchaseRequest) {
                    is PlayPurchaseRequest -> {
                        // With no activity the request is dropped and no failure is reported.
                        val activity = first as Activity?
                        if (activity != null) {
                            val billing = third as PlayBilling
                            val productId = request.productId
                            val productDetails: ProductDetails? = billing.findProductDetails(productId)
                            val client: BillingClient = billing.billingClient
                            if (client.isReady && productDetails != null) {
                                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                                paramsBuilder.setProductDetails(productDetails)
                                // A subscription gets the token of its first offer. If it has no
                                // offers, the parameters are built without a token.
                                if (productDetails.productType == "subs") {
                                    val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                                    if (offerToken != null) {
                                        paramsBuilder.setOfferToken(offerToken)
                                    }
                                }
                                val productParams = paramsBuilder.build()
                                val flowParamsBuilder = BillingFlowParams.newBuilder()
                                flowParamsBuilder.setProductDetailsParamsList(listOf(productParams))
                                val flowParams = flowParamsBuilder.build()
                                val result = client.launchBillingFlow(activity, flowParams)
                                // A response code of 0 is BillingResponseCode.OK in the Play
                                // Billing library. Any other code is reported together with the
                                // debug message and the sub-response code.
                                if (result.responseCode != 0) {
                                    billing.reportFailure(
                                        BillingFailure.PURCHASE_FAILED,
                                        result.debugMessage,
                                        result.responseCode,
                                        result.onPurchasesUpdatedSubResponseCode,
                                    )
                                }
                            } else {
                                billing.reportFailure(
                                    BillingFailure.PURCHASE_FAILED,
                                    when {
                                        // The reason is picked in this order: client not ready,
                                        // then details not yet loaded, then the product id not
                                        // found among the loaded details.
                                        !client.isReady -> "Billing not ready."
                                        !billing.productDetailsLoaded -> "Product details have not been queried yet."
                                        else -> "productName $productId not recognized among product details."
                                    },
                                )
                            }
                        }
                    }
                    is StorePurchaseRequest -> {
                        val storeBilling = (second as ValroNorApplication).billingClient
                        val productId = request.productId
                        val onResult = ShopCallback(fourth as ShopState, 20)
                        val purchases = storeBilling.purchases
                        // Each request gets a fresh random UUID as its order id.
                        val orderId = UUID.randomUUID().toString()
                        val purchaseCall = PurchaseCall(purchases, productId, orderId, null, 1)
                        // The task runs on its own scope on Dispatchers.Default with a
                        // SupervisorJob, so a failing child there does not cancel other children
                        // of that scope. This scope is not tied to the collector's scope.
                        val taskScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))
                        val runner = TaskRunner(6, taskScope, purchaseCall)
                        val task = PurchaseTask()
                        runner.invoke(TaskCompleter(task))
                        // The listeners are attached after runner.invoke has been called with the
                        // completer for this task.
                        task.addOnCompletionListener(TaskListenerAdapter(taskScope, 25), null)
                        task.addListeners(TaskListenerAdapter(onResult, 10), null, null)
                        task.addListeners(null, FailureListener(2), null)
                    }
                }
            }
            else -> emitVersions(value as IntArray)
        }
    }
}
