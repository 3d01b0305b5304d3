/*
 * Runs eight different one-argument suspend blocks through one hand-written continuation class,
 * chosen by variant. The constructors capture each block's inputs, create copies them into a fresh
 * instance bound to a completion, and invoke starts that copy with the unit value. invokeSuspend
 * dispatches on variant and drives a label-based state machine: before each call that may suspend
 * it saves the needed locals in ref1 to ref3, sets label, and returns COROUTINE_SUSPENDED if the
 * callee does. On resumption, label picks the step that finished, and result carries its value or
 * failure, which is checked with throwOnFailure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function2

// Several one-argument suspend blocks share this state machine; [variant] selects the block to run.
class SuspendStateMachine : SuspendLambda, SingleArgFunction {
    /**
     * Resume point of the running block. It is 0 before the first step and is set just before each
     * call that may suspend. A label a variant does not handle ends in the 'resume before invoke'
     * failure, which returns null.
     */
    @JvmField
    var label = 0
    /**
     * Read by create, invoke and invokeSuspend to pick the block. Any value outside 0 to 6 runs
     * the bitmap-crop block, which is why create passes 7 for it.
     */
    @JvmField
    val variant: Int
    /**
     * Captured argument that is never reassigned; its type depends on variant: AppConfig,
     * Function2, the value to write, a vz session, ResultSink, ResultMapper or Bitmap.
     */
    @JvmField
    val extra: Any?
    @JvmField
    var ref3: Any? = null
    /**
     * Holds a captured input in variants 0, 1, 4 and 7; variants 2, 3, 5 and 6 use it only to
     * carry a local across a suspension.
     */
    @JvmField
    var ref2: Any? = null
    /**
     * Holds the provider in variant 4 and the context in variant 7; in every other variant it
     * carries a value across a suspension, and some variants reuse it for different values at
     * different labels.
     */
    @JvmField
    var ref1: Any? = null

    /**
     * Generic constructor that create uses for variants 4 and 7; it sets all four captured slots
     * directly and passes arity 1 to the superclass.
     */
    constructor(ref1: Any?, ref2: Any?, ref3: Any?, extra: Any?, completion: CoroutineContinuation?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
        this.extra = extra
    }

    /**
     * Builds a new instance for the given completion, so each run has its own label and spill
     * slots. It reads the captured values back from the same fields the matching constructor
     * filled, for example ref2 as the holder and ref3 as the store for variant 0.
     */
    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        val stored = extra
        return when (variant) {
            0 -> SuspendStateMachine(ref2 as ValueHolder, ref3 as DataStoreHolder, stored as AppConfig, completion)
            1 -> SuspendStateMachine(ref3 as DataStoreHolder, ref2 as CollectorContext, stored as Function2<*, *, *>, completion)
            // Variants 2 and 6 use the two-value constructor, which keeps the request or runner in
            // ref3 and the second value in extra.
            2 -> SuspendStateMachine(ref3 as FileRequest, stored, completion, 2)
            3 -> SuspendStateMachine(stored as ads_mobile_sdk.vz, completion, 3)
            4 -> SuspendStateMachine(
                ref1 as ads_mobile_sdk.sy2,
                ref2 as AdRequestInfo,
                ref3 as ads_mobile_sdk.av2,
                stored as ResultSink,
                completion,
                4
            )
            5 -> SuspendStateMachine(stored as ads_mobile_sdk.vz, completion, 5)
            6 -> SuspendStateMachine(ref3 as ViewTaskRunner, stored as ResultMapper, completion, 6)
            else -> SuspendStateMachine(
                ref1 as CollectorContext,
                ref2 as BitmapRenderer,
                ref3 as Rect,
                stored as Bitmap,
                completion,
                7
            )
        }
    }

    /**
     * Variant 0 layout: holder in ref2, store in ref3, config in extra; create reads them back
     * from these same slots.
     */
    constructor(holder: ValueHolder, store: DataStoreHolder, appConfig: AppConfig, completion: CoroutineContinuation?) : super(1, completion) {
        variant = 0
        this.ref2 = holder
        this.ref3 = store
        extra = appConfig
    }

    /**
     * Variant 1 layout: store in ref3, dispatch context in ref2, transform function in extra.
     */
    constructor(store: DataStoreHolder, context: CollectorContext, function: Function2<*, *, *>, completion: CoroutineContinuation?) : super(1, completion) {
        variant = 1
        ref3 = store
        ref2 = context
        extra = function
    }

    /**
     * Used by variants 3 and 5, which need only the session kept in extra.
     */
    constructor(session: ads_mobile_sdk.vz, completion: CoroutineContinuation?, variant: Int) : super(1, completion) {
        this.variant = variant
        extra = session
    }

    /**
     * Two-value constructor for variants 2 and 6, where ref3 and extra are the only captured
     * inputs.
     */
    constructor(ref3: Any?, extra: Any?, completion: CoroutineContinuation?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.ref3 = ref3
        this.extra = extra
    }

    /**
     * p1 must be the completion continuation. Each branch makes a fresh instance and runs its
     * first step at once, so the caller gets either the block's value or COROUTINE_SUSPENDED.
     * Variants 3 and 5 call the session constructor directly, which matches what create would
     * build.
     */
    override fun invoke(p1: Any?): Any? {
        val stored = extra
        val unit = UnitValue.INSTANCE
        return when (variant) {
            0 -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
            1 -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
            2 -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
            3 -> SuspendStateMachine(stored as ads_mobile_sdk.vz, p1 as CoroutineContinuation, 3).invokeSuspend(unit)
            4 -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
            5 -> SuspendStateMachine(stored as ads_mobile_sdk.vz, p1 as CoroutineContinuation, 5).invokeSuspend(unit)
            6 -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
            else -> (create(p1 as CoroutineContinuation) as SuspendStateMachine).invokeSuspend(unit)
        }
    }

    /**
     * Each branch is one resumable block. It returns its final value, returns COROUTINE_SUSPENDED
     * to pause, or throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            // Reads the store into holder.value, then stores the store's current version into
            // appConfig.value. If a DataReadException comes from either step, the held value is
            // written back with flag true instead.
            0 -> {
                var appConfig: AppConfig = extra as AppConfig
                val holder: ValueHolder = ref2 as ValueHolder
                val store: DataStoreHolder = ref3 as DataStoreHolder
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val written: Any?
                if (state == 3) {
                    appConfig = ref1 as AppConfig
                    ResultChecks.throwOnFailure(result)
                    written = result
                } else {
                    if (state != 0 && state != 1 && state != 2) {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only a fresh start checks result here. Labels 1 and 2 check it inside the
                    // try, so a DataReadException delivered through a resumed read or version call
                    // still reaches the write-back fallback.
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                    }
                    try {
                        val version: Any?
                        val versionTarget: AppConfig
                        if (state == 2) {
                            versionTarget = ref1 as AppConfig
                            ResultChecks.throwOnFailure(result)
                            version = result
                        } else {
                            val dataTarget: ValueHolder
                            val data: Any?
                            if (state == 1) {
                                dataTarget = ref1 as ValueHolder
                                ResultChecks.throwOnFailure(result)
                                data = result
                            } else {
                                // The holder is saved so that a resume at label 1 knows where to
                                // put the read value.
                                ref1 = holder
                                label = 1
                                data = store.read(this)
                                if (data === suspended) {
                                    return suspended
                                }
                                dataTarget = holder
                            }
                            // For example, if read yields X, holder.value becomes X before the
                            // version is requested.
                            dataTarget.value = data
                            val source = store.versionSource()
                            ref1 = appConfig
                            label = 2
                            version = source.currentVersion()
                            if (version === suspended) {
                                return suspended
                            }
                            versionTarget = appConfig
                        }
                        // The version must be a Number and is narrowed with toInt; a version of 7L
                        // stores 7.
                        versionTarget.value = (version as Number).toInt()
                        return UnitValue.INSTANCE
                    } catch (e: DataReadException) {
                        // On a read failure the held value is written back and the returned version kept.
                    }
                    // After a failed read this is whatever the holder held before, because the
                    // assignment of the read value never ran.
                    val current = holder.value
                    ref1 = appConfig
                    label = 3
                    written = store.write(current, true, this)
                    if (written === suspended) {
                        return suspended
                    }
                }
                // The write result must also be a Number; its int value replaces the config's
                // value.
                appConfig.value = (written as Number).toInt()
                UnitValue.INSTANCE
            }

            // Reads the current Loader, runs the captured function on it under the given context,
            // and writes the transformed value back only if it differs from the loaded one. The
            // transformed value is returned in every successful path.
            1 -> {
                val store: DataStoreHolder = ref3 as DataStoreHolder
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val loader: Loader
                val transformed: Any?
                if (state == 2) {
                    loader = ref1 as Loader
                    ResultChecks.throwOnFailure(result)
                    transformed = result
                } else {
                    val current: Any?
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Label 1 is set first, so a suspended read resumes at the state 1 branch
                        // with the Loader as result.
                        current = DataStoreHolder.readCurrent(store, true, this)
                        if (current === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        current = result
                    } else if (state == 3) {
                        val saved = ref1
                        ResultChecks.throwOnFailure(result)
                        // Label 3 resumes after the write. It returns the transformed value saved
                        // in ref1, not the write's own result.
                        return saved
                    } else {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    loader = current as Loader
                    val context: CollectorContext = ref2 as CollectorContext
                    val task = TaskLambda(extra as Function2<*, *, *>, loader, null, 27)
                    // The loader is saved because the mutation check and equality test after the
                    // transform need it.
                    ref1 = loader
                    label = 2
                    transformed = Coroutines.withContext(context, task, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                }
                val value = loader.value
                // A null value counts as hash 0. If the loaded value's hash no longer matches the
                // recorded hash, the block fails instead of writing.
                if ((value?.hashCode() ?: 0) != loader.hash) {
                    IllegalStateHandler.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                    return null
                }
                // An equal result skips the write entirely, so the store is not touched when the
                // transform changes nothing.
                if (Objects2.equal(loader.value, transformed)) {
                    return transformed
                }
                ref1 = transformed
                label = 3
                // When the write finishes without suspending, its result is ignored and the
                // transformed value is returned.
                if (store.write(transformed, true, this) !== suspended) {
                    return transformed
                }
                suspended
            }

            // Opens an output stream on the request's file and lets the request's writer write
            // extra into it. It then syncs the descriptor and closes the stream. A
            // FileNotFoundException from opening or closing is wrapped together with the file's
            // parent path.
            2 -> {
                val request: FileRequest = ref3 as FileRequest
                val file: File = request.file
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val stream: FileOutputStream
                val closeable: FileOutputStream
                // Label 1 resumes after the writer; the same stream was saved in both ref1 and
                // ref2 before suspending.
                if (state == 1) {
                    stream = ref2 as FileOutputStream
                    closeable = ref1 as FileOutputStream
                } else if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    stream = try {
                        FileOutputStream(file)
                    } catch (e: Exception) {
                        throw if (e is FileNotFoundException) LaunchUtils.wrap(file.parent, e) else e
                    }
                    closeable = stream
                } else {
                    IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Any throwable from writing or syncing is captured rather than thrown, so the
                // stream is closed in both the success and failure paths.
                val failure: Throwable? = try {
                    if (state == 1) {
                        // On resume, a failed write arrives as result and is thrown here, which
                        // turns it into the captured failure.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val writer = request.writer
                        val target = OutputStreamWrapper(stream)
                        ref1 = stream
                        ref2 = stream
                        label = 1
                        if (writer.writeTo(extra, target, this) === suspended) {
                            return suspended
                        }
                    }
                    // Forces the written bytes to the device before the stream is closed.
                    stream.fd.sync()
                    null
                } catch (e: Throwable) {
                    e
                }
                if (failure == null) {
                    try {
                        Closeables.close(closeable, null)
                    } catch (e: Exception) {
                        throw if (e is FileNotFoundException) LaunchUtils.wrap(file.parent, e) else e
                    }
                    return UnitValue.INSTANCE
                }
                try {
                    // The stream is closed with the failure as cause before that failure is
                    // rethrown. The catch re-wraps only Exceptions, so Errors pass through
                    // unchanged.
                    Closeables.close(closeable, failure)
                    throw failure
                } catch (e: Exception) {
                    throw if (e is FileNotFoundException) LaunchUtils.wrap(file.parent, e) else e
                }
            }

            // Fetches an outcome from the session's k source. Non-hv0 outcomes are returned as
            // they are. For an hv0, its b field is stored into the session's L while lock K is
            // held, and then the outcome is returned.
            3 -> {
                var session = extra as ads_mobile_sdk.vz
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val mutex: AsyncLock
                val outcome: Outcome
                // Label 2 resumes after the lock was acquired, restoring session, lock and outcome
                // from the spill slots.
                if (state == 2) {
                    session = ref3 as ads_mobile_sdk.vz
                    mutex = ref2 as AsyncLock
                    outcome = ref1 as ads_mobile_sdk.hv0
                    ResultChecks.throwOnFailure(result)
                } else {
                    val fetched: Any?
                    if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val source = session.k
                        label = 1
                        fetched = ads_mobile_sdk.ki.a(source, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    } else {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = fetched as Outcome
                    if (outcome !is ads_mobile_sdk.hv0) {
                        return outcome
                    }
                    mutex = session.K
                    // All three values are saved before lock may suspend, because the state 2
                    // branch rebuilds its locals from them.
                    ref1 = outcome
                    ref2 = mutex
                    ref3 = session
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The finally releases the lock even if the cast or the assignment throws.
                try {
                    session.L = (outcome as ads_mobile_sdk.hv0).b as ads_mobile_sdk.jr
                } finally {
                    mutex.unlock(null)
                }
                outcome
            }

            // Builds a map from adapter name to a pp message, either from the provider's cached
            // adapterEntries or by fetching it from the provider's c source. It then starts one
            // async job per entry and waits for all of them.
            4 -> {
                val provider = ref1 as ads_mobile_sdk.sy2
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                var index = 0
                val map: Map<*, *>
                // Label 1 resumes with the fetched map; label 2 resumes after awaitAll and just
                // returns unit.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    map = result as Map<*, *>
                } else {
                    ResultChecks.throwOnFailure(result)
                    val snapshot = provider.j.a
                    val entries = snapshot?.adapterEntries
                    if (entries != null) {
                        val built = LinkedHashMap<Any?, Any?>()
                        val elements = entries.elements
                        val size = elements.size
                        while (index < size) {
                            val element = elements[index]
                            index++
                            val entry = (element as JsonNode).asObject()
                            val adapters = entry.getArray("rtb_adapters")
                            // The name is the first element of the entry's "rtb_adapters" array.
                            // Entries whose array is missing or empty, or whose first element is
                            // an empty string, are skipped.
                            val name: String = if (adapters != null && adapters.elements.size > 0) {
                                (Iterables.first(adapters) as JsonNode).asString()
                            } else {
                                ""
                            }
                            if (name.length == 0) {
                                continue
                            }
                            val builder = ads_mobile_sdk.pp.s()
                            // copyOnWrite runs before each change to the builder's instance, both
                            // here and for every data pair below.
                            builder.copyOnWrite()
                            (builder.instance as ads_mobile_sdk.pp).b(name)
                            builder.setPrimaryFlag(true)
                            builder.setSecondaryFlag(true)
                            val data = entry.getElement("data")
                            val dataObject = data?.asObject()
                            if (dataObject != null) {
                                // Each member of the entry's "data" object is copied as a string
                                // key and string value; an entry without a data object gets no
                                // pairs.
                                val iterator = (dataObject.members.entries as EntrySetView).iterator() as EntryIterator
                                while (iterator.hasNext()) {
                                    val field = iterator.nextEntry()
                                    builder.currentData()
                                    val key = field.key as String
                                    val value: String = (field.value as JsonNode).asString()
                                    builder.copyOnWrite()
                                    (builder.instance as ads_mobile_sdk.pp).p().put(key, value)
                                }
                            }
                            // Two entries with the same name leave the later message in the map,
                            // at the position where the name first appeared.
                            built[name] = builder.build() as ads_mobile_sdk.pp
                        }
                        map = built
                    } else {
                        val source = provider.c
                        val requestKey = (ref2 as AdRequestInfo).requestKey()
                        val unitId = (ref3 as ads_mobile_sdk.av2).a
                        label = 1
                        // Label 1 is set first, so a suspended fetch resumes at the state 1 branch
                        // with the map as result.
                        val fetched = source.a(requestKey, unitId, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        map = fetched as Map<*, *>
                    }
                }
                val context = DispatcherProvider.dispatcher()
                val info = ref2 as AdRequestInfo
                val request = ref3 as ads_mobile_sdk.av2
                val sink = extra as ResultSink
                // One job per map entry; an empty map gives an empty list to await.
                val jobs = ArrayList<Any?>(map.size)
                for (entry in map.entries) {
                    val scope = provider.f
                    val task = EntryTask(provider, entry, info, map, request, sink, null, 9)
                    // Every job runs in the provider's f scope on the dispatcher, with the full
                    // map, request info and sink captured alongside its own entry.
                    jobs.add(Coroutines.async(scope, context, null, WrappedTask(task, null, 9), 2))
                }
                label = 2
                if (Awaits.awaitAll(jobs, this) === suspended) {
                    return suspended
                }
                UnitValue.INSTANCE
            }

            // Opens a trace span, fetches a token from the session's s provider, and translates
            // any failure before closing the span. For an hv0 result, it stores b as the session's
            // O and the current elapsed time as its Q while holding lock N.
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val session: ads_mobile_sdk.vz
                val mutex: LockHandle
                val outcome: Outcome
                if (state == 3) {
                    session = ref3 as ads_mobile_sdk.vz
                    mutex = ref2 as LockHandle
                    outcome = ref1 as Outcome
                    ResultChecks.throwOnFailure(result)
                } else {
                    val span: ads_mobile_sdk.rg3
                    val closeable: Closeable
                    var resumeLabel = 0
                    // Labels 1 and 2 both resume after the token fetch and are handled alike. They
                    // record only which span factory was used, and span and closeable are restored
                    // from ref1 and ref2.
                    if (state == 1 || state == 2) {
                        closeable = ref2 as Closeable
                        span = ref1 as ads_mobile_sdk.rg3
                    } else if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        val owner = extra as ads_mobile_sdk.vz
                        val q = owner.q
                        val name = ads_mobile_sdk.fw0.CUI_NAME_GET_TRUSTLESS_TOKEN
                        val attributes = TraceAttributes.EMPTY
                        val settings = ads_mobile_sdk.kh3(
                            ads_mobile_sdk.eq2(),
                            ads_mobile_sdk.ih1(),
                            ads_mobile_sdk.dt2(),
                            ads_mobile_sdk.s8()
                        )
                        // The span comes from hh3 when hh3.b().a is non-null and from ux2
                        // otherwise, with the label chosen to match.
                        if (ads_mobile_sdk.hh3.b().a != null) {
                            span = ads_mobile_sdk.hh3.a(name, attributes, true)
                            resumeLabel = 2
                        } else {
                            span = ads_mobile_sdk.ux2.a(q, name, attributes, settings)
                            resumeLabel = 1
                        }
                        closeable = span
                    } else {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val fetched: Outcome = try {
                        val token: Any?
                        if (state == 0) {
                            val fetcher = (extra as ads_mobile_sdk.vz).s.get() as ads_mobile_sdk.wi3
                            ref1 = span
                            ref2 = span
                            label = resumeLabel
                            token = fetcher.a(this)
                            if (token === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                            token = result
                        }
                        val value = token as Outcome
                        // An av0 result is passed to xh3.a with false and is then returned like
                        // any other outcome.
                        if (value is ads_mobile_sdk.av0) {
                            ads_mobile_sdk.xh3.a(value, false)
                        }
                        value
                    } catch (e: Throwable) {
                        try {
                            span.b(e)
                            if (e is PassThroughException) {
                                throw e
                            }
                            span.a(e)
                            if (e is TimeoutCancellation) {
                                throw ads_mobile_sdk.uw0(e)
                            }
                            if (e is CancellationException) {
                                throw ads_mobile_sdk.ou0(e)
                            }
                            if (e is ads_mobile_sdk.mv0) {
                                throw e
                            }
                            throw ads_mobile_sdk.tu0(e)
                        } catch (translated: Throwable) {
                            try {
                                throw translated
                            } finally {
                                // Whatever was thrown, the span is closed with that throwable as
                                // cause before it leaves the block.
                                Closeables.close(closeable, translated)
                            }
                        }
                    }
                    // On success the span is closed before the lock is taken, so the locked
                    // section is outside the trace.
                    Closeables.close(closeable, null)
                    if (fetched !is ads_mobile_sdk.hv0) {
                        return fetched
                    }
                    session = extra as ads_mobile_sdk.vz
                    val lock = session.N
                    ref1 = fetched
                    ref2 = lock
                    ref3 = session
                    label = 3
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                    mutex = lock
                    outcome = fetched
                }
                try {
                    session.O = (outcome as ads_mobile_sdk.hv0).b as String
                    // Q is the current elapsed-realtime reading in milliseconds, converted to a
                    // Duration.
                    session.Q = DurationMath.toDuration(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS)
                } finally {
                    mutex.unlock(null)
                }
                outcome
            }

            // Creates fresh keys, builds an HTTP request with the runner's engine and settings,
            // applies the keys and executes it. It then parses the response with the same keys and
            // the captured mapper. Any Exception is logged as a task event and rethrown as
            // RequestException.
            6 -> {
                val runner = ref3 as ViewTaskRunner
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val keys: CipherKeys
                val request: HttpRequest
                if (state != 0) {
                    if (state != 1) {
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    request = ref2 as HttpRequest
                    // On resume the keys and request come back from the spill slots, so parsing
                    // uses the same keys the request was built with.
                    keys = ref1 as CipherKeys
                } else {
                    ResultChecks.throwOnFailure(result)
                    keys = CipherKeys(CoroutineDelays.sized(32), CoroutineDelays.sized(16))
                    val providers = runner.modules.providers
                    val engine = (providers.engineProvider as InstanceProvider).get() as HttpEngine
                    val settings = (providers.settingsProvider as InstanceProvider).get() as HttpSettings
                    request = HttpRequest(engine, settings)
                    request.url = "https://qr.nspk.ru/proxyapp/c2bmembers.json"
                    request.methodCode = 1
                    request.applyKeys(keys)
                }
                // Parsing runs inside the try, so a parse failure is logged and wrapped the same
                // way as a failed request.
                val failure: Exception = try {
                    val response: Any?
                    if (state != 0) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        ref1 = keys
                        ref2 = request
                        label = 1
                        response = runner.execute(request, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    return ViewTaskRunner.parse(runner, keys, response as HttpResponse, extra as ResultMapper) as ParsedResult
                } catch (e: Exception) {
                    e
                }
                val logger = runner.logger
                logger.log(TaskEvent(22, request, failure))
                // The thrown exception carries the original message, the key value from keys and
                // the original exception as its cause.
                throw RequestException(failure.message, keys.key, failure)
            }

            else -> {
                // Runs a CropTask built from the renderer, rect, context and bitmap under the
                // given context and returns its result; label 1 resumes with that result.
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        // An invalid label reports the failure and leaves null as the value
                        // returned.
                        IllegalStateHandler.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context: CollectorContext = ref1 as CollectorContext
                    val rect: Rect = ref3 as Rect
                    val bitmap: Bitmap = extra as Bitmap
                    val task = CropTask(ref2 as BitmapRenderer, rect, context, bitmap, null)
                    label = 1
                    // If withContext suspends, value is COROUTINE_SUSPENDED, and returning it
                    // tells the caller the block has paused.
                    value = Coroutines.withContext(context, task, this)
                }
                value
            }
        }
    }
}
