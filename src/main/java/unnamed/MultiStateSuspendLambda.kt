/*
 * Runs many unrelated suspend blocks through one continuation class and picks the block by
 * lambdaId. Each secondary constructor places its arguments into the capturedA to capturedD slots
 * and may fix the id. invoke calls create, which copies the slots into a fresh instance, then runs
 * invokeSuspend on that copy. For blocks that take a receiver, create puts the call's value into
 * capturedA. invokeSuspend runs the chosen block as a state machine keyed by label: before each
 * suspending call it stores the next label and any locals it will need into the slots, and on
 * resumption it reads them back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.feature.coins_page.domain.CoinsScreenContent

/**
 * capturedA to capturedC hold either values fixed at construction or locals stored across a
 * suspension, depending on the block. capturedD is a val, so it only ever holds a
 * construction-time value. The arity 2 passed to the base matches invoke, which takes a value and
 * a continuation.
 */
class MultiStateSuspendLambda(
    @JvmField var capturedA: Any?,
    @JvmField var capturedB: Any?,
    @JvmField var capturedC: Any?,
    @JvmField val capturedD: Any?,
    completion: Continuation<Any?>?,
    @JvmField val lambdaId: Int
) : ArityContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Install block (id 11) puts the nullable method in capturedA, the callback in capturedB, the
     * installer in capturedC and the target in capturedD. That is the layout case 11 of
     * invokeSuspend reads back.
     */
    constructor(
        method: InstallMethod?,
        installer: UpdateInstaller,
        target: InstallTarget,
        callback: ArgFunction,
        completion: Continuation<Any?>?
    ) : this(method, callback, installer, target, completion, 11)

    /**
     * Sharing-start block (id 7) puts the value in capturedA, the strategy in B, the stream in C
     * and the producer in D. capturedA is later handed to each id 6 command handler as the value
     * it offers.
     */
    constructor(
        strategy: StartStrategy,
        stream: ValueStream,
        producer: StreamProducer,
        value: Any?,
        completion: Continuation<Any?>?
    ) : this(value, strategy, stream, producer, completion, 7)

    /**
     * Bitmap and URI export blocks put the value in capturedA, the exporter in B, the request in C
     * and the callback in D. The caller supplies the id, and create rebuilds id 27 through this
     * form.
     */
    constructor(
        exporter: MediaExporter,
        request: MediaRequest,
        value: Any?,
        callback: BitmapCallback,
        completion: Continuation<Any?>?,
        lambdaId: Int
    ) : this(value, exporter, request, callback, completion, lambdaId)

    /**
     * Cache export block uses id 29, which has no case of its own and so reaches the else branches
     * of create and invokeSuspend. capturedB starts as null and later holds the cache manager
     * across the suspension.
     */
    constructor(
        exporter: MediaExporter,
        sources: List<*>,
        value: Any?,
        completion: Continuation<Any?>?
    ) : this(value, null, exporter, sources, completion, 29)

    /**
     * Single-capture form puts its value in capturedD and leaves A to C null, for blocks such as
     * ids 2 and 23 that use the other slots only for the receiver or for stored locals.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, lambdaId: Int) :
        this(null, null, null, captured, completion, lambdaId)

    /**
     * Two-capture form fills capturedC and capturedD. For example, id 10 gets its value holder in
     * C and the clock in D, and later stores its scope and fraction in A and B.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, lambdaId: Int) :
        this(null, null, first, second, completion, lambdaId)

    /**
     * Three-capture form fills B to D and leaves capturedA free, either for the receiver that
     * create assigns afterward or for a stored local.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, lambdaId: Int) :
        this(null, first, second, third, completion, lambdaId)

    /**
     * Builds the fresh instance that invoke runs, casting each slot to the type its block reads,
     * so a slot of the wrong type fails here with ClassCastException before any work starts.
     * Blocks 0, 6, 8, 10, 13, 14, 15, 21, 22, 23 and 24 get value written into capturedA after
     * construction; the rest ignore value. The else branch serves id 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ig = completion as Continuation<Any?>
        return when (lambdaId) {
            0 -> {
                val lambda = MultiStateSuspendLambda(capturedB as ArgFunction, capturedC as InputTarget, capturedD as InputHandler, ig, 0)
                lambda.capturedA = value
                lambda
            }
            1 -> MultiStateSuspendLambda(capturedA, capturedB as AnimatedValue, capturedC as MutableValue, capturedD as MutableValue, ig, 1)
            2 -> MultiStateSuspendLambda(capturedD as CoinsScreenModel, ig, 2)
            3 -> MultiStateSuspendLambda(capturedA as ScrollCaptureDelegate, capturedB as ScrollCaptureSession, capturedC as Rect, capturedD as Consumer<*>, ig, 3)
            4 -> MultiStateSuspendLambda(capturedA as ConstraintsTracker, capturedB as WorkSpecRecord, capturedC as AtomicInteger, capturedD as PendingFuture, ig, 4)
            5 -> MultiStateSuspendLambda(capturedA as ConstraintTrackingWorker, capturedB as BackgroundWorker, capturedC as ConstraintsTracker, capturedD as WorkSpecRecord, ig, 5)
            6 -> {
                val lambda = MultiStateSuspendLambda(capturedB as ValueStream, capturedC as StreamProducer, capturedD, ig, 6)
                lambda.capturedA = value
                lambda
            }
            // Uses the five-argument start constructor, which sets id 7 itself, so the slots are
            // passed in that constructor's parameter order rather than A to D.
            7 -> MultiStateSuspendLambda(capturedB as StartStrategy, capturedC as ValueStream, capturedD as StreamProducer, capturedA, ig)
            8 -> {
                val lambda = MultiStateSuspendLambda(capturedB as GestureSettings, capturedC as ModifierNode, capturedD as GestureListener, ig, 8)
                lambda.capturedA = value
                lambda
            }
            9 -> MultiStateSuspendLambda(capturedB as Context, capturedC as String, capturedD as MutableValue, ig, 9)
            10 -> {
                val lambda = MultiStateSuspendLambda(capturedC as MutableValue, capturedD as FrameClock, ig, 10)
                lambda.capturedA = value
                lambda
            }
            // Arguments are reordered to match the install constructor's parameter order, which
            // maps them back to the same slots they came from.
            11 -> MultiStateSuspendLambda(capturedA as InstallMethod?, capturedC as UpdateInstaller, capturedD as InstallTarget, capturedB as ArgFunction, ig)
            12 -> MultiStateSuspendLambda(capturedA as UpdateInstaller, capturedB as BooleanHolder, capturedC as MutableNumberState, capturedD as MutableNumberState, ig, 12)
            13 -> {
                val lambda = MultiStateSuspendLambda(capturedB as PermissionsModel, capturedC as Activity, capturedD as List<*>, ig, 13)
                lambda.capturedA = value
                lambda
            }
            14 -> {
                val lambda = MultiStateSuspendLambda(capturedB as Activity, capturedC as ArrayList<*>, capturedD as InstallPrompt, ig, 14)
                lambda.capturedA = value
                lambda
            }
            15 -> {
                val lambda = MultiStateSuspendLambda(capturedB as MediaController, capturedC as TrackItem, capturedD as PlaybackClock, ig, 15)
                lambda.capturedA = value
                lambda
            }
            16 -> MultiStateSuspendLambda(capturedA as ActivityEventSource, capturedB as Activity, capturedC as ValroNorApplication, capturedD as NavigationHost, ig, 16)
            17 -> MultiStateSuspendLambda(capturedA as ContextEventSource, capturedB as Context, capturedC as MessageCallback, capturedD as MessageCallback, ig, 17)
            18 -> MultiStateSuspendLambda(capturedA as ResourceEventSource, capturedB as ResourceProvider, capturedC as Context, capturedD as MessageCallback, ig, 18)
            19 -> MultiStateSuspendLambda(capturedC as SuspendMutex, capturedD as Function2<*, *, *>, ig, 19)
            20 -> MultiStateSuspendLambda(capturedA as MessageEventSource, capturedB as ResourceProvider, capturedC as MessageCallback, capturedD as MessageCallback, ig, 20)
            21 -> {
                val lambda = MultiStateSuspendLambda(capturedB as ArgFunction, capturedC as AtomicReference<*>, capturedD as Function2<*, *, *>, ig, 21)
                lambda.capturedA = value
                lambda
            }
            22 -> {
                val lambda = MultiStateSuspendLambda(capturedB as MutableValue, capturedC as MediaController, capturedD as MutableValue, ig, 22)
                lambda.capturedA = value
                lambda
            }
            23 -> {
                val lambda = MultiStateSuspendLambda(capturedD as QueueWorker, ig, 23)
                lambda.capturedA = value
                lambda
            }
            24 -> {
                val lambda = MultiStateSuspendLambda(capturedB as TableObserverRegistry, capturedC as IntArray, capturedD as Array<*>, ig, 24)
                lambda.capturedA = value
                lambda
            }
            25 -> MultiStateSuspendLambda(capturedA as ValueRef, capturedB as SessionState, capturedC as LifecycleSource, capturedD as ReleaseObserver, ig, 25)
            26 -> MultiStateSuspendLambda(capturedA as BackgroundWorker, capturedB as WorkSpecRecord, capturedC as ForegroundUpdater, capturedD as Context, ig, 26)
            27 -> MultiStateSuspendLambda(capturedB as MediaExporter, capturedC as MediaRequest, capturedA, capturedD as BitmapCallback, ig, 27)
            28 -> MultiStateSuspendLambda(capturedA, capturedB as MediaExporter, capturedC as UriRequest, capturedD as UriCallback, ig, 28)
            else -> MultiStateSuspendLambda(capturedC as MediaExporter, capturedD as List<*>, capturedA, ig)
        } as Continuation<Unit>
    }

    /**
     * Resumption point of the running block: 0 on first entry, and set just before each suspending
     * call so the next invokeSuspend continues after that call. Any value a block does not expect
     * raises the 'resume before invoke' IllegalStateException. Each instance starts at 0 because
     * create always builds a new one.
     */
    @JvmField
    var label: Int = 0

    /**
     * Runs the block on a fresh copy, so a call never changes this instance's slots or label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda
        return when (lambdaId) {
            // these blocks never complete normally
            0, 10, 16, 17, 18, 20, 24 -> {
                // The block runs for its side effects; its return value is ignored, and the listed
                // ids always report COROUTINE_SUSPENDED.
                lambda.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on lambdaId. Every branch passes the incoming result to throwOnFailure first, so
     * a failed resumption rethrows inside the block, where its own catch blocks can clean up.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // The receiver placed by create becomes the scope of a new ScopedSuspendLambda
                    // built from the three captured values. If runInScope ever returns,
                    // KotlinNothingValueException is thrown below.
                    val scope = capturedA as ReceiverScope
                    val block = ScopedSuspendLambda(scope, capturedB as ArgFunction, capturedC as InputTarget, capturedD as InputHandler, null, 0)
                    label = 1
                    // label 1 is stored before runInScope, so a suspended run resumes in the state
                    // 1 branch, which only rethrows a failure.
                    if (CoroutineUtils.runInScope(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            1 -> {
                val animated = capturedB as AnimatedValue
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Skips both the animation and the callback when the target already equals the
                    // current value of the animated state.
                    if (capturedA == (animated.state as ObservableValue).getValue()) {
                        return Unit
                    }
                    val target = capturedB as AnimatedValue
                    val targetValue = capturedA
                    val specState: ReadableValue = capturedC as MutableValue
                    // The transition spec, and later the callback, are read from state holders
                    // when the block runs, so values changed after construction are still used.
                    val spec = specState.getValue() as TransitionSpec
                    label = 1
                    if (AnimatedValue.animateToDefault(target, targetValue, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val callbackState: ReadableValue = capturedD as MutableValue
                // The callback runs after the animation has finished, either directly or on
                // resumption at label 1, and receives the animated value as it stands at that
                // moment; a null callback is skipped.
                val callback = callbackState.getValue() as ArgFunction?
                callback?.invoke(animated.currentValue())
                return Unit
            }
            2 -> {
                val model = capturedD as CoinsScreenModel
                var screenState = model.screenState
                val state = label
                val current: CoinsScreenState
                val content: CoinsScreenContent
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    screenState = capturedC as MutableStateCell
                    current = capturedB as CoinsScreenState
                    content = capturedA as CoinsScreenContent
                    ResultSupport.throwOnFailure(o)
                    result = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Any state other than CoinsScreenState ends the block without fetching. The
                    // content, the state and its holder are stored in capturedA to capturedC so
                    // that the resumed call can restore them.
                    current = screenState.getValue() as? CoinsScreenState ?: return Unit
                    content = current.content
                    val dependencies = model.dependencies
                    capturedA = content
                    capturedB = current
                    capturedC = screenState
                    label = 1
                    result = (dependencies.source as CoinsDataSource).api.fetchFlag(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only the sixth property is replaced with the fetched flag; the first five are
                // copied unchanged. The holder then receives a new CoinsScreenState wrapping the
                // copy.
                val updated = content.copy(
                    content.component1(),
                    content.component2(),
                    content.component3(),
                    content.component4(),
                    content.component5(),
                    result as Boolean?
                )
                screenState.updateState(null, CoinsScreenState(updated))
                return Unit
            }
            3 -> {
                val state = label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    result = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    val delegate = capturedA as ScrollCaptureDelegate
                    val session = capturedB as ScrollCaptureSession
                    val rect = capturedC as Rect
                    // The platform Rect is converted to IntBounds with the same left, top, right
                    // and bottom. The bounds returned by requestImage are converted back with
                    // GeometryConversions.toRect before the Consumer receives them.
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    result = ScrollCaptureDelegate.requestImage(delegate, session, bounds, this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (capturedD as Consumer<Any?>).accept(GeometryConversions.toRect(result as IntBounds))
                return Unit
            }
            4 -> {
                val state = label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    result = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    val tracker = capturedA as ConstraintsTracker
                    val spec = capturedB as WorkSpecRecord
                    label = 1
                    result = ConstraintWaits.awaitReason(tracker, spec, this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The awaited number is stored in the AtomicInteger before the future is cancelled
                // with true, so code reacting to that cancellation can already read it.
                val reason = (result as Number).toInt()
                (capturedC as AtomicInteger).set(reason)
                (capturedD as PendingFuture).cancel(true)
                return Unit
            }
            5 -> {
                val state = label
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    result = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    val worker = capturedA as ConstraintTrackingWorker
                    val delegate = capturedB as BackgroundWorker
                    val tracker = capturedC as ConstraintsTracker
                    val spec = capturedD as WorkSpecRecord
                    label = 1
                    // Returns the result of ConstraintTrackingWorker.a directly, whether it is a
                    // value or COROUTINE_SUSPENDED. On resumption at label 1, the resumed value is
                    // returned as is.
                    result = ConstraintTrackingWorker.a(worker, delegate, tracker, spec, this)
                }
                return result
            }
            6 -> {
                val producer = capturedC as StreamProducer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(o)
                        return Unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(o)
                // Handles one command from the id 7 command flow. Ordinal 0 collects the stream
                // into the producer, and ordinal 1 does nothing. Ordinal 2 finishes the producer
                // when capturedD is the Symbols.NULL_VALUE marker, and otherwise offers capturedD
                // to it.
                when ((capturedA as StreamCommand).ordinal) {
                    0 -> {
                        val stream = capturedB as ValueStream
                        label = 1
                        return if (stream.collect(producer, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> return Unit
                    2 -> {
                        if (capturedD === Symbols.NULL_VALUE) {
                            producer.finish()
                            return Unit
                        }
                        producer.offer(capturedD)
                        return Unit
                    }
                }
                throw NoWhenBranchMatchedException()
            }
            7 -> {
                val stream = capturedC as ValueStream
                val producer = capturedD as StreamProducer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(o)
                        return Unit
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultSupport.throwOnFailure(o)
                        return Unit
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    val strategy = capturedB as StartStrategy
                    // EAGER collects at once at label 1. LAZY waits for the first subscriber count
                    // that CountPredicate accepts, at label 2, and then collects at label 3. Any
                    // other strategy maps subscriber counts to commands, drops repeats with
                    // distinctValues and passes each command to an id 6 block at label 4.
                    if (strategy === StartStrategies.EAGER) {
                        label = 1
                        return if (stream.collect(producer, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    if (strategy !== StartStrategies.LAZY) {
                        val commands = FlowOps.distinctValues(strategy.commandFlow((producer as ProducerBase).subscriberCount()))
                        // Built with the three-capture constructor, so the stream, the producer
                        // and the value land in capturedB, C and D of the handler, matching what
                        // case 6 reads.
                        val handler = MultiStateSuspendLambda(stream, producer, capturedA, null, 6)
                        label = 4
                        return if (FlowOps.collectLatestWith(commands, handler, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    val subscribers: CountState = (producer as ProducerBase).subscriberCount()
                    val predicate = CountPredicate(2, 0, null)
                    label = 2
                    if (FlowOps.firstMatching(subscribers, predicate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both when firstMatching returns directly and on resumption at label 2,
                // so the collect step follows the wait either way.
                label = 3
                return if (stream.collect(producer, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            8 -> {
                val scope = capturedA as PointerScope?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    return Unit
                }
                ResultSupport.throwOnFailure(o)
                // The tracker is attached to the modifier node before detection starts. capturedA
                // is cleared so the suspended block no longer holds the pointer scope, which
                // detection keeps using through the local.
                val tracker = GestureTracker(scope, capturedB as GestureSettings)
                val node = capturedC as ModifierNode
                node.attach(tracker, tracker, node, NoOpAction(2))
                val listener = capturedD as GestureListener
                val handler = GestureHandlerLambda(24, listener, tracker)
                capturedA = null
                label = 1
                return if (GestureDetection.detect(scope, handler, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            9 -> {
                val state = label
                val target: MutableValue
                val result: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The target holder is stored in capturedA before readFloat, and after
                    // resumption it is read back from A. A null result is written to the holder as
                    // null.
                    target = capturedA as MutableValue
                    ResultSupport.throwOnFailure(o)
                    result = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    target = capturedD as MutableValue
                    val context = capturedB as Context
                    val key = capturedC as String
                    capturedA = target
                    label = 1
                    result = CoroutineUtils.readFloat(context, key, this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                target.setValue(result as Float?)
                return Unit
            }
            10 -> {
                val state = label
                val scope: LaunchScope
                val fraction: FloatHolder
                // On first entry the fraction starts at 1.0. After each awaited frame (label 1), a
                // fraction of 0 makes the block wait for the first value of the snapshot flow that
                // SuspendPredicate accepts (label 2) before it requests the next frame.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        fraction = capturedB as FloatHolder
                        scope = capturedA as LaunchScope
                        ResultSupport.throwOnFailure(o)
                    } else {
                        fraction = capturedB as FloatHolder
                        scope = capturedA as LaunchScope
                        ResultSupport.throwOnFailure(o)
                        if (fraction.value == 0.0f) {
                            val activeFlow = androidx.compose.runtime.d.l(SnapshotLambda(scope, 23))
                            val predicate = SuspendPredicate(2, null)
                            capturedA = scope
                            capturedB = fraction
                            label = 2
                            if (FlowOps.firstMatching(activeFlow, predicate, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    scope = capturedA as LaunchScope
                    fraction = FloatHolder()
                    fraction.value = 1.0f
                }
                // runs until the coroutine is suspended; it never completes normally
                while (true) {
                    // The frame lambda receives the shared fraction holder, so any change it makes
                    // to fraction.value is seen by the zero check that follows.
                    val frame = FrameLambda(capturedC as MutableValue, capturedD as FrameClock, fraction, scope, 3)
                    capturedA = scope
                    capturedB = fraction
                    label = 1
                    if (MediaRequest.awaitFrame(frame, this) === COROUTINE_SUSPENDED) {
                        break
                    }
                    if (fraction.value == 0.0f) {
                        val activeFlow = androidx.compose.runtime.d.l(SnapshotLambda(scope, 23))
                        val predicate = SuspendPredicate(2, null)
                        capturedA = scope
                        capturedB = fraction
                        label = 2
                        if (FlowOps.firstMatching(activeFlow, predicate, this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // The loop is left only through a suspension, so this return always signals
                // suspension.
                return COROUTINE_SUSPENDED
            }
            11 -> {
                val target = capturedD as InstallTarget
                val installer = capturedC as UpdateInstaller
                val state = label
                if (state == 0) {
                    ResultSupport.throwOnFailure(o)
                    val method = capturedA as InstallMethod?
                    if (method == null) {
                        // A null method means no choice has been made yet. A choice dialog offers
                        // one localized title per InstallMethod entry, in entries order, and the
                        // block returns without installing; the choice, dismiss and result lambdas
                        // handle what happens next.
                        val host = UpdateInstaller.dialogHost(installer)
                        val onChoice = InstallChoiceLambda(installer, target, 0)
                        val onDismiss = DismissLambda(installer, 3)
                        val callback = capturedB as ArgFunction
                        val onResult = CallbackLambda(8, callback)
                        val hostContext = host.context
                        val title = hostContext.getString(R.string.android_r_installing_method)
                        val methods = InstallMethod.entriesList
                        val options = ArrayList<String>(CommonUtils.sizeOrDefault(methods, 10))
                        for (entry in methods as Iterable<InstallMethod>) {
                            options.add(hostContext.getString(entry.titleRes))
                        }
                        val dialog = ChoiceDialog(
                            null, title, options, null,
                            DialogAction(onChoice, 1, 0.toByte()),
                            DialogAction(onDismiss, 2, 0.toByte()),
                            onResult, null, 204277
                        )
                        DialogPresenter.show(dialog)
                        return Unit
                    }
                    // Ordinal 0 starts the default install and waits for its job at label 2;
                    // ordinal 1 starts the alternative install and waits at label 1. Both labels
                    // resume to the same Unit return.
                    when (method.ordinal) {
                        0 -> {
                            val job = UpdateInstaller.startDefaultInstall(installer, target)
                            label = 2
                            if (job.join(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            val job = UpdateInstaller.startAlternativeInstall(installer, target)
                            label = 1
                            if (job.join(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    return Unit
                }
                if (state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultSupport.throwOnFailure(o)
                return Unit
            }
            12 -> {
                val installer = capturedA as UpdateInstaller
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultSupport.throwOnFailure(o)
                        return Unit
                    } catch (e: CancellationException) {
                        // cancellation clears the flag below
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    try {
                        // requireNonNull throws NullPointerException when the installer has no
                        // session source or target, and that exception is not caught here. While
                        // collecting, progress is written into the two number states.
                        val session = InstallSession(
                            Objects.requireNonNull(installer.sessionSource),
                            Objects.requireNonNull(installer.sessionTarget)
                        )
                        val progress = ProgressCollector(1, capturedC as MutableNumberState, capturedD as MutableNumberState)
                        label = 1
                        // If collect suspends, the coroutine suspends too and finishes at state 1.
                        if (session.collect(progress, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        // cancellation clears the flag below
                    }
                }
                (capturedB as BooleanHolder).value = false
                return Unit
            }
            13 -> {
                val scope = capturedA as ResultScope?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    return Unit
                }
                ResultSupport.throwOnFailure(o)
                (capturedB as PermissionsModel).requesting.updateState(null, true)
                // The requesting state is set to true before the launch and is not reset in this
                // block. capturedA is cleared so that only the local holds the result scope during
                // the suspension.
                val activity = capturedC as Activity
                val requests = capturedD as List<*>
                capturedA = null
                label = 1
                return if (ActivityRequests.launch(activity, requests, scope, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            14 -> {
                val scope = capturedA as ResultScope
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    val activity = capturedB as Activity
                    val requests = capturedC as ArrayList<*>
                    capturedA = scope
                    label = 1
                    if (ActivityRequests.launch(activity, requests, scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // After the requests complete, the prompt's message is passed to
                // ChannelResults.wrap and the returned value is discarded.
                val message = (capturedD as InstallPrompt).message
                ChannelResults.wrap(message)
                return Unit
            }
            15 -> {
                val item = capturedC as TrackItem
                val controller = capturedB as MediaController
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                    return Unit
                }
                ResultSupport.throwOnFailure(o)
                val scope = capturedA as LaunchScope
                val currentItem = controller.currentItem
                val progress = controller.progress
                // A different current item makes the controller switch to this item. For the same
                // item, progress is instead animated from its value down to 0, over progress times
                // duration. For example, progress 0.25 with a duration of 8,000,000,000 ns gives
                // 8000 ms and a 2000 ms tween.
                if ((currentItem as ObservableValue).getValue() != item) {
                    label = 1
                    if (MediaController.switchTo(controller, item, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    // Nanoseconds are divided by 1,000,000 to get milliseconds, and the remainder
                    // is truncated.
                    val durationMs = ((capturedD as PlaybackClock).durationNanos.getValue() as Number).toLong() / 1000000L
                    val start = progress.floatValue()
                    val spec = FlowOps.tweenWithDuration((progress.floatValue() * durationMs).toInt(), 6, null)
                    val step = AnimationStepLambda(scope, controller, item, 12)
                    label = 2
                    if (Animations.animateFloat(start, 0.0f, spec, step, this, 4) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                // Reached only when switchTo or animateFloat suspended.
                return COROUTINE_SUSPENDED
            }
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Collects the activity event flow with a collector built from the activity,
                    // the application, the navigation host and the source. If collect ever
                    // returns, or resumes at label 1, the block ends in
                    // KotlinNothingValueException.
                    val source = capturedA as ActivityEventSource
                    val events = source.events
                    val collector = CollectorLambda(capturedB as Activity, capturedC as ValroNorApplication, capturedD as NavigationHost, source, 7)
                    label = 1
                    if (events.flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            17 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Same shape as case 16: the context events are collected by a handler that
                    // holds the context and both callbacks, and collection is not meant to return.
                    val events = (capturedA as ContextEventSource).events
                    val handler = EventHandlerLambda(capturedB as Context, capturedC as MessageCallback, capturedD as MessageCallback, 5)
                    label = 1
                    if (events.flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Same shape as case 16, with a handler built from the resource provider, the
                    // context and one callback.
                    val events = (capturedA as ResourceEventSource).events
                    val handler = EventHandlerLambda(capturedB as ResourceProvider, capturedC as Context, capturedD as MessageCallback, 6)
                    label = 1
                    if (events.flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            19 -> {
                val state = label
                val mutex: MutexBase
                // At label 2 the block has already run while holding the lock. A failed result
                // unlocks and rethrows, and a good one falls through to the unlock below.
                if (state == 2) {
                    mutex = capturedA as MutexBase
                    try {
                        ResultSupport.throwOnFailure(o)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: Function2<*, *, *>
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        block = capturedB as Function2<*, *, *>
                        mutex = capturedA as MutexBase
                        ResultSupport.throwOnFailure(o)
                    } else {
                        ResultSupport.throwOnFailure(o)
                        val lock = capturedC as SuspendMutex
                        block = capturedD as Function2<*, *, *>
                        // The mutex and the block are stored before lock() so that a resumption at
                        // label 1 can restore them. The block's own result is dropped and the case
                        // returns Unit.
                        capturedA = lock
                        capturedB = block
                        label = 1
                        if (lock.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    // Any failure while starting the scoped block releases the lock before
                    // rethrowing, so a failed run does not leave the mutex held.
                    try {
                        val scoped = ScopedBlockLambda(block, null, 7)
                        capturedA = mutex
                        capturedB = null
                        label = 2
                        if (CoroutineUtils.runInScope(scoped, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                mutex.unlock(null)
                return Unit
            }
            20 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // Same shape as case 16, with a handler built from the resource provider and
                    // two callbacks.
                    val events = (capturedA as MessageEventSource).events
                    val handler = EventHandlerLambda(capturedB as ResourceProvider, capturedC as MessageCallback, capturedD as MessageCallback, 7)
                    label = 1
                    if (events.flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw KotlinNothingValueException()
            }
            21 -> {
                val current = capturedC as AtomicReference<Any?>
                val state = label
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val task: ActiveTask
                if (state == 2) {
                    task = capturedA as ActiveTask
                } else if (state == 1) {
                    task = capturedA as ActiveTask
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    val scope = capturedA as LaunchScope
                    // The new task pairs the scope's job with the value capturedB produces for the
                    // scope, and is swapped into the shared reference. Any previous task is
                    // cancelled and joined first, so this task's block starts only after the
                    // previous job has ended.
                    task = ActiveTask(ContextUtils.jobOf(scope.coroutineContext), (capturedB as ArgFunction).invoke(scope))
                    val previous = current.getAndSet(task) as ActiveTask?
                    if (previous != null) {
                        // the previous task is cancelled and awaited before the new one runs
                        val job = previous.job
                        capturedA = task
                        label = 1
                        job.cancel(null)
                        if (job.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val result: Any?
                try {
                    if (state == 2) {
                        ResultSupport.throwOnFailure(o)
                        result = o
                    } else {
                        // The block receives the task's value. At label 2 the resumed result is
                        // checked inside the same try, so a failure there also clears the
                        // reference.
                        val block = capturedD as Function2<Any?, Any?, Any?>
                        val taskValue = task.value
                        capturedA = task
                        label = 2
                        result = block.invoke(taskValue, this)
                        if (result === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Clears the reference only while it still holds this task. If another task
                    // has already replaced it, the loop stops without touching it.
                    while (!current.compareAndSet(task, null) && current.get() === task) {
                    }
                    throw e
                }
                while (!current.compareAndSet(task, null) && current.get() === task) {
                }
                return result
            }
            22 -> {
                val busy = capturedB as MutableValue
                // busy is set to true only on first entry, and capturedA is cleared before
                // collecting so that only the local holds the stream. Normal completion also sets
                // capturedD to null. A CancellationException skips that step and only resets busy;
                // any other error resets busy and rethrows.
                val stream = capturedA as ValueStream?
                val state = label
                if (state == 0) {
                    ResultSupport.throwOnFailure(o)
                    busy.setValue(true)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (state == 0) {
                        val collector = ControllerCollector(capturedC as MediaController, 10)
                        capturedA = null
                        label = 1
                        if (stream!!.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultSupport.throwOnFailure(o)
                    }
                    (capturedD as MutableValue).setValue(null)
                } catch (e: CancellationException) {
                    // cancellation only resets the busy flag below
                } catch (e: Throwable) {
                    busy.setValue(false)
                    throw e
                }
                busy.setValue(false)
                return Unit
            }
            23 -> {
                // Receives items from the worker's queue and processes each one with the handler
                // read at receive time, for as long as the scope is active. Any exit, normal or by
                // error, clears worker.runner. Label 1 resumes after receive, and label 2 resumes
                // after process.
                val worker = capturedD as QueueWorker
                val state = label
                val scope: LaunchScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = capturedA as LaunchScope
                        try {
                            ResultSupport.throwOnFailure(o)
                        } catch (e: Throwable) {
                            worker.runner = null
                            throw e
                        }
                    } else {
                        val handler = capturedC as ItemHandler
                        val owner = capturedB as QueueWorker
                        scope = capturedA as LaunchScope
                        try {
                            ResultSupport.throwOnFailure(o)
                            // The received item is processed with the owner and handler that were
                            // stored before receive; slots B and C are cleared before process can
                            // suspend.
                            val item = o as QueueItem
                            capturedA = scope
                            capturedB = null
                            capturedC = null
                            label = 2
                            if (QueueWorker.process(owner, handler, item, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            worker.runner = null
                            throw e
                        }
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    scope = capturedA as LaunchScope
                }
                try {
                    while (ContextUtils.isActive(scope.coroutineContext)) {
                        val handler = worker.handler
                        val queue = worker.queue
                        capturedA = scope
                        capturedB = worker
                        capturedC = handler
                        label = 1
                        val received = queue.receive(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        val item = received as QueueItem
                        capturedA = scope
                        capturedB = null
                        capturedC = null
                        label = 2
                        if (QueueWorker.process(worker, handler, item, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    worker.runner = null
                    throw e
                }
                worker.runner = null
                return Unit
            }
            24 -> {
                // Takes one reference per listed table and marks needsSync when a counter rises
                // from 0; in that case it also runs the sync in the database query context. It
                // then collects changes until collection fails or ends, and always releases the
                // references before rethrowing.
                val tableIds = capturedC as IntArray
                val registry = capturedB as TableObserverRegistry
                val state = label
                val error: Throwable
                // On resumption at label 3, either a failure or a normal result becomes the error:
                // a normal result is turned into TerminalException. Both reach the release below.
                if (state == 3) {
                    error = try {
                        ResultSupport.throwOnFailure(o)
                        throw TerminalException(0, 0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    val collector: ChangeCollector?
                    val contextResult: Any?
                    val switchContext: Boolean
                    when (state) {
                        0 -> {
                            ResultSupport.throwOnFailure(o)
                            collector = capturedA as ChangeCollector?
                            val counts = registry.counts as TableRefCounts
                            val lock = counts.lock as ReentrantLock
                            lock.lock()
                            var added: Int
                            try {
                                added = 0
                                val counters = counts.counters as LongArray
                                for (tableId in tableIds) {
                                    // Example: with counters [0, 2] and tableIds [0, 1], table 0
                                    // goes from 0 to 1 and sets needsSync and added, while table 1
                                    // goes from 2 to 3 with no other effect. A duplicate id is
                                    // counted once per occurrence.
                                    if (counters[tableId]++ == 0L) {
                                        counts.needsSync = true
                                        added = 1
                                    }
                                }
                            } finally {
                                lock.unlock()
                            }
                            // When no table was new, the query context and the sync are skipped
                            // and the block goes straight to collecting.
                            if (added == 0) {
                                contextResult = null
                                switchContext = false
                            } else {
                                val database = registry.database as WorkDatabase_Impl
                                capturedA = collector
                                label = 1
                                contextResult = DatabaseContexts.queryContext(database, this)
                                if (contextResult === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                switchContext = true
                            }
                        }
                        1 -> {
                            collector = capturedA as ChangeCollector?
                            ResultSupport.throwOnFailure(o)
                            contextResult = o
                            switchContext = true
                        }
                        2 -> {
                            collector = capturedA as ChangeCollector?
                            ResultSupport.throwOnFailure(o)
                            contextResult = null
                            switchContext = false
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    if (switchContext) {
                        val sync = SyncLambda(registry, null, 0)
                        capturedA = collector
                        label = 2
                        if (ContextSwitching.runWithContext(contextResult as CoroutineContextRef, sync, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    error = try {
                        val ref = ValueRef(0)
                        val changes = registry.changes as ChangeStream
                        val handler = CollectorLambda(ref, collector, capturedD as Array<String>, tableIds)
                        capturedA = null
                        label = 3
                        changes.collect(handler, this)
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        e
                    }
                }
                // release the table references taken above before rethrowing
                val counts = registry.counts as TableRefCounts
                val lock = counts.lock as ReentrantLock
                lock.lock()
                try {
                    val counters = counts.counters as LongArray
                    for (tableId in tableIds) {
                        // The decrement mirrors the increment: a counter dropping from 1 to 0
                        // marks needsSync. For example, counters [1, 3] with tableIds [0, 1] end
                        // as [0, 2] with needsSync set.
                        if (counters[tableId]-- == 1L) {
                            counts.needsSync = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                throw error
            }
            25 -> return runWithLifecycleObserver(o)
            26 -> return updateForegroundNotification(o)
            27 -> return this.loadBitmapResult(o)
            28 -> return this.loadUriResult(o)
            else -> {
                // Caches the listed sources and returns a ResultHolder. A missing cache manager
                // returns a failure at once without suspending. Otherwise the manager is stored in
                // capturedB before cacheFiles is called.
                val exporter = capturedC as MediaExporter
                val state = label
                val cache: MediaFileCacheManager
                val b: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cache = capturedB as MediaFileCacheManager
                    ResultSupport.throwOnFailure(o)
                    // A cacheFiles value that arrives on resumption is wrapped in ResultHolder and
                    // is unwrapped here; a direct return is used as is.
                    b = (o as ResultHolder).value
                } else {
                    ResultSupport.throwOnFailure(o)
                    val manager = exporter.cacheManager.getValue() as MediaFileCacheManager?
                    if (manager == null) {
                        val e = Exception("`MediaFileCacheManager` not found, check initialization")
                        return ResultHolder(FailureResult(e))
                    }
                    cache = manager
                    capturedB = cache
                    label = 1
                    b = cache.cacheFiles(capturedD as List<*>, this)
                    if (b === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A FailureResult, or a Uri.fromFile call that throws, leads to the failure path.
                // Only a file that produced a Uri is registered with the cache, together with
                // capturedA.
                val file = (if (b is FailureResult) null else b) as File?
                var outcome: Any? = null
                if (file != null) {
                    try {
                        outcome = Uri.fromFile(file)
                    } catch (e: Throwable) {
                        // an unusable file falls through to the failure result below
                    }
                }
                if (outcome != null) {
                    cache.register(file, capturedA)
                } else {
                    val e = ResultHolder.exceptionOrNull(b)
                    // The failure keeps the exception carried by b when there is one; otherwise it
                    // uses a generic Unknown error.
                    outcome = FailureResult(e ?: Exception("Unknown error"))
                }
                return ResultHolder(outcome)
            }
        }
    }

    /**
     * Runs the session block in the observer's context and removes idleChecker from the lifecycle
     * on every outcome: success at either label, a failure on resumption, or a throw while
     * starting.
     */
    private fun runWithLifecycleObserver(o: Any?): Any? {
        val lc = this.capturedA
        val observer = capturedB as SessionState
        val free = capturedC as LifecycleSource
        val idleChecker = capturedD as ReleaseObserver
        val l = label
        if (l != 0) {
            if (l != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                ResultSupport.throwOnFailure(o)
            } catch (e: Throwable) {
                free.lifecycle.removeObserver(idleChecker)
                throw e
            }
        } else {
            ResultSupport.throwOnFailure(o)
            // When the ValueRef holds a session holder, its settings are replaced by the adapted
            // config before the block starts; a null holder is skipped.
            val mapRef = (lc as ValueRef).element as SessionHolder?
            mapRef?.settings = CoroutineUtils.adapt(observer.config)
            val result: Any?
            try {
                // label is set inside the try, before the call, so a throw while building or
                // starting the block still removes the observer.
                label = 1
                val job = SessionLambda(observer, null)
                val ctx = CommonUtils.dispatcherOf(context)
                result = ContextSwitching.runWithContext(observer.context, ScopedSuspendLambda(observer, job, ctx, null, 15), this)
            } catch (e: Throwable) {
                free.lifecycle.removeObserver(idleChecker)
                throw e
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        free.lifecycle.removeObserver(idleChecker)
        return Unit
    }

    /**
     * Awaits the worker's foreground info and fails if there is none. It then schedules
     * setForegroundAsync on the serial executor and awaits that future at label 2, returning the
     * resumed value unchanged.
     */
    private fun updateForegroundNotification(o: Any?): Any? {
        val wi = capturedB as WorkSpecRecord
        val workSpecId = wi.workerName
        val workSpec = capturedA as BackgroundWorker
        var result = o
        val l = label
        when (l) {
            0 -> {
                ResultSupport.throwOnFailure(o)
                val foregroundInfoAsync = workSpec.foregroundInfoAsync
                label = 1
                result = FutureAwaits.awaitWorkerFuture(foregroundInfoAsync, workSpec, this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultSupport.throwOnFailure(o)
            2 -> {
                ResultSupport.throwOnFailure(o)
                return o
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null ForegroundDetails throws IllegalStateException naming the worker, so nothing is
        // logged or scheduled.
        val fgInfo = result as ForegroundDetails?
            ?: throw IllegalStateException(
                "Worker was marked important ($workSpecId) but did not provide ForegroundInfo"
            )
        WorkLogger.get().debug(WorkForegroundTags.TAG, "Updating notification for $workSpecId")
        val svc = capturedC as ForegroundUpdater
        val ctx = capturedD as Context
        val id = workSpec.id
        // The update lambda captures the updater, the worker id, the info and the context.
        // Wrapping it in NamedTask and FutureBridge.fromTask gives a future that
        // FutureSuspends.await can suspend on.
        val fut = FutureBridge.fromTask(
            NamedTask(svc.executors.serialExecutor, "setForegroundAsync", ForegroundUpdateLambda(svc, id, fgInfo, ctx, 11), 12)
        )
        label = 2
        return FutureSuspends.await(fut, this)
    }

    /**
     * Loads a bitmap, then delivers either the bitmap or an error event to the callback. Labels 2
     * and 3 mark the two delivery calls, and both end in Unit.
     */
    private fun loadBitmapResult(o: Any?): Any? {
        val self = this.capturedB as MediaExporter
        val callback = this.capturedD as BitmapCallback
        val l = this.label
        val b: Any?
        when (l) {
            0 -> {
                ResultSupport.throwOnFailure(o)
                this.label = 1
                b = self.loadBitmap(this.capturedC as MediaRequest, this.capturedA, this)
                if (b === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultSupport.throwOnFailure(o)
                // A load that completes on resumption arrives wrapped in ResultHolder; a direct
                // return from loadBitmap is used without unwrapping.
                b = (o as ResultHolder).value
            }
            2, 3 -> {
                ResultSupport.throwOnFailure(o)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val success = if (b is FailureResult) null else b
        if (success != null) {
            this.label = 2
            if (MediaExporter.deliverSuccess(self, callback, success as Bitmap, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            // A failure with no exception, or an exception with no message, is reported as Unknown
            // error.
            val ex = ResultHolder.exceptionOrNull(b) ?: Exception("Unknown error")
            val message = ex.message
            this.label = 3
            if (MediaExporter.deliverError(self, callback, ErrorEvent(message ?: "Unknown error", 19, false), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Follows the same labels and delivery path as loadBitmapResult, with loadUri as the load and
     * a Uri as the success value.
     */
    private fun loadUriResult(o: Any?): Any? {
        val self = this.capturedB as MediaExporter
        val callback = this.capturedD as UriCallback
        val l = this.label
        val b: Any?
        when (l) {
            0 -> {
                ResultSupport.throwOnFailure(o)
                this.label = 1
                b = self.loadUri(this.capturedC as UriRequest, this.capturedA, this)
                if (b === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultSupport.throwOnFailure(o)
                b = (o as ResultHolder).value
            }
            2, 3 -> {
                ResultSupport.throwOnFailure(o)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val success = if (b is FailureResult) null else b
        if (success != null) {
            this.label = 2
            if (MediaExporter.deliverSuccess(self, callback, success as Uri, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            val ex = ResultHolder.exceptionOrNull(b) ?: Exception("Unknown error")
            val message = ex.message
            this.label = 3
            if (MediaExporter.deliverError(self, callback, ErrorEvent(message ?: "Unknown error", 19, false), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
