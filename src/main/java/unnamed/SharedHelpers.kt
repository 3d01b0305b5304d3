/*
 * Groups unrelated helpers in one Kotlin object: byte joining, store-service lookup, protobuf
 * Value and Struct conversion, font loading, viewability and JSON configuration, session parsing,
 * permission and argument checks, and composable UI functions. toValue and mapToStructBuilder go
 * through toValueBuilder, which recurses into lists and maps and hands numbers to
 * toNumberValueBuilder, as putNumberField does. loadTypefaceAsync shares FontLoader's cache,
 * executor and pending map, guarding the map with FontLoader.lock. Each composable opens a restart
 * group, derives change bits, runs or skips its body, then registers a restart block with its
 * original arguments; dialogHost calls trackEntryLifecycles and avatar calls avatarLetter.
 */
package unnamed

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.explorestack.protobuf.BoolValue
import com.explorestack.protobuf.ListValue
import com.explorestack.protobuf.StringValue
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value

import io.bidmachine.protobuf.sdk.LifecycleMetric
import io.bidmachine.protobuf.sdk.MetricRequirement
import io.bidmachine.protobuf.sdk.OverlapMetric
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration
import io.bidmachine.protobuf.sdk.VisibilityMetric

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONObject

import ru.valronor.R.drawable
import ru.valronor.R.string
import ru.valronor.app.ValroNorApplication

object SharedHelpers {
    /**
     * A process-wide slot that any caller may overwrite; because it stores a WeakReference, the
     * referent can be collected while this field still points at the reference object.
     */
    @JvmField
    var weakReference: WeakReference<*>? = null

    @JvmField
    val composableContent = ComposableBlock(-91331245, false, IndexedAction(9))

    @JvmField
    val coreToken = NamedToken("CORE", 28, false)

    /**
     * These numbers are WebSocket close status codes matching the field names: 1000 for normal
     * closure, 1002 for a protocol error and 1008 for a policy violation.
     */
    @JvmField
    val normalClosure = CloseCode(1000)

    init {
        CloseCode(1007)
    }

    @JvmField
    val policyViolation = CloseCode(1008)

    @JvmField
    val protocolError = CloseCode(1002)

    @JvmField
    val defaultPreset = PresetEntry(13)

    /**
     * Joins the arrays in argument order into one new array in two passes: the first sums the
     * sizes so the result is allocated once, the second copies each array at a running offset.
     * With no arguments it returns an empty array; with arrays of sizes 3 and 5 the result has
     * length 8 and the second array starts at index 3.
     */
    fun concatBytes(vararg values: ByteArray): ByteArray? {
        var total = 0
        for (bArr in values) {
            // Checked before adding so the sum can never wrap: with total already 2,000,000,000
            // and a next array of 200,000,000 bytes, total exceeds Int.MAX_VALUE minus
            // 200,000,000, so the error is reported and null is returned instead of allocating
            // with a negative length.
            if (total > Int.MAX_VALUE - bArr.size) {
                ErrorLogger.report("exceeded size limit")
                return null
            }
            total += bArr.size
        }
        val result = ByteArray(total)
        var offset = 0
        for (bArr in values) {
            // Each copy starts where the previous one ended, so offset finishes equal to total and
            // the result has no gaps or overlaps.
            System.arraycopy(bArr, 0, result, offset, bArr.size)
            offset += bArr.size
        }
        return result
    }

