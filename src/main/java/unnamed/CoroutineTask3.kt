/*
 * Each instance is a resumable coroutine body whose steps depend on type: animating a timer's
 * offset, running a fling, running a request's previous step before handling an event, sending
 * task items to a callback, running a Runnable after a delay and then completing it on a runner,
 * or delaying and then working on an object under an AsyncLock. The constructors fill receiver,
 * arg and timeMillis, and create copies them into a new instance for each invoke. invokeSuspend
 * then runs the chosen body. In that body, label records the resume point and saved carries the
 * one value needed after a suspension. A label with no matching arm throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.concurrent.CancellationException
import ads_mobile_sdk.p22
import ads_mobile_sdk.sr
import ads_mobile_sdk.vs2
import kotlinx.coroutines.CoroutineScope

// Several coroutine bodies share this class; [type] selects which one runs.
class CoroutineTask3 : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Fixed at construction and carried over by create. Values 0 to 7 have their own arm in
     * invokeSuspend, and any other value, such as the 8 that create passes, runs the final else
     * arm.
     */
    val type: Int
    /**
     * Mutable because types 7 and 8 store the object cast from arg here before suspending on the
     * lock, so the resume at label 2 can read it back.
     */
    var receiver: Any? = null
    /**
     * Its meaning depends on type: a delay length for types 1, 7 and 8, and for the other types a
     * value wrapped in PackedOffset, passed to targetFor, given to TaskItem or passed to p22.a.
     */
    val timeMillis: Long
    val arg: Any?
    var saved: Any? = null

    /**
     * Used for types 4 and 6, whose create passes the current saved value through unchanged.
     */
    constructor(
        saved: Any?,
        timeMillis: Long,
        receiver: Any?,
        arg: Any?,
        completion: Continuation<Any?>?,
        type: Int,
    ) : super(
        2,
        completion,
    ) {
        this.type = type
        this.saved = saved
        this.timeMillis = timeMillis
        this.receiver = receiver
        this.arg = arg
    }

    /**
     * Builds a new instance from the same fields so each invoke starts at label 0. Only types 1
     * and 3 keep value, storing it in saved as their scope. Types 7 and 8 copy only timeMillis and
     * arg, because they set receiver themselves while running.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (type) {
            0 -> CoroutineTask3(0, timeMillis, continuation, receiver, arg)
            1 -> {
                val task = CoroutineTask3(timeMillis, receiver as Runnable, arg as TaskRunner, continuation)
                task.saved = value
                task
            }
            2 -> CoroutineTask3(receiver as TimerController, arg as Job2, timeMillis, continuation)
            3 -> {
                val task = CoroutineTask3(3, timeMillis, continuation, receiver, arg)
                task.saved = value
                task
            }
            4 -> CoroutineTask3(saved, timeMillis, receiver, arg, continuation, 4)
            5 -> CoroutineTask3(5, timeMillis, continuation, receiver, arg)
            6 -> CoroutineTask3(saved, timeMillis, receiver, arg, continuation, 6)
            7 -> CoroutineTask3(timeMillis, arg, continuation, 7)
            else -> CoroutineTask3(timeMillis, arg, continuation, 8)
        }
    }

    /**
     * Starts the new instance with a successful Unit result, so the label 0 arm runs first. The
     * return value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CoroutineTask3).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (type) {
            2 -> {
                val timer = receiver as TimerController
                val animator = timer.animator
                // On first entry the result is checked here. On later entries it is checked inside
                // the arm for that label, after any saved state has been restored.
                if (label == 0) result.throwOnFailure()
                try {
                    when (label) {
                        0, 1 -> {
                            var job: Job2
                            if (label == 0) {
                                val running = animator.isRunning()
                                job = arg as Job2
                                // When an animation is already running, a job that is not an
                                // InterruptibleJob is replaced by DefaultJobs.fallback.
                                if (running && job !is InterruptibleJob) {
                                    job = DefaultJobs.fallback
                                }
                                // The snap happens only when nothing is running. onSnapped fires
                                // after the snap finishes, either here or on resume at label 1,
                                // and an already running animation goes straight to animateTo from
                                // its current value.
                                if (!animator.isRunning()) {
                                    val start = PackedOffset(timeMillis)
                                    // The job is the only local needed after snapTo resumes, so it
                                    // goes into saved for the label 1 path.
                                    saved = job
                                    label = 1
                                    if (animator.snapTo(this, start) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    timer.onSnapped.invoke()
                                }
                            } else {
                                job = saved as Job2
                                result.throwOnFailure()
                                timer.onSnapped.invoke()
                            }
                            // The target combines the animator's current packed value with
                            // timeMillis. saved is cleared because the job is passed directly to
                            // animateTo and nothing else has to survive the next suspension.
                            val target = PackedOffset.combine((animator.currentValue() as PackedOffset).packed, timeMillis)
                            saved = null
                            label = 2
                            if (OffsetAnimator.animateTo(
                                    timer.animator,
                                    PackedOffset(target),
                                    job,
                                    AnimationUpdate(timer, target, 1),
                                    this,
                                    4,
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        2 -> result.throwOnFailure()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Reached only when animateTo returns or resumes at label 2 without failure,
                    // and then both flags are reset. Only a CancellationException is caught, so
                    // any other failure propagates with the flags left set.
                    timer.setRunning(false)
                    timer.animationRequested = false
                } catch (e: CancellationException) {
                    // A cancelled animation leaves the timer state as it is.
                }
                Unit
            }

            3 -> {
                // The fling animates from 0 to the value that targetFor gives for timeMillis. Each
                // frame goes through a FlingStep built from the frame clock, the decayer and the
                // FlingScope that create stored in saved.
                val anim = receiver as FlingDecayer
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = saved as FlingScope
                        val v = anim.targetFor(
                            timeMillis
                        )
                        val frame = arg as FrameClock
                        val step = FlingStep(frame, anim, scope, 16)
                        label = 1
                        if (Animations.animate(0.0f, v, null, step, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // When a previous step exists, its payload runs first and the handler
                        // waits for it. When it is null, the body goes straight to handling the
                        // event.
                        val q = (saved as Request).previousStep
                        if (q != null) {
                            label = 1
                            // The RequestStep gets this as its completion, so if it suspends, its
                            // completion resumes this instance at label 1.
                            if (RequestStep(q.payload, this, 0).invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both a null previous step and a resume at label 1 arrive here. A resume at label
                // 2 means the handler is done and returns Unit.
                label = 2
                if ((receiver as Handler2).handle(arg as HandlerEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }

            7 -> {
                // After a delay of timeMillis, this body holds the lock only around the two field
                // writes on api2.
                val api2: sr
                val lock: AsyncLock
                when (label) {
                    0, 1 -> {
                        result.throwOnFailure()
                        // Labels 0 and 1 share this arm, and label 1 means the delay has already
                        // finished, so it is not repeated.
                        if (label == 0) {
                            label = 1
                            if (Delays.delayFor(timeMillis, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        api2 = arg as sr
                        lock = api2.h
                        // The lock and the owner are kept in saved and receiver so the resume at
                        // label 2 can reach them once lock returns.
                        saved = lock
                        receiver = api2
                        label = 2
                        if (lock.lock(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    2 -> {
                        api2 = receiver as sr
                        lock = saved as AsyncLock
                        result.throwOnFailure()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    api2.j = api2.b()
                    api2.k = null
                } finally {
                    // The lock is released even when the call or the writes throw.
                    lock.unlock(null)
                }
                Unit
            }

            // Makes a single call to p22's a with the network, its capabilities and false. The
            // result is discarded, and a resume only rethrows a failure.
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val t = saved as p22
                        val network = receiver as Network
                        label = 1
                        if (t.a(
                                timeMillis,
                                network,
                                arg as NetworkCapabilities,
                                false,
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // If the LazyValue holds a TaskItem A, a ReplacedTaskItem wrapping A is sent to the
            // callback, if there is one, and then the value is cleared. After that a new
            // TaskItem(timeMillis) is sent and stored. With a null callback nothing is sent and
            // the value is simply replaced.
            5 -> {
                val p = arg as ModPageCallback?
                val q = receiver as LazyValue
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val value = q.getValue() as TaskItem?
                        if (value != null) {
                            val replaced = ReplacedTaskItem(value)
                            if (p != null) {
                                saved = q
                                label = 1
                                if (p.send(replaced, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            // The value is cleared only after the send completes, so while that
                            // send is suspended the old item stays visible until the resume at
                            // label 1.
                            q.setValue(null)
                        }
                    }

                    1 -> {
                        val state = saved as LazyValue
                        result.throwOnFailure()
                        state.setValue(null)
                    }

                    // The new item is stored only after its send resumes, so the value stays null
                    // while the send is pending.
                    2 -> {
                        val pending = saved as TaskItem
                        result.throwOnFailure()
                        q.setValue(pending)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from label 0 when the value was null or the replacement was handled, and
                // from label 1 after clearing.
                val item = TaskItem(timeMillis)
                if (p != null) {
                    saved = item
                    label = 2
                    if (p.send(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                q.setValue(item)
                Unit
            }

            // Waits for the PendingWork, then sends TaskItem(timeMillis) and after it a
            // CompletedTaskItem wrapping that same item, both through the arg callback.
            0 -> {
                val finished: CompletedTaskItem
                // Label 2 is checked before the when because its resume must restore finished from
                // saved and then jump straight to the second send.
                if (label == 2) {
                    finished = saved as CompletedTaskItem
                    result.throwOnFailure()
                } else {
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            label = 1
                            if ((receiver as PendingWork).await(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }

                        1 -> result.throwOnFailure()

                        3 -> {
                            result.throwOnFailure()
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val item = TaskItem(timeMillis)
                    finished = CompletedTaskItem(item)
                    saved = finished
                    label = 2
                    if ((arg as ModPageCallback).send(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Nothing has to be restored at label 3, so saved is cleared before the final
                // send.
                saved = null
                label = 3
                if ((arg as ModPageCallback).send(finished, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }

            // Runs the runnable after an optional delay. runner.complete(runnable) is called on
            // every path, and any exception complete throws is dropped.
            1 -> {
                val runner = arg as TaskRunner
                val runnable = receiver as Runnable
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        scope = saved as CoroutineScope
                        // Only a positive delay suspends, so a timeMillis of 0 or below runs the
                        // task at once.
                        if (timeMillis > 0L) {
                            // If the delay throws right away, the runnable is completed before the
                            // original error is rethrown. A failure inside complete is swallowed
                            // so that e is the error that propagates.
                            val delayResult = try {
                                saved = scope
                                label = 1
                                Delays.delay(timeMillis, this)
                            } catch (e: Throwable) {
                                try {
                                    runner.complete(runnable)
                                } catch (ignored: Throwable) {
                                }
                                throw e
                            }
                            if (delayResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }

                    // A delay that fails or is cancelled after suspending is handled the same way:
                    // complete, then rethrow.
                    1 -> {
                        scope = saved as CoroutineScope
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            try {
                                runner.complete(runnable)
                            } catch (ignored: Throwable) {
                            }
                            throw e
                        }
                    }

                    // Resuming after runSuspending ignores its failure, completes the runnable and
                    // finishes.
                    2 -> {
                        try {
                            result.throwOnFailure()
                        } catch (ignored: Throwable) {
                        }
                        try {
                            runner.complete(runnable)
                        } catch (ignored: Throwable) {
                        }
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A plain Runnable runs synchronously. A CancellableTask runs suspending in
                    // the scope's context unless its cancelled flag is set, and a cancelled task
                    // is skipped but still completed below.
                    if (runnable !is CancellableTask) {
                        runnable.run()
                    } else {
                        val coroutineContext = scope.coroutineContext
                        saved = scope
                        label = 2
                        if (!runnable.cancelled.get() &&
                            runnable.runSuspending(coroutineContext, this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (ignored: Throwable) {
                    // Failures of the task itself are not propagated.
                }
                // Reached after the task returns, after it is skipped as cancelled, or after its
                // exception is swallowed.
                try {
                    runner.complete(runnable)
                } catch (ignored: Throwable) {
                }
                Unit
            }

            else -> {
                // After a delay of timeMillis, owner.h is read under owner.e. Its execute method
                // then runs after the lock is released, so execute runs without the lock held.
                val owner: vs2
                val lock: AsyncLock
                when (label) {
                    0, 1 -> {
                        result.throwOnFailure()
                        if (label == 0) {
                            label = 1
                            if (Delays.delayFor(timeMillis, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        owner = arg as vs2
                        lock = owner.e
                        saved = lock
                        receiver = owner
                        label = 2
                        if (lock.lock(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    2 -> {
                        owner = receiver as vs2
                        lock = saved as AsyncLock
                        result.throwOnFailure()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val action = try {
                    owner.h
                } finally {
                    // Releases the lock even if reading the field throws, in which case execute is
                    // never reached.
                    lock.unlock(null)
                }
                action.execute()
                Unit
            }
        }
    }

    /**
     * Used for types 7 and 8. receiver and saved start null and are filled while the body runs.
     */
    constructor(
        timeMillis: Long,
        arg: Any?,
        completion: Continuation<Any?>?,
        type: Int,
    ) : super(
        2,
        completion,
    ) {
        this.type = type
        this.timeMillis = timeMillis
        this.arg = arg
    }

    /**
     * Used for type 1. saved receives the CoroutineScope later, through create.
     */
    constructor(
        timeMillis: Long,
        receiver: Runnable,
        arg: TaskRunner,
        completion: Continuation<Any?>?,
    ) : super(
        2,
        completion,
    ) {
        this.type = 1
        this.timeMillis = timeMillis
        this.receiver = receiver
        this.arg = arg
    }

    /**
     * Used for type 2, with the timer as receiver and the job as arg.
     */
    constructor(
        receiver: TimerController,
        arg: Job2,
        timeMillis: Long,
        completion: Continuation<Any?>?,
    ) : super(
        2,
        completion,
    ) {
        this.type = 2
        this.receiver = receiver
        this.arg = arg
        this.timeMillis = timeMillis
    }

    /**
     * Used for types 0, 3 and 5 with an explicit type. saved stays null unless create assigns it.
     */
    constructor(
        type: Int,
        timeMillis: Long,
        completion: Continuation<Any?>?,
        receiver: Any?,
        arg: Any?,
    ) : super(
        2,
        completion,
    ) {
        this.type = type
        this.receiver = receiver
        this.timeMillis = timeMillis
        this.arg = arg
    }

    /**
     * Starts at 0 and is set just before each suspending call, so the next invokeSuspend continues
     * after that call.
     */
    var label: Int = 0
}
