/*
 * Runs many unrelated coroutine bodies from one continuation class, and the integer kind chooses
 * which body runs. Each body is a small state machine over state. State 0 is the first entry, and
 * each higher value marks the suspension point to resume from. create copies the captured values
 * into a fresh instance for a new completion, and invoke builds that instance and starts it
 * through invokeSuspend with Unit. invokeSuspend dispatches on kind, either inline or to a private
 * helper. Before each suspending call a body saves what it needs later into first and second, sets
 * state, and returns the suspension marker if the callee suspended.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import ru.valronor.app.ValroNorApplication

/**
 * Body shared by several suspend lambdas; [kind] selects which one runs and
 * [first], [second] and [third] hold its captured values.
 */
class SuspendTaskRunner : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body: 0 to 28 are matched one by one in create, invoke and invokeSuspend, and
     * any other value falls to the last branch, which create and invoke rebuild with kind 29.
     */
    @JvmField
    val kind: Int

    /**
     * Either a captured value or a local saved across a suspension. For kinds 1, 4, 5, 6, 8, 10 to
     * 14, 18, 19 and 28, create fills it from its value argument, typically the receiver scope.
     */
    @JvmField
    var first: Any? = null

    /**
     * Captured value for most kinds, and reused by several bodies to hold a second saved local
     * (for example the lock owner) while suspended.
     */
    @JvmField
    var second: Any? = null

    /**
     * Set once by a constructor and only read afterwards, so it carries the value each body needs
     * on every entry.
     */
    @JvmField
    val third: Any?

    @JvmField
    var state: Int = 0

    /**
     * Used for kind 3, where state holds the request code rather than a resume index; that body
     * finishes without suspending, so state is never advanced.
     */
    constructor(
        requestCode: Int,
        completion: CoroutineContinuation?,
        launcher: PermissionLauncher,
        callback: PermissionCallback,
        activity: Activity
    ) : super(2, completion) {
        kind = 3
        first = launcher
        second = activity
        third = callback
        state = requestCode
    }

    /**
     * Used for kinds 2 and 29; value goes to third and other to second, while first and state keep
     * their defaults.
     */
    constructor(kind: Int, completion: CoroutineContinuation?, value: Any?, other: Any?, marker: Boolean) : super(2, completion) {
        this.kind = kind
        this.third = value
        second = other
    }

    /**
     * Fills only third; used for kinds whose body needs a single captured owner (21, 25, 26).
     */
    constructor(value: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        third = value
    }

    /**
     * Fills second and third; create assigns first afterwards for the kinds that also receive a
     * value.
     */
    constructor(value: Any?, other: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        third = other
    }

    /**
     * Fills all three captured slots and leaves state at 0.
     */
    constructor(value: Any?, other: Any?, extra: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = value
        second = other
        third = extra
    }

    /**
     * Kind 25: opens a trace for the startup web view, awaits ep3.a, then closes the trace. It
     * maps any failure to a wrapper exception, and calls owner.k.g0() exactly once on every exit,
     * normal or exceptional.
     */
    private fun runStartupWebView(result: Any?): Any? {
        val unit: Any = UnitResult.VALUE
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val owner = third as ads_mobile_sdk.ep3
        // Both resume states 1 and 2 lead to the same path; the value only reflects which branch
        // opened the trace.
        val current = state
        val trace: ads_mobile_sdk.rg3
        val closeable: ads_mobile_sdk.rg3
        var failure: Throwable? = null
        if (current == 0) {
            CoroutineSupport.checkResult(result)
            // Defaults to 2 and is lowered to 1 only when hh3.b().a is null and ux2.a opens the
            // trace instead of hh3.a.
            var nextState = 2
            trace = try {
                val reporter = owner.h
                val name = ads_mobile_sdk.fw0.CUI_NAME_STARTUP_WEBVIEW
                val attributes = EmptyValues.INSTANCE
                val options = ads_mobile_sdk.kh3(
                    ads_mobile_sdk.eq2(),
                    ads_mobile_sdk.ih1(), ads_mobile_sdk.dt2(),
                    ads_mobile_sdk.s8()
                )
                if (ads_mobile_sdk.hh3.b().a == null) {
                    nextState = 1
                    ads_mobile_sdk.ux2.a(reporter, name, attributes, options)
                } else {
                    ads_mobile_sdk.hh3.a(name, attributes, true)
                }
            } catch (e: Throwable) {
                // If opening the trace fails there is nothing to close yet, so only g0 runs before
                // the exception propagates.
                owner.k.g0()
                throw e
            }
            // closeable and trace refer to the same object; both are kept because the close step
            // and the failure reporting read them separately.
            closeable = trace
            try {
                // Both are saved so a resume at state 1 or 2 can restore trace and closeable from
                // first and second.
                first = trace
                second = trace
                state = nextState
                val outcome = ads_mobile_sdk.ep3.a(owner, this)
                if (outcome == suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                // A failure from the awaited call is held rather than thrown, so the trace can
                // record it and be closed with it as the cause.
                failure = e
            }
        } else {
            if (current != 1 && current != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restored in the opposite slots from where they were saved; since both hold the same
            // trace, the order does not change the outcome.
            closeable = second as ads_mobile_sdk.rg3
            trace = first as ads_mobile_sdk.rg3
            try {
                // An error delivered on resume is treated the same as one thrown before
                // suspension.
                CoroutineSupport.checkResult(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            try {
                // The trace records every failure with b. Only failures past the
                // PassThroughException check are also passed to a and then wrapped:
                // OperationException becomes uw0, CancellationException becomes ou0, mv0 is
                // rethrown as is, and anything else becomes tu0.
                trace.b(failure)
                if (failure is PassThroughException) {
                    throw failure
                }
                trace.a(failure)
                if (failure is OperationException) {
                    throw ads_mobile_sdk.uw0(failure)
                }
                if (failure is CancellationException) {
                    throw ads_mobile_sdk.ou0(failure)
                }
                if (failure is ads_mobile_sdk.mv0) {
                    throw failure
                }
                throw ads_mobile_sdk.tu0(failure)
            } catch (e: Throwable) {
                try {
                    CloseSupport.closeWithCause(closeable, e)
                    throw e
                } catch (e2: Throwable) {
                    owner.k.g0()
                    throw e2
                }
            }
        }
        try {
            // On success the trace is closed with no cause; a close failure still runs g0 before
            // propagating.
            CloseSupport.closeWithCause(closeable, null)
        } catch (e: Throwable) {
            owner.k.g0()
            throw e
        }
        owner.k.g0()
        return unit
    }

    /**
     * Kind 26: takes owner.x as a mutex, runs d91.a with fixed arguments while holding it, and
     * unlocks whether that call returns, suspends and resumes, or throws.
     */
    private fun runUnderLock(result: Any?): Any? {
        val current = state
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val lock: MutexLock
        val owner: ads_mobile_sdk.d91
        if (current != 0) {
            if (current != 1) {
                if (current == 2) {
                    // State 2 means d91.a finished; the lock is released even when the resumed
                    // result carries an error.
                    val held = first as MutexLock
                    try {
                        CoroutineSupport.checkResult(result)
                    } catch (e: Throwable) {
                        held.unlock(null)
                        throw e
                    }
                    held.unlock(null)
                    return UnitResult.VALUE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // State 1 means the lock was acquired after suspending, so owner and lock come back
            // from where state 0 saved them.
            owner = second as ads_mobile_sdk.d91
            lock = first as MutexLock
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            owner = third as ads_mobile_sdk.d91
            val mutex: MutexLockImpl = owner.x
            // Saved before lock is called because a suspended acquisition resumes at state 1 and
            // needs both back.
            first = mutex
            second = owner
            state = 1
            if (mutex.lock(this) == suspended) {
                return suspended
            }
            lock = mutex
        }
        try {
            val limit = Long.MAX_VALUE
            // Only the lock is needed after d91.a, so second is cleared and first keeps the lock
            // for the unlock at state 2.
            first = lock
            second = null
            state = 2
            if (ads_mobile_sdk.d91.a(owner, null, null, 0, "{}", limit, null, null, null, null, this, 487) == suspended) {
                return suspended
            }
        } catch (e: Throwable) {
            // An exception from d91.a releases the lock before propagating; without this the mutex
            // would stay held.
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return UnitResult.VALUE
    }

    /**
     * Kind 27: sends payload over channel through bq1.a with the action name "createCalendarEvent"
     * and completes with Unit once that call finishes, with one suspension point.
     */
    private fun runCreateCalendarEvent(result: Any?): Any? {
        val current = state
        if (current != 0) {
            if (current != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            val handler = (first as ads_mobile_sdk.fq1).b
            val channel = second as ads_mobile_sdk.cy0
            val payload = third as String
            state = 1
            val outcome = ads_mobile_sdk.bq1.a(channel, payload, "createCalendarEvent", this)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return UnitResult.VALUE
    }

    /**
     * Kind 28: stores ping as a row in offline_buffered_pings with event_state 1, then awaits
     * t42.a on the j42 sender held in second.
     */
    private fun insertOfflinePing(result: Any?): Any? {
        val current = state
        if (current != 0) {
            if (current != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            val database = first as SQLiteDatabase
            val values = ContentValues()
            val ping = third as ads_mobile_sdk.c42
            val timestamp = ping.a
            values.put("timestamp", timestamp)
            values.put("gws_query_id", ping.b)
            values.put("url", ping.c)
            values.put("event_state", 1)
            // The insert runs before the suspension, so a resume at state 1 only checks the result
            // and does not insert the row again.
            database.insert("offline_buffered_pings", null, values)
            val sender = (second as ads_mobile_sdk.j42).c
            state = 1
            val outcome = ads_mobile_sdk.t42.a(sender, this)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return UnitResult.VALUE
    }

    /**
     * Kind 18: waits for the job in second to finish, then invokes the block in third with the
     * scope from first as receiver.
     */
    private fun joinThenInvoke(result: Any?): Any? {
        val current = state
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val scope: ScopeHandle
        if (current != 0) {
            if (current != 1) {
                if (current == 2) {
                    CoroutineSupport.checkResult(result)
                    return UnitResult.VALUE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume after join restores the scope saved at state 0 so the block can still receive
            // it.
            scope = first as ScopeHandle
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            scope = first as ScopeHandle
            val job = second as JobHandle
            first = scope
            state = 1
            if (job.join(this) == suspended) {
                return suspended
            }
        }
        val block = third as Function2<Any?, Any?, Any?>
        // The scope is no longer needed once the block has been called, so first is cleared before
        // the second suspension.
        first = null
        state = 2
        if (block.invoke(scope, this) == suspended) {
            return suspended
        }
        return UnitResult.VALUE
    }

    /**
     * Kind 19: runs the supplier in third and routes its outcome to the publisher in second. A
     * value is emitted, and an error goes to publisher.sink.fail instead of being thrown, so this
     * body itself completes with Unit.
     */
    private fun invokeAndPublish(result: Any?): Any? {
        val publisher = second as ResultPublisher
        val current = state
        val outcome: Any?
        if (current == 0) {
            CoroutineSupport.checkResult(result)
            val supplier = third as SuspendSupplier
            // Exceptions thrown synchronously by the supplier are wrapped as ResultFailure so they
            // follow the same reporting path as errors delivered on resume.
            outcome = try {
                state = 1
                supplier.invoke(this)
            } catch (e: Throwable) {
                ResultFailure(e)
            }
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        } else {
            if (current != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = try {
                CoroutineSupport.checkResult(result)
                result
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        // A ResultFailure is never emitted; only a plain value goes to emit.
        if (outcome !is ResultFailure) {
            publisher.emit(outcome)
        }
        // exceptionOf extracts the error from the outcome; when it is non-null, the failure is
        // reported to the sink.
        val error = ResultBox.exceptionOf(outcome)
        if (error != null) {
            publisher.sink.fail(error)
        }
        return UnitResult.VALUE
    }

    /**
     * Kind 20 runs runner.onStart, then the body, then runner.onFinish, and onFinish runs whether
     * the body succeeds or fails. States: 1 after onStart, 2 after the body, 3 after onFinish on
     * success, 4 after onFinish on failure.
     */
    private fun runSession(result: Any?): Any? {
        val runner = second as SessionRunner
        val current = state
        val unit: Any = UnitResult.VALUE
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var runBody = true
        when (current) {
            0 -> {
                CoroutineSupport.checkResult(result)
                try {
                    // A null onStart is skipped, leaving state at 0 while the flow continues
                    // straight to the body.
                    val onStart = runner.onStart
                    if (onStart != null) {
                        state = 1
                        if (onStart.invoke(this) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                try {
                    CoroutineSupport.checkResult(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                // Resuming after the body must not run it again, so the body step below is
                // switched off.
                runBody = false
                try {
                    CoroutineSupport.checkResult(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            3 -> {
                CoroutineSupport.checkResult(result)
                return unit
            }
            4 -> {
                // The original failure was saved in first before onFinish suspended, and is
                // rethrown once onFinish resumes.
                val error = first as Throwable
                CoroutineSupport.checkResult(result)
                throw error
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The body runs only if onStart succeeded; a failure from onStart skips it and goes
        // straight to the failure path.
        if (failure == null && runBody) {
            try {
                val body = third as SessionBody
                state = 2
                if (body.run(runner, this) == suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Any failure from onStart or the body reaches here; onFinish is given a chance to run
        // before the failure is rethrown.
        if (failure != null) {
            val onFinish = runner.onFinish
            if (onFinish != null) {
                first = failure
                state = 4
                // The value returned by onFinish is compared against the marker. When it suspends,
                // the failure is rethrown on resume at state 4; otherwise it is rethrown at once.
                if (onFinish.invoke(this) == suspended) {
                    return suspended
                }
            }
            throw failure
        }
        // Without an onFinish hook the session ends with Unit right after the body.
        val onFinish = runner.onFinish ?: return unit
        state = 3
        // As above, onFinish's return value is checked, so this path returns Unit only when
        // onFinish did not suspend, and otherwise on resume at state 3.
        if (onFinish.invoke(this) != suspended) {
            return unit
        }
        return suspended
    }

    /**
     * Kind 21: notifies the listener with SETTLED, then, while holding selection.mutex, copies the
     * current value into settledValue. It then resumes any waiting continuation with that value
     * and clears the continuation, so each waiter is resumed at most once.
     */
    private fun settleSelection(result: Any?): Any? {
        var owner = third as BaseSelectionState
        val current = state
        val lock: MutexLock
        if (current != 0) {
            if (current != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the owner comes from second, where it was saved before locking, rather
            // than from third.
            owner = second as BaseSelectionState
            lock = first as MutexLockImpl
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            val selection = owner as SelectionState
            val listener = selection.listener
            if (listener != null) {
                // The listener is called before the lock is taken, so it runs even while another
                // holder keeps the mutex.
                listener.onEvent(selection, SelectionEvent.SETTLED, selection.spec)
            }
            val mutex = selection.mutex
            first = mutex
            second = owner
            state = 1
            val locked = mutex.lock(this)
            val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
            if (locked == suspended) {
                return suspended
            }
            lock = mutex
        }
        try {
            val selection = owner as SelectionState
            selection.settledValue = (selection.currentValue as ObservableValue).value
            val pending = selection.pendingContinuation
            if (pending != null) {
                pending.resumeWith((selection.currentValue as ObservableValue).value)
            }
            selection.pendingContinuation = null
        } finally {
            // The unlock runs in finally, so a failing resumeWith or cast still releases the
            // mutex.
            lock.unlock(null)
        }
        return UnitResult.VALUE
    }

    /**
     * Kind 23: optionally moves expedited work to the foreground, then starts the worker and
     * awaits its future. The awaited value is returned as this body's result, not Unit.
     */
    private fun startWorker(result: Any?): Any? {
        val worker = second as BackgroundWorker
        val runner = first as WorkerRunner
        val spec = runner.spec
        val current = state
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        if (current != 0) {
            if (current != 1) {
                if (current == 2) {
                    CoroutineSupport.checkResult(result)
                    // State 2 is the resume after awaitWork, and its result is handed back
                    // unchanged.
                    return result
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.checkResult(result)
        } else {
            CoroutineSupport.checkResult(result)
            val context: Context = runner.context
            val notifier = third as ForegroundNotifier
            val executors = runner.executors
            // State is set to 1 before the optional foreground setup, so a suspension there
            // resumes straight to starting the worker.
            state = 1
            val foregroundTag = ForegroundSupport.TAG
            val expedited = spec.expedited
            // Stays Unit unless the foreground setup suspended, so non-expedited work falls
            // through without waiting.
            var outcome: Any? = UnitResult.VALUE
            // Expedited work below API 31 is moved to the foreground first
            if (expedited && Build.VERSION.SDK_INT < 31) {
                val executor = executors.serialExecutor
                // The setup runs on the serial executor turned into a dispatcher, and it receives
                // the worker, spec, notifier and context.
                val setup = CoroutineBuilders.withContextOf(
                    CoroutineSupport.toDispatcher(executor),
                    ForegroundSetupLambda(worker, spec, notifier, context, null, 26), this
                )
                if (setup == suspended) {
                    outcome = setup
                }
            }
            if (outcome == suspended) {
                return suspended
            }
        }
        val tag = WorkerRunnerSupport.TAG
        WorkLogger.get().debug(tag, "Starting work for " + spec.workerClassName)
        // startWork is called only after any foreground setup has completed, and its future is
        // then awaited at state 2.
        val future = worker.startWork()
        state = 2
        val outcome = WorkerRunnerSupport.awaitWork(future, worker, this)
        if (outcome != suspended) {
            return outcome
        }
        return suspended
    }

    /**
     * Kind 24: runs BackgroundLambda on the controller's background dispatcher and completes with
     * Unit, discarding the lambda's own result.
     */
    private fun runInBackground(result: Any?): Any? {
        val current = state
        val unit: Any = UnitResult.VALUE
        if (current != 0) {
            if (current == 1) {
                CoroutineSupport.checkResult(result)
                return unit
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineSupport.checkResult(result)
        val controller = first as SyncController
        val source = second as SyncSource
        val payload = third as SyncPayload
        state = 1
        val outcome = CoroutineBuilders.withContextOf(
            controller.dispatchers.background(),
            BackgroundLambda(source, controller, payload, null, 13), this
        )
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        // Any non-marker outcome is mapped to Unit first, so only a real suspension returns the
        // marker.
        if ((if (outcome != suspended) unit else outcome) == suspended) {
            return suspended
        }
        return unit
    }

    /**
     * Builds a fresh instance with this one's captured values for a new completion. For kinds that
     * use it, value becomes the new instance's first, typically the receiver scope. For kinds 7,
     * 9, 15, 16, 17, 22, 23, 24 and 27 first is copied from this instance, and the remaining kinds
     * ignore value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val third = this.third
        when (kind) {
            // The two-value constructor stores its first argument in second and its second in
            // third, so the slots keep the same meaning in the copy.
            0 -> return SuspendTaskRunner(second as MediaFileCacheManager, third as List<*>, completion, 0)
            1 -> {
                val task = SuspendTaskRunner(second as MediaFileCacheManager, third as MediaDownload, completion, 1)
                task.first = value
                return task
            }
            // Kind 2 goes through the five-argument constructor, which puts the list in third and
            // the manager in second, as the body expects.
            2 -> return SuspendTaskRunner(2, completion, third as List<*>, second as MediaFileCacheManager, false)
            3 -> {
                val launcher = first as PermissionLauncher
                val activity = second as Activity
                val callback = third as PermissionCallback
                // The request code travels in state, so it is passed on explicitly; the copy's
                // state is not a resume index.
                return SuspendTaskRunner(state, completion, launcher, callback, activity)
            }
            4 -> {
                val task = SuspendTaskRunner(second as WorkConstraints, third as NetworkConstraintTracker, completion, 4)
                task.first = value
                return task
            }
            5 -> {
                val task = SuspendTaskRunner(second as LifecycleHandle, third as LifecycleBlock, completion, 5)
                task.first = value
                return task
            }
            6 -> {
                val task = SuspendTaskRunner(second as PointerBlock, third as GestureTarget, completion, 6)
                task.first = value
                return task
            }
            7 -> return SuspendTaskRunner(first as ScrollRequest, second as WritableValue, third as WritableValue, completion, 7)
            8 -> {
                val task = SuspendTaskRunner(second as LifecycleHandle, third as Function2<Any?, Any?, Any?>, completion, 8)
                task.first = value
                return task
            }
            9 -> return SuspendTaskRunner(first as EventHolder, second as EventSink, third as Function2<Any?, Any?, Any?>, completion, 9)
            10 -> {
                val task = SuspendTaskRunner(second as DeferredValue, third as Function2<Any?, Any?, Any?>, completion, 10)
                task.first = value
                return task
            }
            11 -> {
                val task = SuspendTaskRunner(second as ProducerBlock, third as ProducerController, completion, 11)
                task.first = value
                return task
            }
            12 -> {
                val task = SuspendTaskRunner(second as ProducerController, third as Function2<Any?, Any?, Any?>, completion, 12)
                task.first = value
                return task
            }
            13 -> {
                val task = SuspendTaskRunner(second as ReadableValue, third as ValueSink, completion, 13)
                task.first = value
                return task
            }
            14 -> {
                val task = SuspendTaskRunner(second as ContextHandle, third as FlowSource, completion, 14)
                task.first = value
                return task
            }
            15 -> return SuspendTaskRunner(first as SelectionState, second as WritableValue, third as WritableValue, completion, 15)
            16 -> return SuspendTaskRunner(first as ValroNorApplication, second as Action0, third as Action0, completion, 16)
            17 -> return SuspendTaskRunner(first as PointerSampleTask, second as PointerSession, third as PointerSample, completion, 17)
            18 -> {
                val task = SuspendTaskRunner(second as JobHandle, third as Function2<Any?, Any?, Any?>, completion, 18)
                task.first = value
                return task
            }
            19 -> {
                val task = SuspendTaskRunner(second as ResultPublisher, third as SuspendSupplier, completion, 19)
                task.first = value
                return task
            }
            20 -> return SuspendTaskRunner(second as SessionRunner, third as SessionBody, completion, 20)
            // Kind 21 needs only the selection owner in third; first and second are filled by the
            // body while it runs.
            21 -> return SuspendTaskRunner(third as BaseSelectionState, completion, 21)
            22 -> return SuspendTaskRunner(first as ConstraintsTracker, second as WorkSpecRecord, third as ConstraintsListener, completion, 22)
            23 -> return SuspendTaskRunner(first as WorkerRunner, second as BackgroundWorker, third as ForegroundNotifier, completion, 23)
            24 -> return SuspendTaskRunner(first as SyncController, second as SyncSource, third as SyncPayload, completion, 24)
            25 -> return SuspendTaskRunner(third as ads_mobile_sdk.ep3, completion, 25)
            26 -> return SuspendTaskRunner(third as ads_mobile_sdk.d91, completion, 26)
            27 -> return SuspendTaskRunner(first as ads_mobile_sdk.fq1, second as ads_mobile_sdk.cy0, third as String, completion, 27)
            28 -> {
                val task = SuspendTaskRunner(second as ads_mobile_sdk.j42, third as ads_mobile_sdk.c42, completion, 28)
                task.first = value
                return task
            }
            else -> {
                val source = second as ads_mobile_sdk.sy0
                // Every kind not listed above is rebuilt as kind 29 with the r62 owner in third
                // and the sy0 source in second.
                return SuspendTaskRunner(29, completion, third as ads_mobile_sdk.r62, source, false)
            }
        }
    }

    /**
     * Starts a coroutine: builds a fresh runner and calls invokeSuspend with Unit, returning what
     * it returns, except for kinds 3 and 9. Kind 3 always returns Unit and kind 9 always returns
     * the suspension marker, whatever the body produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val third = this.third
        val unit = UnitResult.VALUE
        return when (kind) {
            3 -> {
                (create(p1, p2 as CoroutineContinuation) as SuspendTaskRunner).invokeSuspend(unit)
                unit
            }
            9 -> {
                (create(p1, p2 as CoroutineContinuation) as SuspendTaskRunner).invokeSuspend(unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            // Kinds 25 and 26 build the runner directly from third, which matches what create
            // would produce for them.
            25 -> SuspendTaskRunner(third as ads_mobile_sdk.ep3, p2 as CoroutineContinuation, 25).invokeSuspend(unit)
            26 -> SuspendTaskRunner(third as ads_mobile_sdk.d91, p2 as CoroutineContinuation, 26).invokeSuspend(unit)
            0, 1, 2, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 27, 28 ->
                (create(p1, p2 as CoroutineContinuation) as SuspendTaskRunner).invokeSuspend(unit)
            else -> {
                val source = second as ads_mobile_sdk.sy0
                SuspendTaskRunner(29, p2 as CoroutineContinuation, third as ads_mobile_sdk.r62, source, false).invokeSuspend(unit)
            }
        }
    }

    /**
     * Dispatches on kind. Each branch first reads state: 0 starts the body, a known higher value
     * resumes after the matching suspension, and any other value raises the illegal-state error
     * and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            // Kind 0: loads a file for the URL list through loadFile. A usable file is stored on
            // the io dispatcher, an unusable one is discarded, and the loaded outcome is returned
            // inside a ResultBox.
            0 -> {
                val manager = second as MediaFileCacheManager
                val current = state
                val outcome: Any?
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            // State 2 is after storing; the outcome saved in first before storing
                            // is returned, not the store's result.
                            val stored = first
                            CoroutineSupport.checkResult(result)
                            return ResultBox(stored)
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                    // The resumed value arrives wrapped, so its inner value is taken before the
                    // file check.
                    outcome = (result as ResultBox).value
                } else {
                    CoroutineSupport.checkResult(result)
                    val urls = third as List<*>
                    state = 1
                    outcome = MediaFileCacheManager.loadFile(manager, urls, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // A ResultFailure counts as no file, which skips both the discard and the store
                // steps.
                val file = (if (outcome is ResultFailure) null else outcome) as File?
                if (file != null) {
                    val usable = FileChecks.isUsable(file)
                    val store = manager.store
                    if (!usable) {
                        (store.value as MediaFileStore).discard(file)
                    } else {
                        val value = store.value as MediaFileStore
                        // The outcome is saved so that, if storing suspends, the resume at state 2
                        // can still return it.
                        first = outcome
                        state = 2
                        // The store call's result is not used; only whether it suspended matters.
                        val stored = CoroutineBuilders.withContextOf(value.dispatchers.io(), StoreFileLambda(value, file, null, 16), this)
                        if (stored == suspended) {
                            return suspended
                        }
                    }
                }
                return ResultBox(outcome)
            }
            // Kind 1: after a download, looks up the stored entry for the file in first and
            // settles its MIME type. An entry type of video or image is kept. Otherwise the
            // download's own content type is used if it is video or image, and failing that the
            // type is detected from the file header. The entry is then saved with the download's
            // details and key.
            1 -> {
                val unit: Any = UnitResult.VALUE
                val store = (second as MediaFileCacheManager).store
                val download = third as MediaDownload
                var contentType: String? = download.contentType
                val current = state
                val found: Any?
                val downloaded: DownloadedFile
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    downloaded = first as DownloadedFile
                    CoroutineSupport.checkResult(result)
                    found = result
                } else {
                    CoroutineSupport.checkResult(result)
                    // first holds the DownloadedFile; create puts it there from its value
                    // argument.
                    downloaded = first as DownloadedFile
                    val value = store.value as MediaFileStore
                    val source = downloaded.file
                    // Reassigned to first so the resume at state 1 can restore it after find
                    // suspends.
                    first = downloaded
                    state = 1
                    found = value.find(source, this)
                    if (found == suspended) {
                        return suspended
                    }
                }
                // A missing entry means nothing is saved, and the body ends with Unit.
                val entry = found as MediaFileEntry?
                if (entry != null) {
                    val originalType = entry.mimeType
                    var mimeType: String? = originalType
                    // The top-level type is the text before the first slash; a type without a
                    // slash gives null, which matches neither video nor image. For example
                    // "image/png" gives "image" and is kept unchanged.
                    val slash = TextSearch.indexOfChar(originalType, '/', 0, 6)
                    if ("video" != (if (slash == -1) null else originalType.substring(0, slash))) {
                        val imageSlash = TextSearch.indexOfChar(originalType, '/', 0, 6)
                        if ("image" != (if (imageSlash == -1) null else originalType.substring(0, imageSlash))) {
                            var videoPrefix: String? = null
                            if (contentType != null) {
                                val index = TextSearch.indexOfChar(contentType, '/', 0, 6)
                                if (index != -1) {
                                    videoPrefix = contentType.substring(0, index)
                                }
                            }
                            if ("video" != videoPrefix) {
                                var imagePrefix: String? = null
                                if (contentType != null) {
                                    val index = TextSearch.indexOfChar(contentType, '/', 0, 6)
                                    if (index != -1) {
                                        imagePrefix = contentType.substring(0, index)
                                    }
                                }
                                if ("image" != imagePrefix) {
                                    val source = downloaded.file
                                    // At most the first 16 bytes are read. The result is the count
                                    // read, or -1 for an empty file, and the count stays -1 if
                                    // opening or reading throws.
                                    val buffer = ByteArray(16)
                                    var readCount = -1
                                    try {
                                        readCount = FileInputStream(source).use { it.read(buffer) }
                                    } catch (e: Exception) {
                                        // An unreadable file is reported as application/octet-stream
                                    }
                                    // Detect the type from the file's leading magic bytes
                                    if (readCount >= 4) {
                                        var header = buffer
                                        if (readCount < 16) {
                                            // The buffer is trimmed to the bytes actually read, so
                                            // the signature checks do not match zero padding past
                                            // the end of a short file.
                                            header = Arrays.copyOf(buffer, readCount)
                                        }
                                        // Signatures are tested in the order written and the first
                                        // match wins. Two branches share a leading signature and
                                        // are told apart by hasFormatTag, and anything unmatched
                                        // becomes application/octet-stream.
                                        contentType = if (ByteSignature.startsWith(header, 255, 216, 255)) {
                                            "image/jpeg"
                                        } else if (ByteSignature.startsWith(header, 137, 80, 78, 71)) {
                                            "image/png"
                                        } else if (ByteSignature.startsWith(header, 71, 73, 70)) {
                                            "image/gif"
                                        } else if (ByteSignature.startsWith(header, 82, 73, 70, 70) && ByteSignature.hasFormatTag(header, 87, 69, 66, 80)) {
                                            "image/webp"
                                        } else if (ByteSignature.startsWith(header, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52)
                                            || ByteSignature.startsWith(header, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52)) {
                                            "video/mp4"
                                        } else if (ByteSignature.startsWith(header, 26, 69, 223, 163)) {
                                            "video/webm"
                                        } else if (ByteSignature.startsWith(header, 82, 73, 70, 70) && ByteSignature.hasFormatTag(header, 65, 86, 73, 32)) {
                                            "video/avi"
                                        } else if (ByteSignature.startsWith(header, 73, 68, 51) || ByteSignature.startsWith(header, 255, 251)
                                            || ByteSignature.startsWith(header, 255, 243)) {
                                            "audio/mpeg"
                                        } else if (ByteSignature.startsWith(header, 37, 80, 68, 70)) {
                                            "application/pdf"
                                        } else if (ByteSignature.startsWith(header, 80, 75, 3, 4) || ByteSignature.startsWith(header, 80, 75, 5, 6)
                                            || ByteSignature.startsWith(header, 80, 75, 7, 8)) {
                                            "application/zip"
                                        } else {
                                            "application/octet-stream"
                                        }
                                    } else {
                                        // Fewer than four readable bytes are treated as an unknown
                                        // binary type.
                                        contentType = "application/octet-stream"
                                    }
                                }
                            }
                            // Reached only when the entry type is neither video nor image.
                            // contentType here is either the download's own video or image type or
                            // the type just detected.
                            mimeType = contentType
                        }
                    }
                    (store.value as MediaFileStore).save(
                        MediaFileEntry.copyWith(entry, mimeType, 0L, download.details, downloaded.key, null, 205)
                    )
                }
                return unit
            }
            // Kind 2 resolves a media file for the URL list. It returns the first cached non-empty
            // file, else joins an in-flight download for any URL. Otherwise it trims the cache if
            // enabled, picks a download on the io dispatcher, and starts or joins its task, with a
            // kind-1 follow-up to record the MIME type. All results are wrapped in a ResultBox,
            // and failures are returned as a ResultFailure rather than thrown.
            2 -> {
                val current = state
                val config: CacheConfig
                var downloaded: Any? = null
                var afterDownload = false
                when (current) {
                    0 -> {
                        CoroutineSupport.checkResult(result)
                        // An empty URL list fails at once with a wrapped exception, without
                        // touching the cache or the downloads.
                        if ((third as List<*>).isEmpty()) {
                            val e = Exception("Url list is empty")
                            val failure = ResultFailure(e)
                            return ResultBox(failure)
                        }
                        config = (second as MediaFileCacheManager).config
                        val sequence = SequenceOps.mapEach(
                            CollectionOps.asSequenceOf(third as Iterable<*>),
                            CacheFileMapper(second as MediaFileCacheManager, 10)
                        )
                        // The loop keeps the first mapped pair whose File exists with a positive
                        // length; it ends with null when no URL has a usable cached file.
                        val iterator = MappedIterator(sequence)
                        var candidate: Any?
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null
                                break
                            }
                            candidate = iterator.next()
                            val pair = candidate as ValuePair
                        } while (!(pair.second as File).exists() || (pair.second as File).length() <= 0L)
                        val cached = candidate as ValuePair?
                        if (cached != null) {
                            (second as MediaFileCacheManager).logger.debug("MediaFileCacheManager", CachedFileMessage(cached, 9))
                            val cachedFile = cached.second
                            return ResultBox(cachedFile)
                        }
                        var task: DownloadTask? = null
                        for (url in third as List<String>) {
                            // URLs for which no local file can be derived are skipped.
                            val file = (second as MediaFileCacheManager).fileForUrl(url) ?: continue
                            val downloads = (second as MediaFileCacheManager).downloadManager
                            // The task map is read under downloads.lock, the same lock used when
                            // tasks are added below, so a concurrent start is either fully visible
                            // or not yet present.
                            task = synchronized(downloads.lock) {
                                (downloads.tasks as LinkedHashMap<Any, Any>).get(DownloadKey(url, file.path)) as DownloadTask?
                            }
                            if (task != null) {
                                break
                            }
                        }
                        val manager = second as MediaFileCacheManager
                        if (task == null) {
                            // Config is saved so the resume after trimming at state 2, and after
                            // downloading at state 3, can read it back.
                            first = config
                            state = 2
                            // Stays Unit when the policy is disabled or trimming finished without
                            // suspending, in which case the flow continues to the download.
                            var trimmed: Any? = UnitResult.VALUE
                            val currentConfig = manager.config
                            if (currentConfig.policy.enabled) {
                                manager.logger.debug("MediaFileCacheManager", CacheLogMessages.TRIM)
                                val outcome = manager.trimCache(currentConfig, this)
                                if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                                    trimmed = outcome
                                }
                            }
                            if (trimmed == suspended) {
                                return suspended
                            }
                        } else {
                            state = 1
                            // An existing task is awaited with no follow-up; the kind-1 MIME
                            // update runs only for downloads this body starts.
                            val pending: Serializable? = manager.awaitDownload(task, null, this)
                            if (pending == suspended) {
                                return suspended
                            }
                            return ResultBox(pending)
                        }
                    }
                    1 -> {
                        CoroutineSupport.checkResult(result)
                        // States 1 and 4 resume after awaitDownload and unwrap its boxed value
                        // into a new ResultBox.
                        return ResultBox((result as ResultBox).value)
                    }
                    2 -> {
                        config = first as CacheConfig
                        CoroutineSupport.checkResult(result)
                    }
                    3 -> {
                        config = first as CacheConfig
                        CoroutineSupport.checkResult(result)
                        downloaded = result
                        afterDownload = true
                    }
                    4 -> {
                        CoroutineSupport.checkResult(result)
                        return ResultBox((result as ResultBox).value)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Skipped when resuming at state 3, where the download result came in as the
                // resumed value.
                if (!afterDownload) {
                    val manager = second as MediaFileCacheManager
                    val urls = third as List<*>
                    first = config
                    state = 3
                    downloaded = CoroutineBuilders.withContextOf(manager.dispatchers.io(), MediaDownloadLambda(manager, config, urls, null), this)
                    if (downloaded == suspended) {
                        return suspended
                    }
                }
                val media = downloaded as MediaDownload
                val url = media.url
                val file = (second as MediaFileCacheManager).fileForUrl(url)
                if (file != null) {
                    // Missing parent directories are created before the download writes the file.
                    val parentFile = file.parentFile
                    if (parentFile != null) {
                        parentFile.mkdirs()
                    }
                }
                if (file == null) {
                    val e = Exception(TextJoin.wrap(')', "Can't create file for media file by url (", url))
                    val failure = ResultFailure(e)
                    return ResultBox(failure)
                }
                val downloads = (second as MediaFileCacheManager).downloadManager
                val maxBytes = config.limits.maxBytes
                val sizeLimit = SizeLimit(maxBytes)
                // Get-or-create under the lock: a request for the same URL and path reuses the
                // running task instead of starting a second download.
                val task = synchronized(downloads.lock) {
                    val key = DownloadKey(url, file.path)
                    var existing = (downloads.tasks as LinkedHashMap<Any, Any>).get(key) as DownloadTask?
                    if (existing != null) {
                        (downloads.logger as TaggedLogger).debug("DownloadManager", DownloadLogMessage(url, 2))
                    } else {
                        // The new task runs asynchronously in the download manager's own scope. It
                        // carries the size limit taken from config.limits.maxBytes and is
                        // registered under its key before the lock is released.
                        existing = DownloadTask(
                            url,
                            CoroutineBuilders.asyncIn(
                                (downloads.scope as LazyValue).value as ScopeHandle, null, null,
                                DownloadJobLambda(downloads, url, file, sizeLimit, key, null, 7), 3
                            )
                        )
                        (downloads.tasks as LinkedHashMap<Any, Any>).put(key, existing)
                    }
                    existing
                }
                val manager = second as MediaFileCacheManager
                // The follow-up is a kind-1 runner for this download; kind 1 reads its
                // DownloadedFile from first, which create fills from its value argument.
                val follow = SuspendTaskRunner(manager, media, null, 1)
                // Config is not needed after this point, so first is cleared before the last
                // suspension.
                first = null
                state = 4
                val outcome: Serializable? = manager.awaitDownload(task, follow, this)
                if (outcome == suspended) {
                    return suspended
                }
                return ResultBox(outcome)
            }
            // Kind 3 launches the permission request on the activity with a result lambda that
            // carries the callback, the activity and the request code. It finishes without
            // suspending.
            3 -> {
                CoroutineSupport.checkResult(result)
                val launcher = first as PermissionLauncher
                val activity = second as Activity
                val callback = third as PermissionCallback
                val requestCode = state
                launcher.launch(activity, PermissionResultLambda(callback, activity, requestCode, 3), null)
                return UnitResult.VALUE
            }
            // Kind 4 produces network-constraint states into the callback scope in first. It
            // builds a NetworkRequest, registers a callback that reports to a listener, and waits
            // until the scope closes. Closing then unregisters the callback.
            4 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val scope = first as CallbackProducerScope
                    // An explicit request from the constraints wins; only when it is null is a
                    // request built from networkType.
                    var request: NetworkRequest? = (second as WorkConstraints).networkRequest()
                    if (request == null) {
                        val networkType = (second as WorkConstraints).networkType
                        // A network type of NOT_REQUIRED leaves the request null, which closes the
                        // channel below without registering anything.
                        if (networkType == NetworkKind.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Capabilities: internet, validated, not VPN, not restricted
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkKind.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // The remaining types are told apart by ordinal: ordinals 2, 3 and
                                // 4 each add one requirement, and any other ordinal keeps the base
                                // request.
                                val ordinal = networkType.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    if (request == null) {
                        // With no request needed, the producer is closed with no cause and the
                        // body ends with Unit.
                        val coroutine = scope as CallbackProducerCoroutine
                        coroutine.close(null)
                        return UnitResult.VALUE
                    }
                    // A separate producer coroutine is launched in the scope, and the listener
                    // wraps that job together with the scope.
                    val job = CoroutineBuilders.launchIn(scope, null, null, ProducerLambda(third as NetworkConstraintTracker, scope, null, 0), 3)
                    val listener = CallbackLambda(13, job, scope)
                    val unregister: Action0
                    if (Build.VERSION.SDK_INT >= 30) {
                        val callback = SharedNetworkCallback.INSTANCE
                        val connectivityManager: ConnectivityManager = (third as NetworkConstraintTracker).connectivityManager
                        // All listeners share one default-network callback, guarded by LOCK. The
                        // first listener added registers it. Later listeners get an immediate
                        // state from the last known capabilities when they are known, instead of
                        // waiting for the next change.
                        synchronized(SharedNetworkCallback.LOCK) {
                            val requests = SharedNetworkCallback.requests
                            val empty = requests.isEmpty()
                            requests.put(listener, request)
                            if (empty) {
                                WorkLogger.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(callback)
                            } else if (SharedNetworkCallback.hasCapabilities && SharedNetworkCallback.lastNetwork != null) {
                                WorkLogger.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController send initial capabilities")
                                listener.invoke(
                                    if (SharedNetworkCallback.satisfies(request, SharedNetworkCallback.lastCapabilities)) ConstraintsMet.INSTANCE
                                    else ConstraintsNotMet(7)
                                )
                            }
                        }
                        // The unregister action removes this listener from the shared map through
                        // the connectivity manager.
                        unregister = SharedUnregisterLambda(23, listener, connectivityManager)
                    } else {
                        val registrations = SingleNetworkCallback.REGISTRATIONS
                        val connectivityManager: ConnectivityManager = (third as NetworkConstraintTracker).connectivityManager
                        val callback = SingleNetworkCallback(listener)
                        val registered = BooleanHolder(0)
                        try {
                            WorkLogger.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController register callback")
                            // Below API 30 each listener has its own callback; registered records
                            // whether registration succeeded so unregistering can skip a callback
                            // that was never added.
                            connectivityManager.registerNetworkCallback(request, callback)
                            registered.value = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name contains TooManyRequestsException
                            // is absorbed; it is logged and reported as constraints not met, and
                            // any other runtime exception propagates.
                            if (!TextMatch.containsText(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            WorkLogger.get().error(NetworkLog.TAG, "NetworkRequestConstraintController couldn't register callback", e)
                            listener.invoke(ConstraintsNotMet(7))
                        }
                        unregister = UnregisterLambda(registered, connectivityManager, callback, 17)
                    }
                    val onClose = CloseCallbackLambda(8, unregister)
                    state = 1
                    // The unregister action is handed to awaitClosed as the close callback, so the
                    // callback stays registered until the scope closes.
                    if (ChannelSupport.awaitClosed(scope, onClose, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 5 runs the block on a QueueDispatcher under a LifecycleGuard that ties the
            // lifecycle in second to the parent job. guard.finish runs on normal completion and on
            // every exception.
            5 -> {
                val current = state
                val guard: LifecycleGuard
                val outcome: Any?
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    guard = first as LifecycleGuard
                    outcome = try {
                        CoroutineSupport.checkResult(result)
                        result
                    } catch (e: Throwable) {
                        guard.finish()
                        throw e
                    }
                } else {
                    CoroutineSupport.checkResult(result)
                    // The parent job comes from the scope's context; a scope without one is
                    // rejected with an illegal-state error.
                    val job = (first as ScopeHandle).coroutineContext.get(JobKey.KEY) as JobHandle?
                    if (job == null) {
                        Errors.illegalState("when[State] methods should have a parent job")
                        return null
                    }
                    val dispatcher = QueueDispatcher()
                    guard = LifecycleGuard(second as LifecycleHandle, dispatcher.queue, job)
                    outcome = try {
                        val block = third as LifecycleBlock
                        // The guard is saved so a resume at state 1 can finish it, including when
                        // the resumed result carries an error.
                        first = guard
                        state = 1
                        CoroutineBuilders.withContextOf(dispatcher, block, this)
                    } catch (e: Throwable) {
                        guard.finish()
                        throw e
                    }
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                guard.finish()
                return outcome
            }
            // Kind 6 invokes the pointer block with scope and target. It returns the suspension
            // marker after the call, so the body completes only through a resume at state 1, which
            // yields Unit.
            6 -> {
                val current = state
                var outcome: Any? = null
                if (current != 0) {
                    if (current == 1) {
                        CoroutineSupport.checkResult(result)
                        outcome = UnitResult.VALUE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineSupport.checkResult(result)
                    val scope = first as ScopeHandle
                    val block = second as PointerBlock
                    val target = third as GestureTarget
                    state = 1
                    block.invoke(scope, target, this)
                    outcome = suspended
                }
                return outcome
            }
            // Kind 7 scrolls the animator to the request's index at a target point. The point is
            // the centre of the size in third, shifted by the difference between the offset in
            // second and request.offsetSource.
            7 -> {
                val size: ReadableValue = third as WritableValue
                val request = first as ScrollRequest
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    // The delta is the offset in second minus the value produced by offsetSource.
                    val delta = PackedOffset.minus(
                        ((second as WritableValue).value as PackedOffset).packed,
                        (request.offsetSource.invoke() as PackedOffset).packed
                    )
                    val x = PackedOffset.x(delta)
                    // The size packs its first dimension in the upper 32 bits and its second in
                    // the lower 32, and each is halved and shifted by the delta. For example, a
                    // size of 200 by 100 with a delta of (10, -5) gives a target of (110, 45).
                    val centerX = ((size.value as PackedSize).packed shr 32).toInt() / 2.0f + x
                    val y = PackedOffset.y(delta)
                    val target = OffsetMath.pack(centerX, ((size.value as PackedSize).packed and 0xffffffffL).toInt() / 2.0f + y)
                    val animator = request.animator
                    val index = request.index
                    state = 1
                    if (animator.scrollTo(index, target, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 8 runs ScopedBlockLambda, which wraps the lifecycle handle, the scope and the
            // block, on the main dispatcher's immediate variant, then ends with Unit.
            8 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val scope = first as ScopeHandle
                    val defaultDispatcher: DispatcherRef = DispatcherSet.DEFAULT
                    val immediate: MainDispatcherRef = MainDispatcherHolder.dispatcher.immediate
                    val block = ScopedBlockLambda(second as LifecycleHandle, scope, third as Function2<Any?, Any?, Any?>, null, 7)
                    state = 1
                    if (CoroutineBuilders.withContextOf(immediate, block, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 9 collects the holder's event flow through a collector that wraps the sink and
            // the block. Reaching the end after collection calls Errors.nothingValue, so this body
            // has no normal Unit result.
            9 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val events = (first as EventHolder).events
                    val collector = CollectorLambda(8, second as EventSink, third as Function2<Any?, Any?, Any?>)
                    state = 1
                    if (events.flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                Errors.nothingValue()
                return null
            }
            // Kind 10 runs the block with the scope as receiver and completes the DeferredValue
            // from second. It completes with the value on success, or exceptionally with the
            // error, which includes exceptions thrown synchronously and errors delivered on
            // resume.
            10 -> {
                val current = state
                val outcome: Any?
                val deferred: DeferredHandle
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = first as DeferredHandle
                    outcome = try {
                        CoroutineSupport.checkResult(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    CoroutineSupport.checkResult(result)
                    val scope = first as ScopeHandle
                    deferred = second as DeferredValue
                    val block = third as Function2<Any?, Any?, Any?>
                    outcome = try {
                        // The deferred is saved in first before the call so a resume at state 1
                        // can still complete it.
                        first = deferred
                        state = 1
                        val value = block.invoke(scope, this)
                        if (value == suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val error = ResultBox.exceptionOf(outcome)
                val target = deferred as DeferredValue
                if (error == null) {
                    target.complete(outcome)
                } else {
                    target.completeExceptionally(error)
                }
                return UnitResult.VALUE
            }
            // Kind 11 hands the block a callback that wraps the target from first and the
            // controller, then ends with Unit once the block returns.
            11 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val target = first as ProducerTarget
                    val block = second as ProducerBlock
                    val controller = third as ProducerController
                    val callback = CallbackLambda(27, target, controller)
                    state = 1
                    if (block.invoke(callback, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            12 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val session = first as ProducerSession
                    val controller = second as ProducerController
                    // The session is assigned before the block runs, so the block sees it through
                    // the controller.
                    controller.session = session
                    val block = third as Function2<Any?, Any?, Any?>
                    val target = controller.target
                    state = 1
                    if (block.invoke(target, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 13 builds a stream from a reader of the value in second and collects it into
            // the sink from third together with the scope.
            13 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val scope = first as ScopeHandle
                    val source = second as ReadableValue
                    val stream: SnapshotStream = androidx.compose.runtime.d.l(ValueReaderLambda(source, 7))
                    val collector = CollectorLambda(9, third as ValueSink, scope)
                    state = 1
                    if (stream.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 14 forwards every item of the flow into the channel scope. When the context in
            // second equals EmptyContext it collects in place, at state 1. Otherwise it collects
            // inside that context, at state 2. Both resume paths finish the same way.
            14 -> {
                val flow = third as FlowSource
                val context = second as ContextHandle
                val current = state
                if (current == 0) {
                    CoroutineSupport.checkResult(result)
                    val scope = first as ChannelProducerScope
                    if (ObjectChecks.areEqual(context, EmptyContext.INSTANCE)) {
                        val collector = SendingCollector(scope, 0)
                        state = 1
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val block = ProducerLambda(flow, scope, null, 22)
                        state = 2
                        if (CoroutineBuilders.withContextOf(context, block, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (current != 1 && current != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                }
                return UnitResult.VALUE
            }
            // Kind 15 animates the selection toward the Int in second. It is skipped when the flag
            // in third is true, or when both the selection's target and current values already
            // equal it.
            15 -> {
                val selection = first as SelectionState
                val target: ReadableValue = second as WritableValue
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val settled = ObjectChecks.areEqual((selection.targetValue as ObservableValue).value, target.value as Int?)
                        && ObjectChecks.areEqual((selection.currentValue as ObservableValue).value, target.value as Int?)
                    if (!((third as WritableValue).value as Boolean) && !settled) {
                        val value = target.value as Int?
                        state = 1
                        if (SelectionState.animateTo(selection, value, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return UnitResult.VALUE
            }
            // Kind 16 loads the account from the application's data store. With no account the
            // action in third runs. Otherwise the profile is loaded, and the action in second runs
            // if a profile exists, else the one in third. Exactly one action runs per completed
            // pass.
            16 -> {
                val application = first as ValroNorApplication
                val current = state
                val profile: Any?
                when (current) {
                    0, 1 -> {
                        val account: Any?
                        if (current == 1) {
                            CoroutineSupport.checkResult(result)
                            account = result
                        } else {
                            CoroutineSupport.checkResult(result)
                            val store = application.dataStore()
                            state = 1
                            account = store.loadAccount(this)
                            if (account == suspended) {
                                return suspended
                            }
                        }
                        if (account == null) {
                            (third as Action0).invoke()
                            return UnitResult.VALUE
                        }
                        // The store is fetched again on this path because the state-0 copy is not
                        // kept across the suspension.
                        val store = application.dataStore()
                        state = 2
                        profile = store.loadProfile(this)
                        if (profile == suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        CoroutineSupport.checkResult(result)
                        profile = result
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (profile != null) {
                    (second as Action0).invoke()
                } else {
                    (third as Action0).invoke()
                }
                return UnitResult.VALUE
            }
            // Kind 17 builds a new PointerSampleTask from the task's handler, target and scope,
            // with this runner as its completion. It fills in the session and sample position,
            // then runs it directly, and its completion resumes this runner at state 1.
            17 -> {
                val unit: Any = UnitResult.VALUE
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val task = first as PointerSampleTask
                    val session = second as PointerSession
                    val position = (third as PointerSample).position
                    state = 1
                    val next = PointerSampleTask(task.handler, task.target, task.scope, this)
                    next.session = session
                    next.position = position
                    if (next.invokeSuspend(unit) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            18 -> return joinThenInvoke(result)
            19 -> return invokeAndPublish(result)
            20 -> return runSession(result)
            21 -> return settleSelection(result)
            // Kind 22 collects the tracker's flow for the spec and passes each item, along with
            // the spec, to the listener in third.
            22 -> {
                val spec = second as WorkSpecRecord
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.checkResult(result)
                } else {
                    CoroutineSupport.checkResult(result)
                    val flow: FlowSource = (first as ConstraintsTracker).track(spec)
                    val collector = CollectorLambda(12, third as ConstraintsListener, spec)
                    state = 1
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return UnitResult.VALUE
            }
            23 -> return startWorker(result)
            24 -> return runInBackground(result)
            25 -> return runStartupWebView(result)
            26 -> return runUnderLock(result)
            27 -> return runCreateCalendarEvent(result)
            28 -> return insertOfflinePing(result)
            else -> {
                // Kind 29 creates a measurement session through s52.a on the channel from source.
                // If one is created, it registers the session, starts it, sends "onSdkLoaded" over
                // the channel, and then stores the session in owner.i. A null session ends with
                // Unit and leaves owner.i unchanged.
                val unit: Any = UnitResult.VALUE
                val source = second as ads_mobile_sdk.sy0
                val owner = third as ads_mobile_sdk.r62
                val session = owner.e
                val current = state
                val channel: ads_mobile_sdk.cy0
                val created: Any?
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            // Resume after the onSdkLoaded send; the session saved in first is
                            // stored in owner.i here, matching the path where the send did not
                            // suspend.
                            val started = first as ads_mobile_sdk.q6
                            CoroutineSupport.checkResult(result)
                            owner.i = started
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    channel = first as ads_mobile_sdk.cy0
                    CoroutineSupport.checkResult(result)
                    created = result
                } else {
                    CoroutineSupport.checkResult(result)
                    channel = source.a
                    val ad = owner.d
                    val settings = ad.S
                    val format = settings.a
                    val scriptOwner = settings.b
                    // Format 1 selects the JavaScript-defined impression and the video creative
                    // type. Other formats use ONE_PIXEL when ad.G says so, else BEGIN_TO_RENDER,
                    // with the HTML display creative type.
                    val impressionType = if (format == 1) ads_mobile_sdk.z31.DEFINED_BY_JAVASCRIPT
                    else if (ad.G == ads_mobile_sdk.w1.ONE_PIXEL) ads_mobile_sdk.z31.ONE_PIXEL
                    else ads_mobile_sdk.z31.BEGIN_TO_RENDER
                    val creativeType = if (format == 1) ads_mobile_sdk.t00.VIDEO else ads_mobile_sdk.t00.HTML_DISPLAY
                    val eventOwner = ads_mobile_sdk.z92.JAVASCRIPT
                    val contentUrl = ad.x
                    // The channel is saved so a resume at state 1 can still send the event through
                    // it.
                    first = channel
                    state = 1
                    created = ads_mobile_sdk.s52.a(session, channel, eventOwner, impressionType, creativeType, scriptOwner, contentUrl, this)
                    if (created == suspended) {
                        return suspended
                    }
                }
                val omidSession = created as ads_mobile_sdk.q6?
                if (omidSession != null) {
                    session.a(omidSession, source)
                    val reporter = session.f
                    val start = ads_mobile_sdk.h52(omidSession, 1)
                    try {
                        // A failure to start the session is reported under "StartOmidSession" and
                        // does not stop the event from being sent.
                        start.invoke()
                    } catch (e: Exception) {
                        reporter.a("StartOmidSession", e)
                    }
                    val payload = EventPayload()
                    // The session is saved so the resume at state 2 can assign it to owner.i.
                    first = omidSession
                    state = 2
                    if (channel.a(payload, "onSdkLoaded", this) == suspended) {
                        return suspended
                    }
                    owner.i = omidSession
                }
                return unit
            }
        }
    }
}