    /**
     * Picks the store's service from resolved intents by package name and turns it into a
     * ComponentName, or returns null when neither store package is present. Elements must be
     * ResolveInfo; the unchecked cast means anything else fails with ClassCastException when the
     * loop reads it.
     */
    fun findStoreServiceComponent(resolveInfos: List<*>): ComponentName? {
        val iterable = resolveInfos as Iterable<ResolveInfo>
        val capacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(iterable, 10))
        // The map capacity never drops below 16. Entries are keyed by package name, so when
        // several services share a package the last one in the list replaces the earlier ones.
        val map = LinkedHashMap<Any?, ResolveInfo>(if (capacity < 16) 16 else capacity)
        for (next in iterable) {
            map.put(next.serviceInfo.packageName, next)
        }
        // The QA build of the store takes precedence over the release build
        var resolveInfo = map.get("ru.vk.store.qa")
        if (resolveInfo == null) {
            resolveInfo = map.get("ru.vk.store")
        }
        // The ComponentName uses the chosen service's own package name and class name from its
        // serviceInfo.
        if (resolveInfo != null) {
            val serviceInfo = resolveInfo.serviceInfo
            return ComponentName(serviceInfo.packageName, serviceInfo.name)
        }
        return null
    }

    /**
     * Returns bi with a ListenerNode wrapping listener appended through then, so the new element
     * follows every element already in bi.
     */
    fun decorateWithListener(
        bi: Modifier,
        listener: ModifierListener,
    ): Modifier {
        return bi.then(ListenerNode(listener))
    }

    /**
     * Encodes keysetJson with the reader's own charset before parsing, so the bytes match what
     * KeysetJsonReader decodes. An IOException while reading is reported and turned into null; a
     * GeneralSecurityException is not caught and reaches the caller, as the Throws annotation
     * declares.
     */
    @Throws(GeneralSecurityException::class)
    fun parseKeysetHandle(keysetJson: String): KeysetContainer? {
        try {
            return KeysetContainer.read(
                KeysetJsonReader(ByteArrayInputStream(keysetJson.toByteArray(KeysetJsonReader.charset))),
            )
        } catch (iOException: IOException) {
            ErrorLogger.report("Parse keyset failed")
            return null
        }
    }

    /**
     * Stores d under key str as a protobuf number Value built by toNumberValueBuilder; putting the
     * same key again replaces the earlier field.
     */
    fun putNumberField(
        v: Struct.Builder,
        str: String,
        d: Number,
    ) {
        val value = toNumberValueBuilder(d).build()
        v.putFields(str, value)
    }

    /**
     * Fetches a typeface either by blocking the caller or asynchronously, and reports the outcome
     * to us through callbacks. Cache hits return at once in both modes. The blocking mode accepts
     * only one request and returns the loaded typeface or null; the asynchronous mode returns null
     * on a cache miss, and its result arrives later through the callback.
     */
    fun loadTypefaceAsync(
        context: Context,
        it: List<*>,
        i: Int,
        isBlocking: Boolean,
        timeout: Int,
        handler: Handler,
        us: FontCallback,
    ): Typeface? {
        // Both the success and failure callbacks run through this executor, so us is invoked on
        // handler's thread, not necessarily on the caller's.
        val executor3 = HandlerExecutor(handler)
        val callbackAdapter = CallbackAdapter(5, us, executor3)
        if (isBlocking) {
            // Blocking fetches take exactly one request from it; a list with more reaches
            // ArgumentErrors.fail below, and an empty list makes get(0) throw.
            if (it.size <= 1) {
                val request = it.get(0) as FontRequest
                val single = ArrayList<Any>(1)
                single.add(Objects.requireNonNull<Any>(request))
                // The cache key combines i with the single request, so the same request under
                // another i is cached separately.
                val cacheId = FontLoader.createCacheId(i, Collections.unmodifiableList(single))
                // A cache hit still notifies us, posted through executor3 rather than called
                // directly, and also returns the typeface to the caller.
                val cached = FontLoader.cache.get(cacheId) as Typeface?
                if (cached != null) {
                    executor3.execute(CallbackRunnable(8, us, cached))
                    return cached
                }
                // A timeout of -1 skips the executor: the font is loaded synchronously on the
                // calling thread and its result is delivered through callbackAdapter before the
                // typeface is returned.
                if (timeout == -1) {
                    val single2 = ArrayList<Any>(1)
                    single2.add(Objects.requireNonNull<Any>(request))
                    val dz = FontLoader.loadSync(context, Collections.unmodifiableList(single2), cacheId, i)
                    callbackAdapter.deliver(dz)
                    return dz.typeface
                }
                // Any other timeout runs the load on FontLoader.executor and waits at most timeout
                // milliseconds, for example 500 for half a second.
                val task = FontTask(cacheId, context, request, i, 0)
                try {
                    val future = FontLoader.executor.submit(task)
                    val timeoutMillis = timeout.toLong()
                    val loaded =
                        try {
                            future.get(timeoutMillis, TimeUnit.MILLISECONDS)
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw e
                        } catch (e: TimeoutException) {
                            // A timeout is mapped to InterruptedException so a slow load and an
                            // interrupted wait share one failure path.
                            throw InterruptedException("timeout")
                        }
                    // The result is delivered to us through callbackAdapter before the typeface is
                    // returned, so the caller both receives the value and gets the callback.
                    val dz = loaded as FontLoadResult
                    callbackAdapter.deliver(dz)
                    return dz.typeface
                } catch (interruptedException: InterruptedException) {
                    val failExecutor = callbackAdapter.executor as HandlerExecutor
                    val failCallback = callbackAdapter.callback as FontCallback
                    failExecutor.execute(FailureRunnable(failCallback, -3, 0))
                    return null
                }
            }
            // Reached only when the blocking branch gets more than one request.
            ArgumentErrors.fail("Fallbacks with blocking fetches are not supported for performance reasons")
            return null
        }
        // The asynchronous path keys the cache on the whole request list, so fallback lists are
        // accepted here; a hit posts the success callback and returns the typeface, and only a
        // miss goes on to the pending map.
        val cacheId = FontLoader.createCacheId(i, it)
        val cached = FontLoader.cache.get(cacheId) as Typeface?
        if (cached != null) {
            executor3.execute(CallbackRunnable(8, us, cached))
            return cached
        }
        val cz = ResultListener(callbackAdapter, 0)
        // The pending map is shared with other font requests, so its read and update happen under
        // FontLoader.lock. Registering this listener before the task is queued means a duplicate
        // call arriving meanwhile joins the list instead of starting a second load.
        synchronized(FontLoader.lock) {
            val pending = FontLoader.pendingRequests
            val waiting = pending.get(cacheId) as ArrayList<Any>?
            // A request for the same font is already running; wait for its result
            if (waiting != null) {
                waiting.add(cz)
                // Such a caller gets null back; its callback is reached only through the listener
                // added to the running request's list.
                return null
            }
            // First caller for this cacheId: a new waiting list holding this listener is stored,
            // and only this caller goes on to start the load.
            val arrayList3 = ArrayList<Any>()
            arrayList3.add(cz)
            pending.put(cacheId, arrayList3)
        }
        // The task here gets the whole list and 1 as its last argument, where the blocking task
        // got a single request and 0.
        val fontTask = FontTask(cacheId, context, it, i, 1)
        val executor4: ThreadPoolExecutor = FontLoader.executor
        val cz2 = ResultListener(cacheId, 1)
        // Handler() needs a Looper on the current thread, so threads without one get a handler on
        // the main looper instead; that handler is what the scheduled task is given for replying.
        val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
        val scheduled = ScheduledTask()
        scheduled.task = fontTask
        scheduled.callback = cz2
        scheduled.handler = replyHandler
        // The ScheduledTask carries the task, the completion listener for cacheId and the reply
        // handler; it is handed to the shared FontLoader.executor and the method returns null at
        // once.
        executor4.execute(scheduled)
        return null
    }

    /**
     * f is wrapped, not changed; lc contributes only its option value, alongside the fixed -1.
     */
    fun wrapWithConfig(
        lc: NamedToken,
        f: CacheConfig,
    ): CacheConfig {
        return CacheConfig(f, -1, lc.option)
    }

    /**
     * Builds a one-entry map whose single key, adaptive_rendering_context, holds a Struct with
     * result, phase, component, duration and the algorithms list. Each algorithm becomes a Value
     * through ValueMapper.instance; if the mapper returns anything else, or any step throws, the
     * whole context is dropped and null is returned.
     */
    fun buildRenderingContext(dj: RenderResult): HashMap<String, Value>? {
        try {
            val algorithms: Iterable<*> = dj.algorithms
            val mapper = ValueMapper.instance
            val builder = ListValue.newBuilder()
            for (l in algorithms) {
                builder.addValues(mapper.invoke(l) as Value)
            }
            val list = builder.build()
            val renderingMetadata = Struct.newBuilder()
            // Numeric fields go through putNumberField so they are converted the same way as
            // numbers in toValueBuilder.
            putNumberField(renderingMetadata, "result", dj.result)
            putNumberField(renderingMetadata, "phase", dj.phase)
            val component = dj.component
            renderingMetadata.putFields(
                "component",
                Value.newBuilder()
                    .setStringValue(component)
                    .build(),
            )
            putNumberField(renderingMetadata, "duration", dj.duration)
            renderingMetadata.putFields(
                "algorithms",
                Value.newBuilder()
                    .setListValue(list)
                    .build(),
            )
            val context =
                Value.newBuilder()
                    .setStructValue(renderingMetadata)
                    .build()
            // The returned map is a fresh HashMap, so the caller may add further entries to it.
            val hashMap = HashMap<String, Value>()
            hashMap.put("adaptive_rendering_context", context)
            return hashMap
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * Wraps z in the protobuf BoolValue wrapper message; toStringValue below does the same for
     * strings with StringValue.
     */
    fun toBoolValue(z: Boolean): BoolValue {
        return BoolValue.newBuilder().setValue(z).build()
    }

    fun toStringValue(str: String): StringValue {
        return StringValue.newBuilder().setValue(str).build()
    }

    fun toNumberValueBuilder(number: Number): Value.Builder {
        val v0 = Value.newBuilder()
        val converted = NumberConverters.instance.convert(number)
        val asDouble = converted as Double?
        return v0.setNumberValue(
            if (asDouble != null) {
                asDouble
            } else {
                number.toDouble()
            },
        )
    }

    /**
     * Returns null, not an empty builder, for a null or empty map. Entries are skipped when the
     * key is null, the key's toString() is empty, or toValueBuilder cannot convert the value; for
     * example {1 to "a", "" to 2, null to 3, "x" to Any()} keeps only "1". A non-empty map whose
     * entries are all skipped still yields an empty builder, and keys whose strings are equal
     * overwrite one another in iteration order.
     */
    fun mapToStructBuilder(map: Map<*, *>?): Struct.Builder? {
        if (map != null && !map.isEmpty()) {
            val builder = Struct.newBuilder()
            for (mapEntry in map.entries) {
                val key = mapEntry.key ?: continue
                val str = key.toString()
                if (str.length == 0) {
                    continue
                }
                val builder2 = toValueBuilder(mapEntry.value) ?: continue
                builder.putFields(str, builder2.build())
            }
            return builder
        }
        return null
    }

    /**
     * Converts a plain value to a protobuf Value builder, checking types in order: Value (copied
     * into a new builder), Value.Builder (the same instance returned, so later edits affect the
     * caller's builder too), String, Number, Boolean, List and Map. null and any other type give
     * null, which callers treat as skip.
     */
    fun toValueBuilder(v: Any?): Value.Builder? {
        if (v != null) {
            if (v is Value) {
                return v.toBuilder()
            }
            if (v is Value.Builder) {
                return v
            }
            if (v is String) {
                return Value.newBuilder().setStringValue(v)
            }
            if (v is Number) {
                return toNumberValueBuilder(v)
            }
            if (v is Boolean) {
                return Value.newBuilder().setBoolValue(v)
            }
            if (v is List<*>) {
                val listBuilder: ListValue.Builder?
                if (v.isEmpty()) {
                    listBuilder = null
                } else {
                    listBuilder = ListValue.newBuilder()
                    for (v1 in v) {
                        val builder = toValueBuilder(v1) ?: continue
                        listBuilder.addValues(builder)
                    }
                }
                if (listBuilder != null) {
                    return Value.newBuilder().setListValue(listBuilder)
                }
            } else if (v is Map<*, *>) {
                // Nested maps recurse through mapToStructBuilder, which calls back into this
                // method for their values; an empty nested map gives null and is skipped by the
                // caller.
                val builder3 = mapToStructBuilder(v)
                if (builder3 != null) {
                    return Value.newBuilder().setStructValue(builder3)
                }
            }
        }
        return null
    }

    /**
     * Unlike toValueBuilder, a Value is returned as the same instance and a builder is built
     * directly, with no copy into a fresh builder; every other type goes through toValueBuilder.
     */
    fun toValue(v: Any?): Value? {
        if (v == null) {
            return null
        }
        if (v is Value) {
            return v
        }
        if (v is Value.Builder) {
            return v.build()
        }
        val builder = toValueBuilder(v)
        if (builder != null) {
            return builder.build()
        }
        return null
    }

    /**
     * Translates the protobuf viewability configuration into ViewabilityConfig, one RuleEntry per
     * rule in rule order. Only the exact default instance counts as absent and gives null; any
     * other message, even one with no rules, gives a ViewabilityConfig. Requirements that cannot
     * be mapped are logged through DebugLog and dropped.
     */
    fun convertViewabilityConfig(configuration: ViewabilityConfiguration): ViewabilityConfig? {
        if (configuration === ViewabilityConfiguration.getDefaultInstance()) {
            return null
        }
        val rulesList = configuration.rulesList
        val arrayList = ArrayList<Any>(CollectionSizes.sizeOrDefault(rulesList, 10))
        for (viewabilityRule in rulesList) {
            // A rule is identified by its event together with its billable flag.
            val key = RuleKey(viewabilityRule.event, viewabilityRule.billable)
            val measurement = viewabilityRule.measurement
            val count = measurement.count
            val intervalMs = measurement.intervalMs
            // The failure timeout is read only when its presence flag is set, so an unset field
            // becomes null; count and intervalMs are copied as read, without such a check.
            val failureTimeoutMs: Long? =
                if (measurement.hasFailureTimeoutMs()) {
                    measurement.failureTimeoutMs
                } else {
                    null
                }
            val info = MeasurementInfo()
            info.count = count
            info.intervalMs = intervalMs
            info.failureTimeoutMs = failureTimeoutMs
            val requiredMetricsList = viewabilityRule.requiredMetricsList
            // Requirements are sorted with MetricComparator(23) before mapping, so the metrics
            // list follows that comparator's order, not the message's order.
            val sortedMetrics = ListUtils.sortedWith(requiredMetricsList, MetricComparator(23)) as Iterable<MetricRequirement>
            val metrics = ArrayList<Any>()
            for (metricRequirement in sortedMetrics) {
                // The presence checks run in a fixed order, geometry, visibility, lifecycle,
                // overlap, and the first one set decides the metric; a requirement with none set
                // is logged and dropped.
                val metric: Any? =
                    if (metricRequirement.hasGeometry()) {
                        val geometryMetric = metricRequirement.geometry
                        // Optional geometry limits that are absent become null rather than zero;
                        // minAlpha is narrowed to Float.
                        GeometryRule(
                            geometryMetric.visible,
                            if (geometryMetric.hasMinAlpha()) geometryMetric.minAlpha.toFloat() else null,
                            if (geometryMetric.hasMinWidth()) geometryMetric.minWidth else null,
                            if (geometryMetric.hasMinHeight()) geometryMetric.minHeight else null,
                        )
                    } else if (metricRequirement.hasVisibility()) {
                        val visibilityMetric = metricRequirement.visibility
                        val scope = visibilityMetric.scope
                        // Scopes map to 1, 2 and 3; any other value is logged, maps to 0 and drops
                        // the metric below.
                        val scopeCode =
                            when (scope) {
                                VisibilityMetric.VisibilityScope.PARENT_VIEW -> 1
                                VisibilityMetric.VisibilityScope.SCREEN -> 2
                                VisibilityMetric.VisibilityScope.SAFE_AREA -> 3
                                else -> {
                                    DebugLog.log(MessageSupplier(scope, 15))
                                    0
                                }
                            }
                        if (scopeCode != 0) {
                            VisibilityRule(scopeCode, visibilityMetric.minVisiblePercentage.toFloat())
                        } else {
                            null
                        }
                    } else if (metricRequirement.hasLifecycle()) {
                        val lifecycleMetric = metricRequirement.lifecycle
                        val requiredStates: List<LifecycleMetric.LifecycleState?>? = lifecycleMetric.requiredStatesList
                        // Each lifecycle state is looked up by ordinal in ViewabilityWhenMappings;
                        // only a lookup result of 1 becomes HAS_WINDOW_FOCUS, and a null state
                        // gives -1. Unmatched states are logged and skipped, and if none remain
                        // the lifecycle metric is dropped.
                        val states: ArrayList<LifecycleRequirement>?
                        if (requiredStates != null) {
                            states = ArrayList()
                            for (lifecycleState in requiredStates) {
                                val mappedIndex =
                                    if (lifecycleState == null) -1 else ViewabilityWhenMappings.`$EnumSwitchMapping$1`[lifecycleState.ordinal]
                                val requirement: LifecycleRequirement?
                                if (mappedIndex == 1) {
                                    requirement = LifecycleRequirement.HAS_WINDOW_FOCUS
                                } else {
                                    DebugLog.log(MessageSupplier(lifecycleState, 17))
                                    requirement = null
                                }
                                if (requirement != null) {
                                    states.add(requirement)
                                }
                            }
                        } else {
                            states = null
                        }
                        if (states != null && !states.isEmpty()) {
                            LifecycleRule(states)
                        } else {
                            null
                        }
                    } else if (metricRequirement.hasOverlap()) {
                        val overlapMetric = metricRequirement.overlap
                        val scope = overlapMetric.scope
                        // Overlap scopes follow the same 1 to 3 mapping and logging rule as
                        // visibility scopes.
                        val scopeCode =
                            when (scope) {
                                OverlapMetric.OverlapScope.VIEW_SIBLINGS -> 1
                                OverlapMetric.OverlapScope.ALL_VIEWS -> 2
                                OverlapMetric.OverlapScope.WINDOWS -> 3
                                else -> {
                                    DebugLog.log(MessageSupplier(scope, 16))
                                    0
                                }
                            }
                        if (scopeCode != 0) {
                            OverlapRule(scopeCode, overlapMetric.maxOverlapPercentage.toFloat())
                        } else {
                            null
                        }
                    } else {
                        DebugLog.log(MessageSupplier(metricRequirement, 14))
                        null
                    }
                // Only successfully mapped metrics are kept, still in sorted order.
                if (metric != null) {
                    metrics.add(metric)
                }
            }
            // The rule is added whatever happened to its metrics, so a rule whose requirements
            // were all dropped still appears with an empty metrics list.
            arrayList.add(RuleEntry(key, info, metrics))
        }
        return ViewabilityConfig(arrayList)
    }

    /**
     * Computes the clipped bounds of lg in its own coordinates, then converts the top-left and
     * bottom-right corners separately to window coordinates and builds the rectangle from the two
     * converted points.
     */
    fun windowBounds(lg: Coordinates): Bounds {
        val bounds = ComposeUtils.clippedBounds(lg, true)
        val topLeft = lg.toWindow(bounds.topLeft())
        val right = bounds.right
        // In the packing below, the mask on bottom's bits stops a negative value from
        // sign-extending: -1f is 0xBF800000, which as a Long without the mask would set all 32
        // high bits and overwrite right. For example right 10f and bottom 20f pack to 0x41200000
        // in the high word and 0x41A00000 in the low word.
        val bottom = bounds.bottom
        // Packs (right, bottom) into an offset the same way the top-left corner is packed
        return RectFactory.fromCorners(
            topLeft,
            lg.toWindow(
                (java.lang.Float.floatToRawIntBits(right).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL),
            ),
        )
    }

    /**
     * Restart-group wrapper that calls ComposeHosts.provideContent with nn and r. Each argument
     * owns a bit slot in i: 6 for nn and 0x30 for r. A slot the caller left empty is filled with
     * the changed bit (4 or 32) or the unchanged bit (2 or 16) from changedInstance.
     */
    fun contentHost(nn: HostState, r: ComposableBlock, dVar: UiComposer, i: Int) {
        dVar.startRestartGroup(2080741862)
        var i4 =
            if ((i and 6) == 0) {
                (if (dVar.changedInstance(nn)) 4 else 2) or i
            } else {
                i
            }
        if ((i and 0x30) == 0) {
            i4 = i4 or (if (dVar.changedInstance(r)) 32 else 16)
        }
        // The second flag is false only when both slots read unchanged: 2 or 16 is 18, and 18 and
        // 0x13 equals 18, so the body may be skipped; a changed nn gives 20, which runs it.
        if (dVar.shouldExecute(i4 and 1, (i4 and 0x13) != 18)) {
            // i4 and 0x7e forwards both argument slots without bit 0.
            ComposeHosts.provideContent(nn, r, dVar, i4 and 0x7e)
        } else {
            dVar.skipToGroupEnd()
        }
        val q02 = dVar.endRestartGroup()
        // When endRestartGroup returns a scope, it gets a block that calls back with the same nn,
        // r and the original i, so change bits are recomputed rather than reused.
        if (q02 != null) {
            q02.updateBlock = ContentRestart(nn, r, i, 1)
        }
    }

    /**
     * Shows every dialog entry of navigator a's back stack. a has a single slot that is always
     * recomputed with changedInstance, and the body may be skipped only when it reads unchanged,
     * that is i4 and 3 equal to 2.
     */
    fun dialogHost(a: DialogNavigator, dVar: UiComposer, i: Int) {
        dVar.startRestartGroup(294589392)
        val i4 = (if (dVar.changedInstance(a)) 4 else 2) or i
        if (dVar.shouldExecute(i4 and 1, (i4 and 3) != 2)) {
            // Remembered values are cached per call site in this group, so the rememberedValue and
            // updateRememberedValue calls must keep the same order on every pass.
            val stateHolder = ComposeHosts.rememberStateHolder(dVar)
            val backStackState = androidx.compose.runtime.d.b(a.navigatorState().backStack, dVar)
            val collection = backStackState.value as Collection<*>
            val inspectionMode = dVar.consume(InspectionLocals.inspectionMode) as Boolean
            val changedStack = dVar.changed(collection)
            var remembered = dVar.rememberedValue()
            val empty = ComposerConstants.empty
            // The filtered entry list is rebuilt whenever the back-stack collection changes or on
            // first composition. Entries are kept only if their lifecycle has reached at least
            // STARTED, except in inspection mode, where every entry is kept.
            if (changedStack || remembered === empty) {
                val snapshotStateList2 = SnapshotStateList<Any?>()
                remembered = snapshotStateList2
                val arrayList = ArrayList<Any?>()
                for (next in collection) {
                    val backStackEntry = next as BackStackEntry
                    if (inspectionMode || backStackEntry.lifecycleRegistry.state.compareTo(LifecycleStage.STARTED) >= 0) {
                        arrayList.add(next)
                    }
                }
                snapshotStateList2.addAll(arrayList)
                dVar.updateRememberedValue(remembered)
            }
            val dialogEntries = remembered as SnapshotStateList<Any?>
            // Lifecycle effects are attached for the whole back stack, not just the filtered
            // entries, with the filtered list passed along.
            trackEntryLifecycles(dialogEntries, backStackState.value as Collection<*>, dVar, 0)
            val transitionsState = androidx.compose.runtime.d.b(a.navigatorState().transitionsInProgress, dVar)
            var k = dVar.rememberedValue()
            // This second list is created once and never rebuilt here; it is shared by each
            // dialog's content lambda and by the transition effect below.
            if (k === empty) {
                k = SnapshotStateList<Any?>()
                dVar.updateRememberedValue(k)
            }
            val snapshotStateList = k as SnapshotStateList<Any?>
            // The loop sits inside a replace group so the number of dialogs can change between
            // passes without shifting the remembered values that follow.
            dVar.startReplaceGroup(-367419233)
            val listIterator = dialogEntries.listIterator()
            while (true) {
                val stateIterator = listIterator as SnapshotListIterator
                if (!stateIterator.hasNext()) {
                    break
                }
                val backStackEntry2 = stateIterator.next() as BackStackEntry
                val destination = backStackEntry2.destination as DialogDestination
                val changedEntry = dVar.changedInstance(a) or dVar.changedInstance(backStackEntry2)
                var k2 = dVar.rememberedValue()
                // The dismiss action is rebuilt when either the navigator or this entry changes
                // instance, so a new entry gets its own action.
                if (changedEntry || k2 === empty) {
                    k2 = DismissLambda(22, a, backStackEntry2)
                    dVar.updateRememberedValue(k2)
                }
                // Each dialog receives its dismiss action, the destination's properties and a
                // content lambda, remembered under its own key, that captures the entry,
                // navigator, state holder, shared list and destination.
                ComposeHosts.showDialog(
                    k2 as Action,
                    destination.properties,
                    ComposeUtils.rememberLambda(
                        1129586364,
                        DialogContentLambda(backStackEntry2, a, stateHolder, snapshotStateList, destination, 0),
                        dVar,
                    ),
                    dVar,
                    384,
                )
            }
            dVar.end(false)
            val transitions = transitionsState.value as Set<*>
            val changedTransitions = dVar.changed(transitionsState) or dVar.changedInstance(a)
            var k3 = dVar.rememberedValue()
            // The transition effect is launched keyed on the in-progress transition set and the
            // shared list, so it restarts when either changes; its lambda is rebuilt when the
            // transitions state or the navigator changes.
            if (changedTransitions || k3 === empty) {
                k3 = TransitionEffect(transitionsState, a, snapshotStateList, null, 2)
                dVar.updateRememberedValue(k3)
            }
            ComposeOps.launchedEffect(transitions, snapshotStateList, k3 as Function2<*, *, *>, dVar)
        } else {
            dVar.skipToGroupEnd()
        }
        val q03 = dVar.endRestartGroup()
        if (q03 != null) {
            q03.updateBlock = DialogHostRestart(a, i, 11)
        }
    }

    /**
     * Draws the single letter s inside an avatar of size f: s has slot 6 (changed 4, unchanged 2)
     * and f slot 0x30 (32 or 16), and the body may be skipped when both read unchanged, giving 18.
     */
    fun avatarLetter(s: String, f: Float, dVar: UiComposer, i: Int) {
        dVar.startRestartGroup(1847832641)
        var i4 =
            if ((i and 6) == 0) {
                i or (if (dVar.changed(s)) 4 else 2)
            } else {
                i
            }
        if ((i and 0x30) == 0) {
            i4 = i4 or (if (dVar.changedFloat(f)) 32 else 16)
        }
        if (dVar.shouldExecute(i4 and 1, (i4 and 0x13) != 18)) {
            // The letter takes 42% of the avatar size
            val fontSize = (dVar.consume(CompositionLocals.density) as DensityScale).toSp(0.42f * f)
            val themeLocal = ThemeLocals.theme
            val baseStyle = (dVar.consume(themeLocal) as AppTheme).typography.titleStyle
            // With f = 40 the size handed to toSp is 0.42 × 40 = 16.8 before density conversion.
            ComposeOps.checkTextUnit(fontSize)
            // The line height is 1.1 times the font size and carries fontSize's bits under
            // 0xff00000000L, keeping the same unit; a font size of 16 gives 17.6. All other style
            // fields come from the theme's title style.
            val style =
                TextStyleSpec.copyOf(
                    baseStyle,
                    0L,
                    fontSize,
                    null,
                    null,
                    0L,
                    ComposeOps.textUnitOf(TextUnitMath.rawValue(fontSize) * 1.1f, 0xff00000000L and fontSize),
                    null,
                    16646141,
                )
            val weight = WeightSpec.letterWeight
            val colors = (dVar.consume(themeLocal) as AppTheme).colors
            val defaultColors = ColorDefaults.defaults
            // The letter uses the theme's onPrimary color, which avatar pairs with a primary
            // background; s's change bits (i4 and 0xe) are forwarded to the text call.
            TextComponents.text(
                s,
                null,
                colors.onPrimary,
                null,
                0L,
                null,
                weight,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                style,
                dVar,
                (i4 and 0xe) or 0x180000,
                0,
                131002,
            )
        } else {
            dVar.skipToGroupEnd()
        }
        val q02 = dVar.endRestartGroup()
        if (q02 != null) {
            q02.updateBlock = AvatarLetterRestart(s, f, i)
        }
    }

    /**
     * Builds a JsonInstance starting from every setting of JsonFormat.defaultFormat, lets b change
     * the builder, then validates the indent. Without pretty printing the indent must stay the
     * four-space default; with pretty printing it may contain only spaces, tabs, carriage returns
     * and newlines, so a tab passes and two dashes fail. A failed check is reported and gives
     * null.
     */
    fun buildJson(b: Block): JsonInstance? {
        val h = JsonFormat.defaultFormat
        val v0 = JsonBuilder()
        val cVar = h.settings
        v0.encodeDefaults = cVar.encodeDefaults
        v0.ignoreUnknownKeys = cVar.ignoreUnknownKeys
        v0.isLenient = cVar.isLenient
        v0.allowStructuredMapKeys = cVar.allowStructuredMapKeys
        v0.prettyPrint = cVar.prettyPrint
        v0.prettyPrintIndent = cVar.prettyPrintIndent
        v0.coerceInputValues = cVar.coerceInputValues
        v0.useArrayPolymorphism = cVar.useArrayPolymorphism
        v0.classDiscriminator = cVar.classDiscriminator
        v0.allowSpecialFloatingPointValues = cVar.allowSpecialFloatingPointValues
        v0.explicitNulls = cVar.explicitNulls
        // The serializers module is copied separately from the settings, and requireNonNull below
        // throws NullPointerException if b sets it to null.
        v0.serializersModule = h.module
        v0.useAlternativeNames = cVar.useAlternativeNames
        // b runs only after every default is copied, so it sees and may override each one.
        b.invoke(v0)
        val indent = v0.prettyPrintIndent
        if (!v0.prettyPrint) {
            if (!CommonOps.areEqual(indent, "    ")) {
                ArgumentErrors.fail("Indent should not be specified when default printing mode is used")
                return null
            }
        } else if (!CommonOps.areEqual(indent, "    ")) {
            for (i in 0 until indent.length) {
                val charAt = indent[i]
                if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
                    InputErrors.fail(
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                            .plus(indent),
                    )
                    return null
                }
            }
        }
        // Arguments are positional, so this order must follow the JsonSettings constructor, which
        // differs from the order the builder fields were copied in.
        val settings =
            JsonSettings(
                v0.encodeDefaults,
                v0.isLenient,
                v0.allowStructuredMapKeys,
                v0.explicitNulls,
                v0.prettyPrint,
                v0.ignoreUnknownKeys,
                v0.prettyPrintIndent,
                v0.coerceInputValues,
                v0.useArrayPolymorphism,
                v0.allowSpecialFloatingPointValues,
                v0.classDiscriminator,
                v0.useAlternativeNames,
            )
        val oVar = Objects.requireNonNull(v0.serializersModule)
        val naVar = JsonInstance(settings, oVar)
        oVar.equals(UiResources.emptyModule)
        return naVar
    }

    /**
     * Shows the page aj as a lazy column. aj and f always get fresh change bits (4 or 2, 32 or
     * 16); b uses slot 0x180 (256 or 128) only when the caller left it empty. No bits are computed
     * for bi, so the 1024 inside 1170 = 2 + 16 + 128 + 1024 must come from i for the body to be
     * skippable.
     */
    fun modList(aj: ModPage, f: Float, b: Block, bi: Modifier, dVar: UiComposer, i: Int) {
        dVar.startRestartGroup(1054596631)
        var i4 = (if (dVar.changed(aj)) 4 else 2) or i or (if (dVar.changedFloat(f)) 32 else 16)
        if ((i and 0x180) == 0) {
            i4 = i4 or (if (dVar.changedInstance(b)) 256 else 128)
        }
        if (dVar.shouldExecute(i4 and 1, (i4 and 0x493) != 1170)) {
            val q = ListStates.remember(dVar)
            ScreenEffects.persistScroll("mods_scroll", q, dVar, 6)
            var k1 = dVar.rememberedValue()
            val empty = ComposerConstants.empty
            // The derived scroll state is created once from the list state q and never rebuilt.
            if (k1 === empty) {
                k1 = androidx.compose.runtime.d.d(ScrollDerivation(q, 6))
                dVar.updateRememberedValue(k1)
            }
            // hasMore keys the load-more effect: with 20 of 45 loaded it is true; when loaded
            // reaches 45 it turns false and the effect restarts.
            val hasMore = aj.loaded < aj.total
            val callbackFlag = i4 and 0x380
            // callbackFlag equals 256 only when b's slot reads changed, which is when
            // LoadMoreEffect must be rebuilt to call the new b.
            val z3 = callbackFlag == 256
            var k2 = dVar.rememberedValue()
            if (z3 || k2 === empty) {
                k2 = LoadMoreEffect(k1, b, null, 1)
                dVar.updateRememberedValue(k2)
            }
            ComposeOps.launchedEffect(q, hasMore, k2 as Function2<*, *, *>, dVar)
            val insetViews: WeakHashMap<*, *> = InsetsHolder.viewMap
            // Leaves room below the list for the navigation bar and the bottom tab bar
            val dp2 =
                LayoutOps.paddingOf(
                    0.0f,
                    8.0f + f,
                    0.0f,
                    ComposeUtils.asPadding(IndexedLambda.currentInsets(dVar).navigationBars, dVar).bottom() + 88.0f,
                    5,
                )
            // The top padding above is 8 + f, so f = 56 gives 64; this spacing puts 12 between
            // items.
            val lt4 = Spacing(12.0f, true, AlignmentLambda(7))
            // Item content is rebuilt when aj's slot reads changed (i4 and 0xe equals 4) or b
            // changed, since ModItemsContent captures both.
            val z4 = ((i4 and 0xe) == 4) or (callbackFlag == 256)
            var k3 = dVar.rememberedValue()
            if (z4 || k3 === empty) {
                k3 = ModItemsContent(6, aj, b)
                dVar.updateRememberedValue(k3)
            }
            LazyLists.column(
                bi,
                q,
                dp2,
                lt4,
                null,
                null,
                false,
                null,
                k3 as Block,
                dVar,
                24582,
                488,
            )
        } else {
            dVar.skipToGroupEnd()
        }
        val q2 = dVar.endRestartGroup()
        if (q2 != null) {
            q2.updateBlock = ModListRestart(aj, f, b, bi, i, 1)
        }
    }

    /**
     * Attaches a disposable effect to each back-stack entry's lifecycle registry. The effect is
     * rebuilt when inspection mode, the list instance or the entry changes; it receives list,
     * which dialogHost passes as its filtered entries, and the inspection flag.
     */
    fun trackEntryLifecycles(list: List<*>, collection: Collection<*>, dVar: UiComposer, i: Int) {
        dVar.startRestartGroup(1537894851)
        // list has slot 6 and collection slot 0x30; both are always recomputed with
        // changedInstance, so any bits from i in those slots are combined with the fresh ones.
        val i4 = (if (dVar.changedInstance(list)) 4 else 2) or i or (if (dVar.changedInstance(collection)) 32 else 16)
        if (dVar.shouldExecute(i4 and 1, (i4 and 0x13) != 18)) {
            val z = dVar.consume(InspectionLocals.inspectionMode) as Boolean
            for (backStackEntry in collection as Collection<BackStackEntry>) {
                val lVar2 = backStackEntry.lifecycleRegistry
                val z5 = dVar.changedBoolean(z) or dVar.changedInstance(list) or dVar.changedInstance(backStackEntry)
                var k2 = dVar.rememberedValue()
                if (z5 || k2 === ComposerConstants.empty) {
                    k2 = EntryLifecycleEffect(backStackEntry, list, z)
                    dVar.updateRememberedValue(k2)
                }
                ComposeOps.disposableEffect(lVar2, k2 as Block, dVar)
            }
        } else {
            dVar.skipToGroupEnd()
        }
        val q02 = dVar.endRestartGroup()
        if (q02 != null) {
            q02.updateBlock = EffectsRestart(list, collection, i, 12)
        }
    }

    /**
     * Hosts the games screen: creates or fetches five view models, keeps tab, selection and
     * page-dialog state, wires back and resume handling, and lays out tabbed content under a top
     * bar with account, badge, favorites and search controls, plus a bottom tab bar. Each of the
     * nine arguments before dVar owns a three-bit slot in i2, starting at mask 6 for b and moving
     * up three bits per argument.
     */
    fun gamesScreen(
        b: Block,
        onAccountClick: Action,
        onLoginRequired: Action,
        onSearchClick: Action,
        onFavoritesClick: Action,
        onBadgeClick: Action,
        onListAction: Action,
        onDetailsAction: Action,
        onInstallAction: Action,
        dVar: UiComposer,
        i: Int,
    ) {
        dVar.startRestartGroup(670277303)
        // Every slot is always recomputed and combined with i. All nine unchanged gives 2 + 16 +
        // 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432 = 38347922, the value compared
        // under mask 0x2492493 below.
        val i2 =
            i or (if (dVar.changedInstance(b)) 4 else 2) or (if (dVar.changedInstance(onAccountClick)) 32 else 16) or
                (if (dVar.changedInstance(onLoginRequired)) 256 else 128) or
                (if (dVar.changedInstance(onSearchClick)) 2048 else 1024) or
                (if (dVar.changedInstance(onFavoritesClick)) 16384 else 8192) or
                (if (dVar.changedInstance(onBadgeClick)) 131072 else 65536) or
                (if (dVar.changedInstance(onListAction)) 1048576 else 524288) or
                (if (dVar.changedInstance(onDetailsAction)) 8388608 else 4194304) or
                (if (dVar.changedInstance(onInstallAction)) 67108864 else 33554432)
        if (dVar.shouldExecute(i2 and 1, (i2 and 0x2492493) != 38347922)) {
            // context2 and activity come from composition locals; activity may be null, which
            // later leaves the install helper null.
            val context2 = dVar.consume(AndroidLocals.context) as Context
            val activity = dVar.consume(ActivityLocals.activity) as Activity?
            var k1 = dVar.rememberedValue()
            val empty = ComposerConstants.empty
            // The application is resolved on first composition and the remembered instance is
            // reused on later passes.
            if (k1 === empty) {
                val applicationContext = context2.applicationContext
                // Throws ClassCastException if the application context is not ValroNorApplication.
                k1 = applicationContext as ValroNorApplication
                dVar.updateRememberedValue(k1)
            }
            val valroNorApplication = k1 as ValroNorApplication
            val resources = context2.resources
            var k2 = dVar.rememberedValue()
            if (k2 === empty) {
                k2 = ComposeOps.rememberScope(dVar)
                dVar.updateRememberedValue(k2)
            }
            // The coroutine scope is remembered once and shared by the install helper, the account
            // action and the favorites action.
            var scope = k2 as ScreenScope
            val fallbackTransition = TransitionDefaults.fallback
            val themeLocal = ThemeLocals.theme
            val motion = (dVar.consume(themeLocal) as AppTheme).motion
            val changedMotion = dVar.changed(motion)
            var k3 = dVar.rememberedValue()
            // The three transition specs are rebuilt only when the theme's motion object changes.
            if (changedMotion || k3 === empty) {
                k3 = TransitionSpecs(motion.primarySpec(), motion.primarySpec(), motion.secondarySpec())
                dVar.updateRememberedValue(k3)
            }
            val transitionSpecs = k3 as TransitionSpecs
            val defaultSpecs = TransitionDefaults.remember(dVar)

            var k4 = dVar.rememberedValue()
            // Each view-model factory below is built once and remembered, so its providers,
            // including the container and resources captured here, are those of the first
            // composition.
            if (k4 === empty) {
                val modelClass = ProfileViewModel::class.java
                val container = valroNorApplication.container()
                val marker = MarkerLambda(24)
                val lambda8 = IndexedLambda(8)
                val factoryLambda = FactoryLambda(2)
                val factoryProvider = SingleProvider(factoryLambda, 8)
                val pairProvider = PairProvider(marker, factoryProvider, 4)
                val repositoryProvider = SingleProvider(pairProvider, 3)
                val composedProvider = ComposedProvider(lambda8, factoryProvider, 3)
                val cachedProvider = CachedProvider(composedProvider, 1)
                val containerProvider = InstanceProvider.of(container)
                val resourcesProvider = InstanceProvider.of(resources)
                val initializer = ViewModelInitializer(repositoryProvider, cachedProvider, containerProvider, resourcesProvider, 0)
                k4 = ScreenViewModelFactory(FactoryInitializers.entry(modelClass, initializer))
                dVar.updateRememberedValue(k4)
            }
            val profileFactory = k4 as ScreenViewModelFactory
            val owner1 = OwnerLocals.current(dVar)
            // A missing ViewModelStoreOwner is reported through StateErrors.fail and the method
            // then returns, leaving the rest of the screen uncomposed; the same check repeats for
            // each of the five view models.
            if (owner1 == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            // Default creation extras come from the same owner used for the lookup.
            val extras1 = ExtrasFactory.defaultExtras(owner1)
            val profileViewModel =
                ViewModelLookup.get(ClassRefs.of(ProfileViewModel::class.java), owner1, profileFactory, extras1, dVar) as ProfileViewModel

            var k5 = dVar.rememberedValue()
            if (k5 === empty) {
                // The games path string is read from resources when the factory is first built, so
                // later resource changes do not reach this factory.
                val gamesPath = resources.getString(string.getGames)
                val modelClass = GamesViewModel::class.java
                val container = valroNorApplication.container()
                val factoryLambda = FactoryLambda(2)
                val lambda8 = IndexedLambda(8)
                val noArgLambda = NoArgLambda()
                val pathProvider = InstanceProvider.of(gamesPath)
                val factoryProvider = SingleProvider(factoryLambda, 8)
                val pairProvider = PairProvider(noArgLambda, factoryProvider, 3)
                val repositoryProvider = SingleProvider(pairProvider, 2)
                val composedProvider = ComposedProvider(lambda8, factoryProvider, 3)
                val cachedProvider = CachedProvider(composedProvider, 1)
                val containerProvider = InstanceProvider.of(container)
                val initializer = ModelInitializer(pathProvider, repositoryProvider, cachedProvider, containerProvider)
                k5 = ScreenViewModelFactory(FactoryInitializers.entry(modelClass, initializer))
                dVar.updateRememberedValue(k5)
            }
            val gamesFactory = k5 as ScreenViewModelFactory
            val owner2 = OwnerLocals.current(dVar)
            if (owner2 == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val extras2 = ExtrasFactory.defaultExtras(owner2)
            val gamesViewModel =
                ViewModelLookup.get(ClassRefs.of(GamesViewModel::class.java), owner2, gamesFactory, extras2, dVar) as GamesViewModel

            var k7 = dVar.rememberedValue()
            if (k7 === empty) {
                val modelClass = SyncViewModel::class.java
                val container = valroNorApplication.container()
                val noArgLambda = NoArgLambda()
                val lambda8 = IndexedLambda(8)
                val factoryLambda = FactoryLambda(2)
                val containerProvider = InstanceProvider.of(container)
                val factoryProvider = SingleProvider(factoryLambda, 8)
                val pairProvider = PairProvider(noArgLambda, factoryProvider, 7)
                val firstProvider = SingleProvider(pairProvider, 7)
                val secondProvider = SingleProvider(pairProvider, 6)
                val composedProvider = ComposedProvider(lambda8, factoryProvider, 3)
                val cachedProvider = CachedProvider(composedProvider, 1)
                val initializer = ModelInitializer(containerProvider, firstProvider, secondProvider, cachedProvider, 1)
                k7 = ScreenViewModelFactory(FactoryInitializers.entry(modelClass, initializer))
                dVar.updateRememberedValue(k7)
            }
            val syncFactory = k7 as ScreenViewModelFactory
            val owner3 = OwnerLocals.current(dVar)
            if (owner3 == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val extras3 = ExtrasFactory.defaultExtras(owner3)
            val syncViewModel =
                ViewModelLookup.get(ClassRefs.of(SyncViewModel::class.java), owner3, syncFactory, extras3, dVar) as SyncViewModel

            var k9 = dVar.rememberedValue()
            if (k9 === empty) {
                val modelClass = ModsViewModel::class.java
                val container = valroNorApplication.container()
                val resourcesProvider = InstanceProvider.of(resources)
                val applicationProvider = InstanceProvider.of(valroNorApplication)
                val appLambda = AppProviderLambda(applicationProvider, 1)
                val containerProvider = InstanceProvider.of(container)
                val initializer = ModelInitializer(resourcesProvider, applicationProvider, appLambda, containerProvider, 2)
                val factory = ScreenViewModelFactory(FactoryInitializers.entry(modelClass, initializer))
                dVar.updateRememberedValue(factory)
                k9 = factory
            }
            val modsFactory = k9 as ScreenViewModelFactory
            val owner4 = OwnerLocals.current(dVar)
            if (owner4 == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val extras4 = ExtrasFactory.defaultExtras(owner4)
            val modsViewModel =
                ViewModelLookup.get(ClassRefs.of(ModsViewModel::class.java), owner4, modsFactory, extras4, dVar) as ModsViewModel

            var k10 = dVar.rememberedValue()
            if (k10 === empty) {
                val modelClass = ModPageViewModel::class.java
                val container = valroNorApplication.container()
                val lambda1 = IndexedLambda(1)
                val lambda8 = IndexedLambda(8)
                val factoryLambda = FactoryLambda(2)
                val factoryProvider = SingleProvider(factoryLambda, 8)
                val pairProvider = PairProvider(lambda1, factoryProvider, 10)
                val repositoryProvider = SingleProvider(pairProvider, 5)
                val containerProvider = InstanceProvider.of(container)
                val composedProvider = ComposedProvider(lambda8, factoryProvider, 3)
                val cachedProvider = CachedProvider(composedProvider, 1)
                val resourcesProvider = InstanceProvider.of(resources)
                val initializer = ViewModelInitializer(repositoryProvider, containerProvider, cachedProvider, resourcesProvider, 1)
                val factory = ScreenViewModelFactory(FactoryInitializers.entry(modelClass, initializer))
                dVar.updateRememberedValue(factory)
                k10 = factory
            }
            val pageFactory = k10 as ScreenViewModelFactory
            val owner5 = OwnerLocals.current(dVar)
            if (owner5 == null) {
                StateErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val extras5 = ExtrasFactory.defaultExtras(owner5)
            val pageViewModel =
                ViewModelLookup.get(ClassRefs.of(ModPageViewModel::class.java), owner5, pageFactory, extras5, dVar) as ModPageViewModel

            // Tab, selected item and page-dialog visibility are kept through
            // LazyLists.rememberSaved with their own saver lambdas, each saver remembered once so
            // the same instance is passed on every pass.
            var saver1 = dVar.rememberedValue()
            if (saver1 === empty) {
                saver1 = SaverLambda(9)
                dVar.updateRememberedValue(saver1)
            }
            val tabState = LazyLists.rememberSaved(arrayOfNulls<Any>(0), saver1 as Action, dVar, 48) as TabState
            var saver2 = dVar.rememberedValue()
            if (saver2 === empty) {
                saver2 = SaverLambda(10)
                dVar.updateRememberedValue(saver2)
            }
            val selectedItem = LazyLists.rememberSaved(arrayOfNulls<Any>(0), saver2 as Action, dVar, 48) as MutableValue
            var saver3 = dVar.rememberedValue()
            if (saver3 === empty) {
                saver3 = SaverLambda(11)
                dVar.updateRememberedValue(saver3)
            }
            val pageDialogVisible = LazyLists.rememberSaved(arrayOfNulls<Any>(0), saver3 as Action, dVar, 48) as MutableValue
            var k11 = dVar.rememberedValue()
            if (k11 === empty) {
                // The transition holder is seeded once with the selected item at first
                // composition; afterwards TransitionSyncEffect, launched keyed on the selection
                // and the running flag, keeps it in step.
                k11 = TransitionStateHolder(selectedItem.value as Int?)
                dVar.updateRememberedValue(k11)
            }
            val transitionState = k11 as TransitionStateHolder
            val tabTransition = Transitions.remember(transitionState, "GamesTabTransition", dVar, 56)
            var k12 = dVar.rememberedValue()
            if (k12 === empty) {
                k12 = androidx.compose.runtime.d.j(java.lang.Boolean.FALSE)
                dVar.updateRememberedValue(k12)
            }
            val transitionRunning = k12 as MutableValue
            val value = selectedItem.value as Int?
            val value2 = transitionRunning.value as Boolean
            val z8 = dVar.changedInstance(transitionState) or dVar.changed(selectedItem)
            var k13 = dVar.rememberedValue()
            if (z8 || k13 === empty) {
                k13 = TransitionSyncEffect(transitionState, selectedItem, transitionRunning, null, 15)
                dVar.updateRememberedValue(k13)
            }
            ComposeOps.launchedEffect(value, value2, k13 as Function2<*, *, *>, dVar)
            // Back is intercepted only on tab 1 with an item selected; TransitionResetEffect then
            // handles it, working on the running flag, holder and selection.
            val z9 = tabState.currentTab() == 1 && (selectedItem.value as Int?) != null
            val z10 = dVar.changedInstance(transitionState) or dVar.changed(selectedItem)
            var k14 = dVar.rememberedValue()
            if (z10 || k14 === empty) {
                k14 = TransitionResetEffect(transitionRunning, transitionState, selectedItem, null, 22)
                dVar.updateRememberedValue(k14)
            }
            BackHandlers.handleBack(z9, k14 as Function2<*, *, *>, dVar, 0)
            // refreshAction is a click action over the sync view model and context, rebuilt when
            // either changes; the resume action and tab selection both reuse it.
            val z12 = dVar.changedInstance(syncViewModel) or dVar.changedInstance(context2)
            var k15 = dVar.rememberedValue()
            if (z12 || k15 === empty) {
                k15 = ClickAction(25, syncViewModel, context2)
                dVar.updateRememberedValue(k15)
            }
            val refreshAction = k15 as Action
            // Each ON_RESUME runs ResumeAction with the sync view model, refreshAction and tab
            // state; the action is rebuilt when any of those changes.
            val resumeEvent = LifecycleEvent.ON_RESUME
            val z14 = dVar.changedInstance(syncViewModel) or dVar.changed(tabState) or dVar.changed(refreshAction)
            var k16 = dVar.rememberedValue()
            if (z14 || k16 === empty) {
                k16 = ResumeAction(syncViewModel, refreshAction, tabState, 25)
                dVar.updateRememberedValue(k16)
            }
            ScreenEffects.onLifecycleEvent(resumeEvent, null, k16 as Action, dVar, 6)
            val z15 = dVar.changed(modsViewModel) or dVar.changed(activity)
            var k17 = dVar.rememberedValue()
            if (z15 || k17 === empty) {
                // InstallHelper needs an activity, so without one null is remembered and passed
                // on; it is rebuilt when the mods view model or the activity changes.
                val helper =
                    if (activity != null) {
                        InstallHelper(
                            activity,
                            modsViewModel,
                            valroNorApplication.container(),
                            valroNorApplication.storage,
                            scope,
                            onInstallAction,
                        )
                    } else {
                        null
                    }
                dVar.updateRememberedValue(helper)
                k17 = helper
            }
            val installHelper = k17 as InstallHelper?
            val z16 = dVar.changedInstance(scope) or dVar.changedInstance(valroNorApplication) or ((i2 and 0x70) == 32)
            val loginFlag = i2 and 0x380
            val z17 = z16 or (loginFlag == 256)
            var k18 = dVar.rememberedValue()
            if (z17 || k18 === empty) {
                k18 = AccountAction(scope, valroNorApplication, onAccountClick, onLoginRequired, 9)
                dVar.updateRememberedValue(k18)
            }
            val accountAction = k18 as Action
            val licenseTitle = UiResources.stringResource(string.licenseTitle, dVar)
            // The license action is rebuilt when the activity or the localized title changes.
            val z19 = dVar.changedInstance(activity) or dVar.changed(licenseTitle)
            var k19 = dVar.rememberedValue()
            if (z19 || k19 === empty) {
                k19 = ClickAction(24, activity, licenseTitle)
                dVar.updateRememberedValue(k19)
            }
            val licenseAction = k19 as Action
            val noAccountMessage = UiResources.stringResource(string.noAccountFavorites, dVar)
            // (i2 and 0xe000) == 16384 is onFavoritesClick's changed bit; the favorites action
            // also captures the no-account message, so it is rebuilt when that string changes.
            val z21 =
                dVar.changedInstance(scope) or dVar.changedInstance(valroNorApplication) or ((i2 and 0xe000) == 16384) or
                    dVar.changedInstance(context2) or dVar.changed(noAccountMessage) or (loginFlag == 256)
            var k20 = dVar.rememberedValue()
            if (z21 || k20 === empty) {
                k20 = FavoritesAction(scope, valroNorApplication, onFavoritesClick, context2, noAccountMessage, onLoginRequired)
                dVar.updateRememberedValue(k20)
            }
            val favoritesAction = k20 as Action
            val density = dVar.consume(CompositionLocals.density) as DensityScale
            var k21 = dVar.rememberedValue()
            if (k21 === empty) {
                // The top bar height starts at 0 and is written by the measure callback further
                // down; until the bar row is measured, the spacer and tab content read 0.
                k21 = androidx.compose.runtime.d.j(DpValue(0.0f))
                dVar.updateRememberedValue(k21)
            }
            val topBarHeightState = k21 as MutableValue
            // Profile flows are collected as composition state, so new notification, nickname or
            // avatar values recompose this screen.
            val notificationsState = androidx.compose.runtime.d.b(profileViewModel.hasNotifications, dVar)
            val nicknameState = androidx.compose.runtime.d.b(profileViewModel.nickname, dVar)
            val avatarUrlState = androidx.compose.runtime.d.b(profileViewModel.avatarUrl, dVar)
            val fillMaxSize = Sizes.fillMaxSize
            val boxPolicy = BoxLayouts.policy(Alignments.top, false)
            val keyHash = java.lang.Long.hashCode(dVar.compoundKeyHash)
            val localMap = dVar.currentLocalMap()
            val boxModifier = Modifiers.materialize(dVar, fillMaxSize)
            // Emits the full-size Box node: a new node is created while inserting, otherwise the
            // existing one is reused, then its measure policy, local map and key hash are set,
            // reconcile runs, and the modifier is set last; dVar.end(true) at the end of the body
            // closes it.
            dVar.startReusableNode()
            val nodeConstructor = NodeFactories.constructor
            if (dVar.inserting) {
                dVar.createNode(nodeConstructor)
            } else {
                dVar.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            LayoutOps.setNode(dVar, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            LayoutOps.setNode(dVar, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            LayoutOps.setNode(dVar, keyHash, setKeyHash)
            LayoutOps.reconcile(dVar)
            val setModifier = NodeSetters.setModifier
            LayoutOps.setNode(dVar, boxModifier, setModifier)
            // The animated content is keyed on the tab read here; the same tab state is read again
            // for the bottom bar.
            val currentTab = tabState.currentTab()
            val changedSpecs = dVar.changed(transitionSpecs)
            var k22 = dVar.rememberedValue()
            if (changedSpecs || k22 === empty) {
                k22 = TransitionSpecLambda(transitionSpecs, 2)
                dVar.updateRememberedValue(k22)
            }
            // Tab content switches with an animation keyed on the current tab; TabContent captures
            // the view models, callbacks and shared state, and its lambda is remembered under its
            // own key.
            LazyLists.animatedContent(
                currentTab,
                fillMaxSize,
                k22 as Block,
                null,
                "TabTransition",
                null,
                ComposeUtils.rememberLambda(
                    -779608825,
                    TabContent(
                        transitionSpecs,
                        profileViewModel,
                        b,
                        onAccountClick,
                        onFavoritesClick,
                        onSearchClick,
                        onLoginRequired,
                        onBadgeClick,
                        tabTransition,
                        defaultSpecs,
                        syncViewModel,
                        modsViewModel,
                        onListAction,
                        onDetailsAction,
                        onInstallAction,
                        context2,
                        licenseAction,
                        installHelper,
                        topBarHeightState,
                        nicknameState,
                        transitionRunning,
                        pageViewModel,
                        pageDialogVisible,
                        gamesViewModel,
                        selectedItem,
                    ),
                    dVar,
                ),
                dVar,
                1597488,
            )
            // The spacer's height comes from topBarHeightState, which the measure callback below
            // keeps current.
            UiHelpers.topSpacer(topBarHeight(topBarHeightState), 0, 2, dVar, null)
            val fullWidth = Sizes.fillMaxWidth(ModifierRoot.instance, 1.0f)
            val changedDensity = dVar.changed(density)
            var k23 = dVar.rememberedValue()
            if (changedDensity || k23 === empty) {
                // The measure callback is rebuilt with the new density when density changes and
                // writes into topBarHeightState.
                k23 = HeightMeasureLambda(density, topBarHeightState, 10)
                dVar.updateRememberedValue(k23)
            }
            val measured = TopBarParts.onMeasured(fullWidth, k23 as Block)
            val insetViews: WeakHashMap<*, *> = InsetsHolder.viewMap
            // The row is padded by the status-bar insets first, then by 16 and 8.
            val rowModifier =
                LayoutOps.paddingSymmetric(
                    InsetModifiers.insetsPadding(measured, IndexedLambda.currentInsets(dVar).statusBars),
                    16.0f,
                    8.0f,
                )
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowLayouts.policy(Arrangements.start, centerVertically, dVar, 48)
            val rowKeyHash = java.lang.Long.hashCode(dVar.compoundKeyHash)
            val rowLocalMap = dVar.currentLocalMap()
            val rowNodeModifier = Modifiers.materialize(dVar, rowModifier)
            // Row node emission mirrors the Box above, except that the key hash goes through
            // NodeUpdates.updateKeyHash instead of setNode; dVar.end(true) after the action
            // buttons closes the row.
            dVar.startReusableNode()
            if (dVar.inserting) {
                dVar.createNode(nodeConstructor)
            } else {
                dVar.useNode()
            }
            LayoutOps.setNode(dVar, rowPolicy, setMeasurePolicy)
            LayoutOps.setNode(dVar, rowLocalMap, setLocalMap)
            NodeUpdates.updateKeyHash(rowKeyHash, dVar, setKeyHash, dVar)
            LayoutOps.setNode(dVar, rowNodeModifier, setModifier)
            // The account button receives the user icon, the account action and the current avatar
            // URL and nickname, both of which may be null.
            val userIcon = TopBarParts.painter(drawable.user_line, dVar, 0)
            val contentColor = ColorDefaults.contentColor((dVar.consume(themeLocal) as AppTheme).colors, dVar)
            val colors = (dVar.consume(themeLocal) as AppTheme).colors
            val iconTint = colors.iconTint
            val avatarUrl = avatarUrlState.value as String?
            val nickname = nicknameState.value as String?
            TopBarParts.accountButton(userIcon, accountAction, null, 0.0f, contentColor, iconTint, null, avatarUrl, nickname, dVar, 8, 76)
            val hasNotifications = notificationsState.value as Boolean
            // (i2 shr 12) and 0x70 moves onBadgeClick's slot from mask 0x70000 into the second
            // slot of weightedAction, so its changed bit 131072 becomes 32.
            LayoutOps.weightedAction((i2 shr 12) and 0x70, onBadgeClick, dVar, WeightModifier(1.0f, true), hasNotifications)
            // The flags pass onSearchClick's change bits under mask 0x1c00 in the same position
            // they hold in i2.
            TopBarParts.actionButtons(
                TopBarParts.painter(drawable.ic_heart_line, dVar, 0),
                favoritesAction,
                TopBarParts.painter(drawable.ic_search_line, dVar, 0),
                onSearchClick,
                null,
                0.0f,
                0L,
                0L,
                dVar,
                0x208 or (i2 and 0x1c00),
            )
            dVar.end(true)
            // Each branch opens its own replace group with a distinct key, so showing or hiding
            // the page dialog does not shift the groups around it.
            if (pageDialogVisible.value as Boolean) {
                dVar.startReplaceGroup(-410878040)
                // The current page is collected as state only while the dialog is visible, inside
                // this replace group.
                val currentPage = androidx.compose.runtime.d.b(pageViewModel.currentPage, dVar).value
                val page = currentPage as? ModPage
                val pageNumber: Int? = page?.pageNumber
                // When the current page is null or not a ModPage, the dialog starts at page 1.
                val n3 = pageNumber ?: 1
                val z24 = dVar.changed(pageDialogVisible) or dVar.changedInstance(pageViewModel)
                var k24 = dVar.rememberedValue()
                if (z24 || k24 === empty) {
                    // Page selection goes through DialogDismissLambda with the page view model and
                    // visibility state; the other action given to pageDialog, StateToggle, works
                    // on the visibility state alone.
                    k24 = DialogDismissLambda(pageViewModel, pageDialogVisible, 1)
                    dVar.updateRememberedValue(k24)
                }
                val onPageSelected = k24 as Block
                val z25 = dVar.changed(pageDialogVisible)
                var k25 = dVar.rememberedValue()
                if (z25 || k25 === empty) {
                    k25 = StateToggle(pageDialogVisible, 12)
                    dVar.updateRememberedValue(k25)
                }
                BackHandlers.pageDialog(n3, onPageSelected, k25 as Action, dVar, 0)
                dVar.end(false)
            } else {
                dVar.startReplaceGroup(-410388891)
                dVar.end(false)
            }
            val selectedTab = tabState.currentTab()
            val z26 = dVar.changed(tabState) or dVar.changed(refreshAction)
            var k26 = dVar.rememberedValue()
            if (z26 || k26 === empty) {
                // Tab selection goes through TabSelectLambda, rebuilt when the tab state or
                // refreshAction changes.
                k26 = TabSelectLambda(refreshAction, tabState, 5)
                dVar.updateRememberedValue(k26)
            }
            BottomBars.tabBar(selectedTab, k26 as Block, dVar, 0)
            dVar.end(true)
        } else {
            dVar.skipToGroupEnd()
        }
        val q7 = dVar.endRestartGroup()
        if (q7 != null) {
            q7.updateBlock =
                GamesScreenRestart(
                    b,
                    onAccountClick,
                    onLoginRequired,
                    onSearchClick,
                    onFavoritesClick,
                    onBadgeClick,
                    onListAction,
                    onDetailsAction,
                    onInstallAction,
                    i,
                )
        }
    }

    /**
     * Reads the state's current value as a DpValue and returns its raw value; a state holding any
     * other type fails with ClassCastException.
     */
    fun topBarHeight(cr: MutableValue): Float {
        return (cr.value as DpValue).value
    }

    /**
     * Draws a circular avatar of size f with the uppercased first letter of s and, over it, the
     * image at s1 when one is given. Bits in i2 mark defaulted arguments: 4 for bi and 0x10 for z.
     * A defaulted slot is filled with 0x180 or 0x6000 and no change check is made for it; in the
     * body bi falls back to ModifierRoot.instance and z to null.
     */
    fun avatar(
        s: String,
        s1: String?,
        bi: Modifier?,
        f: Float,
        z: Action?,
        dVar: UiComposer,
        i: Int,
        i2: Int,
    ) {
        dVar.startRestartGroup(2015599302)
        // s and s1 always get fresh bits, 4 or 2 and 32 or 16.
        var i5 = (if (dVar.changed(s)) 4 else 2) or i or (if (dVar.changed(s1)) 32 else 16)
        val defaultModifier = i2 and 4
        var bi2: Modifier?
        if (defaultModifier != 0) {
            i5 = i5 or 0x180
            bi2 = bi
        } else if ((i and 0x180) == 0) {
            bi2 = bi
            i5 = i5 or (if (dVar.changed(bi)) 256 else 128)
        } else {
            bi2 = bi
        }
        if ((i and 0xc00) == 0) {
            i5 = i5 or (if (dVar.changedFloat(f)) 2048 else 1024)
        }
        val defaultClick = i2 and 0x10
        val i6: Int
        var c: Action?
        if (defaultClick != 0) {
            i6 = i5 or 0x6000
            c = z
        } else {
            c = z
            i6 = i5 or (if (dVar.changedInstance(z)) 16384 else 8192)
        }
        // All five slots unchanged gives 2 + 16 + 128 + 1024 + 8192 = 9362, the skip value under
        // mask 0x2493.
        if (dVar.shouldExecute(i6 and 1, (i6 and 0x2493) != 9362)) {
            val root = ModifierRoot.instance
            if (defaultModifier != 0) {
                bi2 = root
            }
            if (defaultClick != 0) {
                c = null
            }
            val first = TextOps.firstOrNull(s)
            // An empty s gives the placeholder "?"; otherwise "anna" becomes "A".
            val letter =
                if (first != null) {
                    Character.toUpperCase(first).toString()
                } else {
                    "?"
                }
            val clipped = ComposeOps.clip(Sizes.size(bi2, f), ShapeDefaults.circle)
            val colors = (dVar.consume(ThemeLocals.theme) as AppTheme).colors
            val defaultColors = ColorDefaults.defaults
            // The circle is clipped before the primary background is drawn, and the click handler
            // is added only when c is non-null, so a defaulted avatar is not clickable.
            val decorated =
                CommonOps.background(clipped, colors.primary, BasicShapes.rectangle).then(
                    if (c != null) ScreenEffects.clickable(root, false, null, null, c, 15) else root,
                )
            val policy = BoxLayouts.policy(Alignments.center, false)
            val keyHash = java.lang.Long.hashCode(dVar.compoundKeyHash)
            val localMap = dVar.currentLocalMap()
            val nodeModifier = Modifiers.materialize(dVar, decorated)
            dVar.startReusableNode()
            if (dVar.inserting) {
                dVar.createNode(NodeFactories.constructor)
            } else {
                dVar.useNode()
            }
            LayoutOps.setNode(dVar, policy, NodeSetters.setMeasurePolicy)
            LayoutOps.setNode(dVar, localMap, NodeSetters.setLocalMap)
            LayoutOps.setNode(dVar, keyHash, NodeSetters.setKeyHash)
            LayoutOps.reconcile(dVar)
            LayoutOps.setNode(dVar, nodeModifier, NodeSetters.setModifier)
            // (i6 shr 6) and 0x70 moves f's slot from mask 0xc00 into avatarLetter's second slot,
            // so 2048 becomes 32; the letter's own slot is left 0 because the letter is computed
            // here.
            avatarLetter(letter, f, dVar, (i6 shr 6) and 0x70)
            // Gravatar images are skipped; the letter placeholder stays visible instead
            if (s1 != null && !TextOps.isBlank(s1) && !TextOps.contains(s1, "gravatar.com", true)) {
                // A null or blank s1 also skips the image, and the domain match ignores case; the
                // image is emitted after the letter as a later child of the same box.
                dVar.startReplaceGroup(1177062888)
                val imageModifier = BoxScopes.instance.fillParent()
                var o = dVar.rememberedValue()
                if (o === ComposerConstants.empty) {
                    o = ImageStateLambda(12)
                    dVar.updateRememberedValue(o)
                }
                val onState = o as Block
                // The flags swap the first two slots to match the argument order s1, s: (i6 shr 3)
                // and 0xe moves s1's bits into the first slot (32 becomes 4) and (i6 shl 3) and
                // 0x70 moves s's bits into the second (4 becomes 32).
                RemoteImages.image(
                    s1,
                    s,
                    imageModifier,
                    null,
                    ImageScales.fill,
                    0.0f,
                    null,
                    null,
                    onState,
                    dVar,
                    ((i6 shr 3) and 0xe) or 0x30006000 or ((i6 shl 3) and 0x70),
                    488,
                )
                dVar.end(false)
            } else {
                dVar.startReplaceGroup(1177393782)
                dVar.end(false)
            }
            dVar.end(true)
        } else {
            dVar.skipToGroupEnd()
        }
        val q2 = dVar.endRestartGroup()
        if (q2 != null) {
            // The restart block stores bi2 and c after any defaulting, together with the original
            // i and i2.
            q2.updateBlock = AvatarRestart(s, s1, bi2, f, c, i, i2)
        }
    }

    /**
     * Reads the six session fields; a missing key, a value of the wrong type, or a version string
     * VersionParser cannot parse makes the whole result null, since every Throwable is caught.
     */
    fun parseSession(obj: JSONObject): SessionInfo? {
        try {
            val version =
                VersionParser.parse(obj.getString("ver"))
                    ?: throw IllegalArgumentException("Required value was null.")
            val scn = obj.getInt("scn")
            val fst = obj.getLong("fst")
            val lst = obj.getLong("lst")
            val csd = obj.getLong("csd")
            val lsd = obj.getLong("lsd")
            return SessionInfo(version, scn, fst, lst, csd, lsd)
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * Expects an int flag written before the object: 0 gives null without reading further, any
     * other value makes creator read the object from the parcel's current position.
     */
    fun readNullable(
        parcel: Parcel,
        creator: Parcelable.Creator<*>,
    ): Any? {
        return if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /**
     * Suspends until a pointer event in the Main pass has a type sharing a bit with 0x42 and every
     * change in it reports pressed, then returns the first change. Other events are read by the
     * loop and ignored; that return is the loop's only exit.
     */
    suspend fun awaitAllPressed(v: PointerScope): Any? {
        while (true) {
            val event = v.awaitEvent(PointerPass.Main) as PointerEvent
            val type = event.type
            val changes = event.changes
            if ((type and 0x42) != 0) {
                val size = (changes as Collection<*>).size
                var allPressed = true
                for (i in 0 until size) {
                    // One change that is not pressed rejects the whole event, and the loop waits
                    // for the next one.
                    if (!UiHelpers.isPressed(changes.get(i) as PointerChange)) {
                        allPressed = false
                        break
                    }
                }
                if (allPressed) {
                    return changes.get(0)
                }
            }
        }
    }

    /**
     * Attaches the saved-state controller stored on ih under the lifecycle tag, at most once;
     * nothing happens if there is no controller or it is already attached.
     */
    fun attachSavedState(
        ih: ViewModelRef,
        hl: StateRegistry,
        ln: LifecycleHost,
    ) {
        val controller = ih.getTag("androidx.lifecycle.savedstate.vm.tag") as SavedStateAttachment?
        if (controller != null && !controller.isAttached) {
            controller.attachTo(ln, hl)
            val currentState = ln.currentState
            // In a state other than INITIALIZED that comes before STARTED, the work is deferred to
            // a RecreateObserver on ln; in INITIALIZED, or STARTED and later,
            // hl.runOnNextRecreation() is called immediately.
            if (currentState != LifecycleStage.INITIALIZED && currentState.compareTo(LifecycleStage.STARTED) < 0) {
                ln.addObserver(RecreateObserver(ln, hl))
                return
            }
            hl.runOnNextRecreation()
        }
    }

    // Returns the index of l, or -(insertion point + 1) when absent
    fun binarySearch(
        ls: LongArray,
        l: Long,
    ): Int {
        // ls must be sorted ascending. For [2, 5, 9], searching 5 returns 1; searching 6 narrows
        // low to 2 and high to 1, then returns -(2 + 1) = -3. An empty array returns -1.
        var high = ls.size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows Int into a negative
            // value.
            val mid = (low + high) ushr 1
            val j = ls[mid]
            if (l > j) {
                low = mid + 1
                continue
            }
            if (l >= j) {
                return mid
            }
            high = mid - 1
        }
        // low is the insertion point when the loop ends; incrementing before negating keeps a miss
        // at index 0 distinct from a hit at 0, so searching 1 in [2, 5, 9] returns -1.
        low++
        return -low
    }

    /**
     * Returns bi with ni wrapped in a SuspendHandlerElement appended after its existing elements.
     */
    fun withSuspendHandler(
        bi: Modifier,
        ni: SuspendHandler,
    ): Modifier {
        return bi.then(SuspendHandlerElement(ni))
    }

    /**
     * Fails through ArgumentChecks.fail with no message when b1 is false; requireArgument below
     * does the same with message m through ArgumentErrors.
     */
    fun checkArgument(b1: Boolean) {
        if (!b1) {
            ArgumentChecks.fail()
        }
    }

    fun requireArgument(
        b1: Boolean,
        m: String,
    ) {
        if (!b1) {
            ArgumentErrors.fail(m)
        }
    }

    /**
     * Valid indices are 0 through size - 1, so a size of 0 or less rejects every index.
     */
    fun checkIndex(
        index: Int,
        size: Int,
    ) {
        if (index < 0 || index >= size) {
            Checks.failIndex()
        }
    }

    /**
     * Objects.requireNonNull throws NullPointerException for null, which Java callers can still
     * pass despite the non-null type.
     */
    fun ensureNotNull(value: Dependency) {
        Objects.requireNonNull(value)
    }

    /**
     * Returns 0 when perm is granted and its app op, if any, is allowed; -1 when the permission
     * itself is denied or no package can be found for this uid; and -2 when the permission is
     * granted but the app op is not allowed.
     */
    fun checkSelfPermission(
        context: Context,
        perm: String,
    ): Int {
        val myPid = android.os.Process.myPid()
        val myUid = android.os.Process.myUid()
        var packageName = context.packageName
        if (context.checkPermission(perm, myPid, myUid) != -1) {
            // Permissions without an app op are settled by the permission check alone and return
            // 0.
            val op = AppOpsManager.permissionToOp(perm)
            if (op != null) {
                if (packageName == null) {
                    // With no package name on the context, the first package registered for the
                    // uid is used.
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val myUid1 = android.os.Process.myUid()
                val packageName1 = context.packageName
                val mode: Int
                if (myUid1 == myUid && Objects.equals(packageName1, packageName)) {
                    // From API 29 the op is checked for the Binder calling uid with packageName
                    // and, only if that gives 0, again for this process's uid with the op package
                    // name; a missing AppOpsManager counts as 1, so the check cannot pass.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val systemService = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        var result =
                            if (systemService == null) {
                                1
                            } else {
                                systemService.checkOpNoThrow(op, callingUid, packageName)
                            }
                        if (result == 0) {
                            val opPackageName = ContextApis.opPackageName(context)
                            result = if (systemService != null) systemService.checkOpNoThrow(op, myUid, opPackageName) else 1
                        }
                        mode = result
                    } else {
                        // Below API 29 noteProxyOpNoThrow both checks and records the op for
                        // packageName; the !! fails with NullPointerException if AppOpsManager is
                        // unavailable.
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    // A package differing from this context's also goes through
                    // noteProxyOpNoThrow, whatever the API level.
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
                // Any mode other than 0 is treated as the app op being denied.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    /**
     * Fails with message m through StateErrors when m1 is false; the message comes first here,
     * unlike requireArgument.
     */
    fun requireState(
        m: String,
        m1: Boolean,
    ) {
        if (!m1) {
            StateErrors.fail(m)
        }
    }

    /**
     * checkState and checkNotNull fail through Checks.failState without a message; requireNotNull
     * adds message m through StateErrors.
     */
    fun checkState(booleanValue: Boolean) {
        if (!booleanValue) {
            Checks.failState()
        }
    }

    fun checkNotNull(o: Any?) {
        if (o == null) {
            Checks.failState()
        }
    }

    fun requireNotNull(
        o: Any?,
        m: String,
    ) {
        if (o == null) {
            StateErrors.fail(m)
        }
    }

    /**
     * Returns b limited to the range c to d, testing the lower bound first: clamp(-1, 0, 3) is 0
     * and clamp(5, 0, 3) is 3. NaN fails both comparisons and is returned unchanged; if c exceeds
     * d, values below c give c and all others give d.
     */
    fun clamp(
        b: Float,
        c: Float,
        d: Float,
    ): Float {
        return if (b < c) {
            c
        } else {
            if (b > d) {
                d
            } else {
                b
            }
        }
    }

    /**
     * Integer form of clamp with the same order of tests, so clampInt(7, 0, 5) is 5 and
     * clampInt(-2, 0, 5) is 0.
     */
    fun clampInt(i: Int, min: Int, max: Int): Int {
        return if (i < min) {
            min
        } else {
            if (i > max) max else i
        }
    }
}
