/*
 * A single class implements many unrelated callback interfaces, including window bounds, density,
 * random points, body and byte conversion, SSL socket adapters, identity equivalence,
 * space-between arrangement and dispatcher creation. The companion exposes instances tagged with
 * an integer type. Only toString and provide read that type, so apart from those two methods every
 * instance behaves the same, and the interface a caller uses decides what happens. The companion
 * also sends analytics events through reportEvent, which drops null-valued parameters before
 * calling AppMetrica. It validates native ad requests and queues a loader task, and runStoreCheck
 * runs a suspend block only after store checks pass.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import io.appmetrica.analytics.AppMetrica
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket

class AppHelper(val type: Int) : WindowBoundsCalculator, DensitySource, PointGenerator, BodyConverter,
    ByteArrayConverter, TimeMapper, SocketAdapterFactory, SocketMatcher, ValueProviderFactory, EquivalencePolicy,
    ValueResolver, DispatcherFactory, SpacingSource, HorizontalArrangement, VerticalArrangement, LifecycleHooks,
    ComponentHooks {
    /**
     * Identity mapping: the input comes back unchanged, so 1500 maps to 1500.
     */
    override fun transform(l: Long): Long {
        return l
    }

    /**
     * First reads the hidden windowConfiguration through reflection, falling back to the display
     * rect size if that fails. Outside multi-window mode it then widens the rect over the
     * navigation bar and the cutout insets so that it can reach the real display size.
     */
    override fun computeWindowBounds(activity: Activity): Rect {
        val bounds = Rect()
        try {
            val configuration = activity.resources.configuration
            val windowConfigurationField = Configuration::class.java.getDeclaredField(
                "windowConfiguration"
            )
            // The field is not public API, so without this the read throws IllegalAccessException
            // and the code drops to the display-size fallback.
            windowConfigurationField.isAccessible = true
            val windowConfiguration =
                windowConfigurationField[configuration]
            var boundsMethodName = "getBounds"
            if (!activity.isInMultiWindowMode) {
                boundsMethodName = "getAppBounds"
            }
            val getBoundsMethod =
                windowConfiguration.javaClass.getDeclaredMethod(boundsMethodName)
            val windowBounds = getBoundsMethod.invoke(windowConfiguration) as Rect
            bounds.set(windowBounds)
        } catch (e: Exception) {
            // Only these four reflection failures fall back to getRectSize. Anything else, such as
            // a ClassCastException when invoke returns a non-Rect, is rethrown.
            if (e is NoSuchFieldException || e is NoSuchMethodException || e is IllegalAccessException || e is InvocationTargetException) {
                Log.w(WindowBoundsLog.TAG, e)
                activity.windowManager.defaultDisplay.getRectSize(bounds)
            } else {
                throw e
            }
        }
        // getRealSize gives the full physical display size, including system bars, which the edge
        // checks below compare against.
        val defaultDisplay = activity.windowManager.defaultDisplay
        val realSize = Point()
        defaultDisplay.getRealSize(realSize)
        // Extend the bounds over the navigation bar when it sits on the bottom, right or left edge.
        if (!activity.isInMultiWindowMode) {
            val navigationBarHeightDimenId =
                activity.resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
            // getIdentifier returns 0 when the dimen is absent, which gives a height of 0. The
            // edge tests then only succeed when the bounds already touch the display edge, so
            // nothing changes.
            val navigationBarHeight =
                if (navigationBarHeightDimenId > 0)
                    activity.resources.getDimensionPixelSize(
                        navigationBarHeightDimenId
                    )
                else
                    0
            // Only the first matching edge is widened. For example, with bottom 2280, bar 120 and
            // real height 2400, the bottom becomes 2400 and the right and left tests are skipped.
            if (bounds.bottom + navigationBarHeight == realSize.y) {
                bounds.bottom += navigationBarHeight
            } else if (bounds.right + navigationBarHeight == realSize.x) {
                bounds.right += navigationBarHeight
            } else if (bounds.left == navigationBarHeight) {
                bounds.left = 0
            }
        }
        // Runs only while the rect is still smaller than the display in either dimension, so a
        // full-size rect skips the cutout lookup.
        if ((bounds.width() < realSize.x
                    || bounds.height() < realSize.y)
            && !activity.isInMultiWindowMode
        ) {
            val displayCutout = DisplayCutoutAccess.getCutout(defaultDisplay)
            if (displayCutout != null) {
                // Each edge is checked on its own: a gap exactly equal to the safe inset is taken
                // to be the cutout and absorbed. For example, a top of 80 with safeInsetTop 80
                // becomes 0.
                if (bounds.left == DisplayCutoutAccess.safeInsetLeft(displayCutout)) {
                    bounds.left = 0
                }
                if (realSize.x - bounds.right == DisplayCutoutAccess.safeInsetRight(displayCutout)) {
                    bounds.right += DisplayCutoutAccess.safeInsetRight(displayCutout)
                }
                if (bounds.top == DisplayCutoutAccess.safeInsetTop(displayCutout)) {
                    bounds.top = 0
                }
                if (realSize.y - bounds.bottom == DisplayCutoutAccess.safeInsetBottom(displayCutout)) {
                    bounds.bottom += DisplayCutoutAccess.safeInsetBottom(displayCutout)
                }
            }
        }
        return bounds
    }

    /**
     * Scale factor from dp to px: 16 dp at density 3.0 is 48 px.
     */
    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * The executor is looked up under the BackgroundQualifier-qualified Executor key. A bound
     * value of another type fails the cast with ClassCastException.
     */
    override fun createDispatcher(container: ComponentLookup): Any {
        val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java))
        return CoroutineSupport.toDispatcher(executor as Executor)
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // Matching is purely by the class-name prefix, so subclasses declared in other packages do
        // not match.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * Walks up the superclass chain until a class whose simple name is OpenSSLSocketImpl. Reaching
     * Object's null superclass means there is no match; the failure goes to AssertHelper.fail, and
     * null is returned if that call returns.
     */
    override fun create(sslSocket: SSLSocket): SslSocketAdapter? {
        var clazz: Class<*> = sslSocket.javaClass
        val initialClazz = clazz
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            val superclass: Class<*>? = clazz.superclass
            if (superclass == null) {
                AssertHelper.fail("No OpenSSLSocketImpl superclass of socket of type $initialClazz")
                return null
            }
            clazz = superclass
        }
        // The adapter is built on the matched ancestor class, not on the socket's own concrete
        // class.
        return OpenSslSocketAdapter(clazz)
    }

    override fun spacing(): Float {
        return 0f
    }

    /**
     * These hooks do nothing, so they can be called in any order or not at all.
     */
    fun onStart() {
    }

    fun onStop() {
    }

    fun onDispose() {
    }

    /**
     * Closes the body without reading it, so the response content is discarded. A null value or
     * any value that is not an HttpResponseBody throws at the cast.
     */
    override fun convert(value: Any?): Any {
        (value as HttpResponseBody).close()
        return Unit
    }

    override fun toString(): String {
        // Only types 16 and 25 get a readable name. Every other type falls back to
        // Object.toString, giving the class name and hash.
        return when (type) {
            16 -> "ReferentialEqualityPolicy"
            25 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }

    override fun equivalent(p0: Any?, p1: Any?): Boolean {
        // Identity comparison, so two equal but distinct strings are not equivalent.
        return p0 === p1
    }

    override fun provide(key: ProviderKey): ProvidedValue {
        // The key is ignored. Type 20 returns the shared SHARED instance on every call, while
        // every other type returns a new SimpleProvidedValue(1) each time.
        return when (type) {
            20 -> SimpleProvidedValue.SHARED
            else -> SimpleProvidedValue(1)
        }
    }

    /**
     * Picks a uniform point within center plus or minus spread on each axis. For example, with
     * center.x 100 and spread.x 20, nextDouble 0.5 gives 0.5*40 + 80 = 100, and the range is [80,
     * 120).
     */
    override fun nextPoint(random: Random, area: SpawnArea): PointF {
        return PointF(
            (random.nextDouble() * area.spread.x * 2.0 + (area.center.x - area.spread.x)).toFloat(),
            (random.nextDouble() * area.spread.y * 2.0 + (area.center.y - area.spread.y)).toFloat()
        )
    }

    /**
     * Reports ByteBuffer as the target type, which matches what fromBytes returns.
     */
    override fun getName(): Class<*> {
        return ByteBuffer::class.java
    }

    fun createDecoder(b1: io.bidmachine.media3.common.b): MetadataDecoder? {
        // The value of b1.n is used as the MIME type. A null value skips the when block and
        // reaches the failure path below.
        val containerMimeType = b1.n
        if (containerMimeType != null) {
            when (containerMimeType) {
                "application/x-scte35" -> {
                    return SpliceInfoDecoder()
                }
                "application/x-emsg" -> {
                    // emsg and dvb.ait share TableDecoder and differ only by constructor argument:
                    // 1 for emsg, 0 for ait.
                    return TableDecoder(1)
                }
                "application/vnd.dvb.ait" -> {
                    return TableDecoder(0)
                }
                "application/x-icy" -> {
                    return IcyDecoder()
                }
                "application/id3" -> {
                    return Id3Decoder(null as String?)
                }
            }
        }

        // An unknown or null type is reported through ThrowHelper.fail, and null is returned if
        // that call returns.
        ThrowHelper.fail("Attempted to create decoder for unsupported MIME type: $containerMimeType")
        return null
    }

    /**
     * Lists the same five MIME types as createDecoder, so true here means createDecoder can build
     * a decoder for the format. The two lists must stay in sync.
     */
    fun isMetadataMimeType(format: io.bidmachine.media3.common.b): Boolean {
        val mimeType = format.n
        return "application/id3" == mimeType
                || "application/x-emsg" == mimeType
                || "application/x-scte35" == mimeType
                || "application/x-icy" == mimeType
                || "application/vnd.dvb.ait" == mimeType
    }

    override fun arrange(zy: DensityProvider, i: Int, sizes: IntArray, outPositions: IntArray): Unit {
        // This overload has no layout direction and always passes false, the same as the Ltr
        // branch of the overload below.
        ArrangementSupport.placeSpaceBetween(i, sizes, outPositions, false)
    }

    override fun resolve(i: Int, i1: Int): Int {
        // The second argument is ignored; the result is always the first, so resolve(5, 9) returns
        // 5.
        return i
    }

    override fun fromBytes(bytes: ByteArray): Any {
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes)
    }

    override fun arrange(
        zy: DensityProvider,
        i: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirectionMode,
        outPositions: IntArray
    ) {
        // Only the last flag depends on direction: false for Ltr and true for every other mode.
        if (layoutDirection == LayoutDirectionMode.Ltr) {
            ArrangementSupport.placeSpaceBetween(i, sizes, outPositions, false)
        } else {
            ArrangementSupport.placeSpaceBetween(i, sizes, outPositions, true)
        }
    }

    /**
     * The block runs only after three checks: the SDK has a context, one of the two store packages
     * is installed, and installChecker accepts this app's package name. A missing context is
     * reported through ThrowHelper.fail and returns null. A missing store throws
     * StoreUnavailableException(2).
     */
    suspend fun runWithStoreCheck(block: suspend () -> Any?): Any? {
        StoreSdkEvents.DEFAULT
        val metrics = StoreSdkLocator.getInstance().metrics.value
        metrics.clock.source
        System.currentTimeMillis()
        synchronized(metrics.buffer.lock) {}
        val context = StoreSdkLocator.getInstance().contextRef?.get() as Context?
        if (context == null) {
            ThrowHelper.fail("Required value was null.")
            return null
        }
        // Either package is enough; the exception is thrown only when both are absent.
        if (!PackageChecks.isInstalled(context, "ru.vk.store.qa") && !PackageChecks.isInstalled(context, "ru.vk.store")) {
            StoreSdkLocator.getInstance().configuration.value.settings.logger
            throw StoreUnavailableException(2)
        }
        val installChecker = StoreSdkLocator.getInstance().installChecker.value
        // The context is read again from the locator, so a reference cleared in between still hits
        // the null path.
        val appContext = StoreSdkLocator.getInstance().contextRef?.get() as Context?
        if (appContext == null) {
            ThrowHelper.fail("Required value was null.")
            return null
        }
        val packageName = appContext.packageName
        // The block runs only if this check returns normally.
        installChecker.check(packageName, true)
        return block()
    }

    companion object {
        @JvmStatic
        fun reportSettingChange(value: Any, setting: String) {
            reportEvent(
                "setting_change",
                KeyValuePair("setting", setting),
                KeyValuePair("value", value)
            )
        }

        @Volatile
        @JvmField
        var analyticsVersion: String? = null

        @Volatile
        @JvmField
        var analyticsSource: String? = null

        /**
         * These instances differ only in their type code. Outside toString and provide they behave
         * identically, so the field name only documents which interface each caller is expected to
         * use.
         */
        @JvmField
        val BYTE_BUFFER_CONVERTER = AppHelper(1)

        @JvmField
        val SOCKET_ADAPTER_FACTORY = AppHelper(2)

        @JvmField
        val WINDOW_BOUNDS_CALCULATOR = AppHelper(3)

        @JvmField
        val DENSITY_SOURCE = AppHelper(4)

        @JvmField
        val POINT_GENERATOR = AppHelper(5)

        @JvmField
        val UNIT_CONVERTER = AppHelper(6)

        @JvmField
        val TIME_MAPPER = AppHelper(7)

        @JvmField
        val DISPATCHER_FACTORY = AppHelper(8)

        /**
         * All four components are NaN, and NaN is unequal to everything including itself, so
         * comparisons with == against this box always fail; isNaN is needed.
         */
        @JvmField
        val DEFAULT_CENTER = FloatBox(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val METADATA_DECODER_FACTORY = AppHelper(10)

        /**
         * Same type code as METADATA_DECODER_FACTORY but a separate instance, so the two are not
         * identical under ===.
         */
        @JvmField
        val DEFAULT_METADATA_DECODER_FACTORY = AppHelper(10)

        @JvmField
        val HORIZONTAL_ARRANGEMENT = AppHelper(11)

        @JvmField
        val VERTICAL_ARRANGEMENT = AppHelper(12)

        @JvmField
        val VALUE_RESOLVER = AppHelper(14)

        @JvmField
        val STORE_CHECK = AppHelper(15)

        /**
         * Type 16 is also the code that toString names ReferentialEqualityPolicy, which matches
         * the === comparison in equivalent.
         */
        @JvmField
        val REFERENTIAL_EQUALITY_POLICY = AppHelper(16)

        @JvmField
        val NO_OP_HOOKS = AppHelper(17)

        @JvmField
        val HANDLER_DEFAULT = StaticHandler(17)

        @JvmField
        val HANDLER_PRIMARY = StaticHandler(18)

        @JvmField
        val HANDLER_SECONDARY = StaticHandler(19)

        @JvmField
        val HANDLER_TERTIARY = StaticHandler(20)

        @JvmField
        val HANDLER_FALLBACK = StaticHandler(29)

        @JvmField
        val INITIAL_STATE = StateHolder(0)

        /**
         * Type 20 is the only code for which provide returns the shared SHARED value; the types 21
         * and 22 below get a fresh value per call.
         */
        @JvmField
        val SHARED_VALUE_PROVIDER = AppHelper(20)

        @JvmField
        val VALUE_PROVIDER = AppHelper(21)

        @JvmField
        val EXTRA_VALUE_PROVIDER = AppHelper(22)

        @JvmField
        val DEFAULT_POLICY = AppHelper(26)

        @JvmStatic
        fun reportAuth(action: String, reason: String?, success: Boolean) {
            // A null reason is dropped by reportEvent, so a failure without a reason sends only
            // action and success.
            reportEvent(
                "auth",
                KeyValuePair("action", action),
                KeyValuePair("success", success),
                KeyValuePair("reason", reason)
            )
        }

        @JvmStatic
        fun reportAuthSubmit(action: String) {
            reportEvent("auth_submit", KeyValuePair("action", action))
        }

        @JvmStatic
        fun reportFullScreenAd(kind: String, stage: String) {
            // The placement is fixed, so every full-screen ad event is tagged after_install
            // whatever the kind or stage.
            reportEvent(
                "ad_full_screen",
                KeyValuePair("kind", kind),
                KeyValuePair("stage", stage),
                KeyValuePair("placement", "after_install")
            )
        }

        // Validates the native ad request and hands a loader task to the ads runtime.
        @JvmStatic
        fun loadNativeAd(request: NativeLoadRequest, callback: NativeLoadCallback) {
            val adTypes = request.adTypes
            val customFormatIds = request.customFormatIds
            val adSizes = request.adSizes
            // The first failing rule wins. For example, adTypes containing only BANNER with null
            // adSizes reports the banner-only error, not the missing-size error.
            val result: Any = if (adTypes.isEmpty()) {
                ads_mobile_sdk.ev0("Native ad types cannot be empty.", 2)
            } else if (adTypes.contains(NativeAdKind.CUSTOM_NATIVE) && customFormatIds.isEmpty()) {
                ads_mobile_sdk.ev0(
                    "When requesting custom native ads, you must set at least one custom format ID.",
                    2
                )
            } else if (adTypes.contains(NativeAdKind.BANNER) && adTypes.size == 1) {
                ads_mobile_sdk.ev0(
                    "A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                    2
                )
            } else if (adTypes.contains(NativeAdKind.BANNER) && adSizes == null) {
                ads_mobile_sdk.ev0(
                    "When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                    2
                )
            } else {
                // These two mismatches are only reported through nw.c. They do not change the
                // result, and loading goes ahead.
                if (!customFormatIds.isEmpty() && !adTypes.contains(NativeAdKind.CUSTOM_NATIVE)) {
                    ads_mobile_sdk.nw.c(
                        "Custom native ad format IDs were provided, but custom native ads were not requested.",
                        null
                    )
                }
                if (adSizes != null && !adTypes.contains(NativeAdKind.BANNER)) {
                    ads_mobile_sdk.nw.c(
                        "AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.",
                        null
                    )
                }
                ads_mobile_sdk.hv0(Unit)
            }
            // A result of type av0 stops the load: its message goes to onAdFailedToLoad as
            // INVALID_REQUEST, and nothing is queued.
            if (result is ads_mobile_sdk.av0) {
                val message = ValidationErrors.messageOf(result)
                callback.onAdFailedToLoad(AdLoadError(LoadErrorCode.INVALID_REQUEST, message, null))
                return
            }
            // The fixed inputs for this load are the NATIVE format, no preload and a count of 1.
            // They are wrapped and combined with the component's fields into a loader factory
            // whose product is queued below.
            val runner = (ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0).T2.get() as ads_mobile_sdk.rf1
            val component = (ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0).c
            val adFormat = ads_mobile_sdk.av2.NATIVE
            val isPreload = false
            val adCount = 1
            val requestInstance = ads_mobile_sdk.ob1.a(request)
            val absent = AbsentFactories.ABSENT
            val absentTriple = ads_mobile_sdk.a3(absent, absent, absent)
            val absentTripleProvider = ads_mobile_sdk.nj0(absentTriple)
            val componentV0 = component.v0
            val componentBinding = ads_mobile_sdk.b(componentV0, 28)
            val componentBindingProvider = ads_mobile_sdk.nj0(componentBinding)
            val formatInstance = ads_mobile_sdk.ob1.a(adFormat)
            val preloadInstance = ads_mobile_sdk.ob1.a(isPreload)
            val requestCopyInstance = ads_mobile_sdk.ob1.a(request)
            val requestBinding = ads_mobile_sdk.n90(requestCopyInstance)
            val preloadCopyInstance = ads_mobile_sdk.ob1.a(isPreload)
            val componentG1 = component.g1
            val componentH = component.h
            val requestConfig = ads_mobile_sdk.np(
                componentG1,
                formatInstance,
                requestBinding,
                componentBindingProvider,
                preloadCopyInstance,
                componentH
            )
            val requestConfigProvider = ads_mobile_sdk.nj0(requestConfig)
            val countInstance = ads_mobile_sdk.ob1.a(adCount)
            val defaultFactory = StaticFactories.defaultFactory
            val defaultFactoryProvider = ads_mobile_sdk.nj0(defaultFactory)
            val componentU = component.u
            val sharedBinding = ads_mobile_sdk.dw(componentU, defaultFactoryProvider, 1)
            val sharedBindingProvider = ads_mobile_sdk.nj0(sharedBinding)
            val componentA3 = component.a3
            val componentT = component.t
            val componentG = component.G
            val componentD = component.d
            val componentE3 = component.e3
            val loaderFactory = ads_mobile_sdk.ym(
                componentA3,
                componentU,
                requestInstance,
                absentTripleProvider,
                componentT,
                componentG,
                componentBindingProvider,
                formatInstance,
                componentD,
                preloadInstance,
                requestConfigProvider,
                componentE3,
                countInstance,
                sharedBindingProvider
            )
            val loader = ads_mobile_sdk.nj0(loaderFactory).get() as ads_mobile_sdk.on2
            // The callback travels inside the task, so the load outcome is reported through it
            // rather than returned from this method.
            runner.a(AdLoadTask(loader, callback, null, 5))
        }

        @JvmStatic
        fun reportModFavorite(modId: Int, added: Boolean) {
            reportEvent(
                "mod_favorite",
                KeyValuePair("mod_id", modId),
                KeyValuePair("added", added)
            )
        }

        @JvmStatic
        fun reportModRate(modId: Int, rating: Int?) {
            // A null rating means the rating was removed: reportEvent drops the rating key. For
            // example, 4 sends mod_id, rating 4 and removed false, while null sends mod_id and
            // removed true.
            reportEvent(
                "mod_rate",
                KeyValuePair("mod_id", modId),
                KeyValuePair("rating", rating),
                KeyValuePair("removed", rating == null)
            )
        }

        @JvmStatic
        fun reportSearchSubmit(queryLength: Int, results: Int) {
            // Only the query length is sent, never the text. For example, 0 results sets empty to
            // true.
            reportEvent(
                "search_submit",
                KeyValuePair("query_length", queryLength),
                KeyValuePair("results", results),
                KeyValuePair("empty", results == 0)
            )
        }

        @JvmStatic
        fun reportEvent(name: String, vararg params: KeyValuePair) {
            val map = MapBuilder.fromPairs(
                params
                    .mapNotNull { p ->
                        val key = p.key as String?
                        val value = p.value ?: return@mapNotNull null
                        KeyValuePair(key, value)
                    }
            )

            if (map.isEmpty()) {
                AppMetrica.reportEvent(name)
            } else {
                AppMetrica.reportEvent(name, map)
            }

        }
    }


}
