/*
 * Holds one object in delegate, and most methods cast it to the type they expect, so a method
 * works only on an instance whose kind or constructor supplied a matching delegate. Bundle-backed
 * instances read push notification parameters: getBundleValue resolves a key, falling back to its
 * legacy form, and the typed getters build JSON arrays, numbers, booleans and localized strings on
 * top of it. Other instances pass MRAID interstitial view events to an InterstitialController,
 * report network initialization to a NetworkAdapter, expose NetworkConfig parameters, and drive
 * fling on a NestedScrollView. Others merge pointer input with stored per-pointer state or wrap a
 * webkit profile store as a lazily created singleton.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import io.bidmachine.AdsFormat
import io.bidmachine.InternalNetworkInitializationCallback
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams
import io.bidmachine.NetworkInitializationCallback
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.Optional
import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import ru.valronor.feature.profile_page.data.model.LoginProfileData

// One class serving several roles; [kind] tells which object [delegate] holds.
class NotificationDelegate(var delegate: Any?, val kind: Int) : MraidViewCallbacks, ViewEventListener, FlingTarget, NetworkInitializationCallback, NetworkConfigParams, ValueConverter, OffsetMapper {
    /**
     * Picks the delegate from kind alone. Kind 17 depends on the SDK level, kinds 18 and 19 get
     * trackers built with 0 and 1, and kind 20 gets an empty pointer map. Kind 27 gets a
     * LinkedHashSet and kind 5 an EmptyState. Kind 29 leaves delegate null, and every other kind
     * gets a TimeoutTracker.
     */
    constructor(kind: Int) : this(null, kind) {
        delegate = when (kind) {
            17 -> if (Build.VERSION.SDK_INT >= 28) ApiLevel28Strategy(4) else LegacyStrategy(6)
            18 -> IntFlagTracker(0)
            19 -> IntFlagTracker(1)
            20 -> LongKeyedMap<PointerSnapshot>(null)
            else -> {
                if (kind != 29) {
                    if (kind == 27) LinkedHashSet<Any?>()
                    else if (kind == 5) EmptyState()
                    else TimeoutTracker(500L)
                } else null
            }
        }
    }

    constructor(delegate: UserApi) : this(delegate as Any?, 14)
    constructor(delegate: ProductsInteractor) : this(delegate as Any?, 22)
    /**
     * Stores a copy of the bundle, so later puts and removes on the caller's bundle do not change
     * what the getters read.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle) as Any?, 11)

    companion object {
        @JvmStatic
        fun isNotificationEventFlagSet(bundle: Bundle): Boolean {
            // Only the exact string "1" counts. The short "gcm.n.e" key is checked first, then its
            // "gcm.notification.e" form.
            return "1" == bundle.getString("gcm.n.e") ||
                   "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        // Set by the first successful getInstance call and returned by later calls.
        lateinit var instance: NotificationDelegate

        @JvmStatic
        fun stripGcmPrefix(string: String): String {
            // Removes the 6-character "gcm.n." prefix for log messages. For example, "gcm.n.title"
            // becomes "title", and any other string is returned unchanged.
            return if (string.startsWith("gcm.n.")) string.substring(6) else string
        }

        @JvmStatic
        fun getInstance(): NotificationDelegate {
            // The feature check runs on every call, even after the instance exists, so an
            // unsupported WebView always gets the exception.
            if (!WebkitFeatures.multiProfile.isSupportedByWebView()) throw WebkitFeatures.unsupportedOperation()
            if (!::instance.isInitialized) {
                instance = NotificationDelegate(WebkitGlue.factory.getProfileStore() as Any?, 24)
            }
            return instance
        }
    }

    /**
     * Looks up the profile by name in the store held by the kind-24 instance and wraps the
     * boundary object in a WebProfile.
     */
    fun getProfile(name: String): WebProfile {
        if (!WebkitFeatures.multiProfile.isSupportedByWebView()) throw WebkitFeatures.unsupportedOperation()
        return WebProfile(Dispatcher.castTo(ProfileBoundaryInterface::class.java, (delegate as ProfileStoreBoundaryInterface).getOrCreateProfile(name)) as ProfileBoundaryInterface)
    }

    /**
     * Resolves text in this order: a literal bundle value, then the string resource named by
     * "<key>_loc_key", formatted with "<key>_loc_args" when that array exists. For example, with
     * key "gcm.n.body" it reads "gcm.n.body_loc_key" and "gcm.n.body_loc_args". Null means the
     * caller should use its default.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        // A literal value in the bundle wins over the resource lookup
        val resValue = getBundleValue(key)
        if (!TextUtils.isEmpty(resValue)) {
            return resValue
        }

        val resName = getLocKey(key)
        if (TextUtils.isEmpty(resName)) {
            return null
        }

        // getIdentifier returns 0 when no string resource has that name, and that case is logged
        // and returns null.
        val resId = resources.getIdentifier(resName, "string", packageName)
        if (resId == 0) {
            Log.w("NotificationParams", NotificationDelegate.stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }

        val formatArgs = getLocArgs(key) ?: return resources.getString(resId)

        return try {
            resources.getString(resId, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + NotificationDelegate.stripGcmPrefix(key) + ": " + java.util.Arrays.toString(formatArgs) + " Default value will be used.", e)
            null
        }
    }

    fun computeScaledOffset(v: CollectionScrollPadding): LayoutPoint? {
        val start = v.start
        val end = v.end
        val contentSize = delegate as ItemLayoutState
        // The packed size holds two 32-bit halves. Ordinal 0 takes the low half and ordinal 1 the
        // high half. For example, with high 1080, low 1920 and ordinal 0, the size is 1920, and an
        // end padding of 40 gives LayoutPoint(start, 1880).
        val layoutSize = when (contentSize.orientation.ordinal) {
            0 -> (contentSize.packedSize() and 0xFFFFFFFFL).toInt()
            1 -> (contentSize.packedSize() shr 32).toInt()
            else -> {
                IllegalStateReporter.throwUnexpectedBranch()
                return null
            }
        }
        return LayoutPoint(start, layoutSize - end)
    }

    fun getBundleValue(key: String): String? {
        val bundle = delegate as Bundle
        var effectiveKey = key
        // The fallback is tried only when the exact key is missing. For example, if "gcm.n.title"
        // is missing but "gcm.notification.title" is present, the value comes from the legacy key.
        // If neither is present, the original key is kept and getString returns null.
        if (!bundle.containsKey(effectiveKey) && effectiveKey.startsWith("gcm.n.")) {
            val oldStyleKey = if (!effectiveKey.startsWith("gcm.n.")) effectiveKey else effectiveKey.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(oldStyleKey)) {
                effectiveKey = oldStyleKey
            }
        }
        return bundle.getString(effectiveKey)
    }

    fun getVibratePattern(): LongArray? {
        val vibrateJSONArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            // At least two timings are required. For example, "[0, 250, 100]" gives [0, 250, 100],
            // while "[500]" is rejected, logged and returns null.
            if (vibrateJSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = vibrateJSONArray.length()
            val vibrateTimings = LongArray(length)
            for (i in 0 until length) {
                // optLong returns 0 for an entry it cannot read as a number, so such entries
                // become 0 rather than failing.
                vibrateTimings[i] = vibrateJSONArray.optLong(i)
            }
            return vibrateTimings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateJSONArray. Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateJSONArray. Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * Pairs every item of the layout state with that state's shared orientation, keeping the item
     * order.
     */
    fun wrapEntries(): ArrayList<OrientedItemLayout> {
        val contentSize = delegate as ItemLayoutState
        val iterable = contentSize.items as Iterable<*>
        val collectionSizeOrDefault = CollectionSizes.sizeOrDefault(iterable, 10)
        val destination = ArrayList<OrientedItemLayout>(collectionSizeOrDefault)
        for (item in iterable) {
            destination.add(OrientedItemLayout(item as ItemLayout, contentSize.orientation))
        }
        return destination
    }

    suspend fun fetchProfileData(id: Int): ModPageResult {
        val rc = (delegate as UserApi).getUser(id)
        // The mapped profile travels together with the HTTP status code of the raw response.
        return ModPageResult(LoginProfileMapper.toProfile(rc.body as LoginProfileData), rc.raw.code)
    }

    fun reportInstallResult(i: Int, obj: Any?) {
        // Codes outside this list give an empty message but are still logged and set as the result
        // code.
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            4 -> "RESULT_NOT_WRITABLE"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, with obj as the attached Throwable. The rest
        // are logged at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." plus "from". Keys are read
     * from the original bundle and removed from the copy, so the set being iterated is never
     * modified.
     */
    fun stripNonCustomKeys(): Bundle {
        val bundle = delegate as Bundle
        val stripped = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                stripped.remove(key)
            }
        }
        return stripped
    }

    fun mergeLinkedEntries(event: FieldDescriptor, source: ScreenPositionMapper): PointerEventBatch {
        // The map lives across calls and holds a snapshot for every pointer that was down at the
        // end of the previous batch.
        val state = delegate as LongKeyedMap<PointerSnapshot>
        val pointers = event.pointers as List<PointerData>
        val result = LongKeyedMap<InputItem>(pointers.size)
        for (item in pointers) {
            val id = item.id
            val previous = state.get(id)

            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no snapshot uses its own current uptime and position as its previous
            // values and counts as previously up.
            if (previous == null) {
                previousUptime = item.uptime
                previousPosition = item.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored position is in screen coordinates and is mapped back through source
                // into local coordinates.
                previousPosition = source.toLocal(previous.positionOnScreen)
            }

            result.put(item.id, InputItem(item.id, item.uptime, item.position, item.down, item.pressure, previousUptime, previousPosition, previousDown, item.type, item.activeHover, item.historical, item.scrollDelta, item.originalEventPosition, item.buttons))

            // Runs after the previous values were read, so the snapshot written here serves only
            // the next batch. Lifted pointers are removed, so a later press starts fresh.
            val down = item.down
            if (down) {
                state.put(id, PointerSnapshot(down, item.uptime, item.positionOnScreen))
            } else {
                state.remove(id)
            }
        }
        return PointerEventBatch(result, event)
    }

    fun getBooleanValue(key: String): Boolean {
        val valStr = getBundleValue(key)
        // True for "1" or a case-insensitive "true". A missing key gives null, which parseBoolean
        // treats as false.
        return "1" == valStr || java.lang.Boolean.parseBoolean(valStr)
    }

    fun getIntegerValue(key: String): Int? {
        val valStr = getBundleValue(key)
        // A missing or empty value returns null without logging. Only text that fails to parse is
        // logged.
        if (!TextUtils.isEmpty(valStr)) {
            try {
                return Integer.parseInt(valStr)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + NotificationDelegate.stripGcmPrefix(key) + "(" + valStr + ") into an int")
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        val lightSettingsJsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        try {
            // Exactly three entries are required: a color string, then two integers read with
            // optInt.
            if (lightSettingsJsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val colorStr = lightSettingsJsonArray.optString(0)
            // Color.parseColor throws IllegalArgumentException for an unknown color string, and
            // the second catch turns that into a logged null.
            lightSettings[0] = Color.parseColor(colorStr)
            if (lightSettings[0] == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[1] = lightSettingsJsonArray.optInt(1)
            lightSettings[2] = lightSettingsJsonArray.optInt(2)
            return lightSettings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettingsJsonArray. Skipping setting LightSettings")
            return null
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: $lightSettingsJsonArray. ${e.message}. Skipping setting LightSettings")
            return null
        }
    }

    fun getJsonArray(key: String): JSONArray? {
        val jsonString = getBundleValue(key)
        // A missing key and malformed JSON both give null. Only malformed JSON is logged.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return JSONArray(jsonString)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key ${NotificationDelegate.stripGcmPrefix(key)}: $jsonString, falling back to default")
            }
        }
        return null
    }

    fun getLocArgs(key: String): Array<String>? {
        val locArgsJsonArray = getJsonArray("${key}_loc_args") ?: return null
        val locArgs = arrayOfNulls<String>(locArgsJsonArray.length())
        for (i in 0 until locArgsJsonArray.length()) {
            // optString turns non-string entries into text. For example, ["5", 3] gives ["5",
            // "3"], so the array never holds nulls.
            locArgs[i] = locArgsJsonArray.optString(i)
        }
        return locArgs as Array<String>
    }

    fun getLocKey(key: String): String? {
        return getBundleValue("${key}_loc_key")
    }

    fun getEventTime(): Long? {
        val eventTime = getBundleValue("gcm.n.event_time")
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                return java.lang.Long.parseLong(eventTime)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + NotificationDelegate.stripGcmPrefix("gcm.n.event_time") + "(" + eventTime + ") into a long")
            }
        }
        return null
    }

    /**
     * This and the other MRAID callbacks log the event and then forward it to the controller's
     * listener. A missing listener makes them no-ops apart from the log.
     */
    override fun onExpired(view: MraidAdView, error: LoadError) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onExpired (%s)", arrayOf<Any?>(error), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onExpired(controller, error)
    }

    override fun onCalendarEvent(view: MraidAdView, url: String, params: ActionCallback) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onCalendarEvent (%s)", arrayOf<Any?>(url), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onCalendarEvent(controller, url, params)
    }

    override fun scrollFactor(): Float {
        return -(delegate as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun convert(body: Any?): Any? {
        val response = body as HttpBody
        return Optional.ofNullable((delegate as ValueConverter).convert(response))
    }

    override fun onCalendarEventRequest(view: MraidAdView, url: String, params: ActionCallback) {
        // The log text is the same as in onCalendarEvent, so both requests look alike in the log.
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onCalendarEvent (%s)", arrayOf<Any?>(url), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onCalendarEventRequest(controller, url, params)
    }

    override fun onLoadFailed(view: MraidAdView, error: LoadError) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onLoadFailed (%s)", arrayOf<Any?>(error), 0))
        val controller = delegate as InterstitialController
        // The controller is cleaned up and marked as not loaded and failed before the listener
        // hears about the failure.
        InterstitialController.cleanUp(controller)
        controller.loaded = false
        controller.failed = true
        controller.listener?.onLoadFailed(controller, error)
    }

    override fun startFling(float: Float): Boolean {
        // A zero velocity returns false and leaves any running fling untouched.
        if (float == 0.0f) {
            return false
        }
        // The running scroll animation is stopped before the new fling starts. The velocity is
        // truncated toward zero to an Int.
        stopFling()
        val scrollView = delegate as NestedScrollView
        scrollView.k(float.toInt())
        return true
    }

    override fun stopFling() {
        (delegate as NestedScrollView).mScroller.abortAnimation()
    }

    override fun getFromNetworkParams(key: String): String? {
        return (delegate as NetworkConfig).networkParams[key] as String?
    }

    override fun onPlayVideo(view: MraidAdView, url: String) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onPlayVideo (%s)", arrayOf<Any?>(url), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onPlayVideo(controller, url)
    }

    override fun onShowFailed(view: MraidAdView, error: LoadError) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onShowFailed (%s)", arrayOf<Any?>(error), 0))
        val controller = delegate as InterstitialController
        InterstitialController.cleanUp(controller)
        controller.loaded = false
        controller.failed = true
        // Unlike load failures, this failure reaches observers through notifyShowFailed instead of
        // directly through the listener.
        controller.notifyShowFailed(error)
    }

    override fun onShown(view: MraidAdView) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onShown", arrayOf<Any?>(), 0))
        val controller = delegate as InterstitialController
        controller.shown.set(true)
        controller.listener?.onShown(controller)
    }

    /**
     * Each key's config maps go through prepareTypedMediationConfig, and null entries and null
     * results are dropped. A key appears in the result only if at least one map survived, and the
     * method returns null when no key did. Lists and the result map are created only when first
     * needed.
     */
    fun buildTypedMediationMap(keys: List<String>): HashMap<String, List<Map<String, String>>>? {
        val networkConfig = delegate as NetworkConfig
        var result: HashMap<String, List<Map<String, String>>>? = null
        for (key in keys) {
            val configs = networkConfig.typedMediationConfigs[key] as List<Map<String, String>?>?
            var preparedList: ArrayList<Map<String, String>>? = null
            if (configs != null) {
                for (configMap in configs) {
                    val preparedMap = configMap?.let { networkConfig.prepareTypedMediationConfig(it) }
                    if (preparedMap != null) {
                        if (preparedList == null) {
                            preparedList = ArrayList()
                        }
                        preparedList.add(preparedMap)
                    }
                }
            }
            if (preparedList != null) {
                if (result == null) {
                    result = HashMap()
                }
                result[key] = preparedList
            }
        }
        return result
    }

    override fun onOpenBrowser(view: MraidAdView, url: String, params: ActionCallback) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onOpenBrowser (%s)", arrayOf<Any?>(url), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onOpenBrowser(controller, url, params)
    }

    override fun onLoaded(view: MraidAdView) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onLoaded", arrayOf<Any?>(), 0))
        val controller = delegate as InterstitialController
        controller.loaded = true
        controller.listener?.onLoaded(controller)
    }

    override fun obtainNetworkMediationConfigs(vararg formats: AdsFormat?): EnumMap<AdsFormat, List<Map<String, String>>>? {
        if (formats.isNotEmpty()) {
            val names = ArrayList<String>()
            for (format in formats) {
                // A null format throws NullPointerException here.
                names.add(format!!.getRemoteName())
            }
            val config = buildTypedMediationMap(names) ?: return null
            val result = EnumMap<AdsFormat, List<Map<String, String>>>(AdsFormat::class.java)
            for ((key, value) in config) {
                // Remote names that byRemoteName does not recognize are dropped, so the result can
                // be an empty map.
                val format = AdsFormat.byRemoteName(key as String)
                if (format != null) {
                    result[format] = value
                }
            }
            return result
        }
        return null
    }

    override fun obtainNetworkMediationConfigs(vararg formatNames: String): Map<String, List<Map<String, String>>>? {
        if (formatNames.isNotEmpty()) {
            return buildTypedMediationMap(formatNames.asList())
        }
        return null
    }

    override fun obtainNetworkParams(): Map<String, String>? {
        // Returns a new HashMap built from networkParams, so changes to the result do not change
        // the config.
        return HashMap((delegate as NetworkConfig).networkParams)
    }

    override fun onFail(error: String) {
        val adapter = delegate as NetworkAdapter
        // Both flags are set before any callback runs, so callbacks already see the final state.
        // Clearing the set afterwards means each waiting callback is notified once per attempt.
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            (callback as InternalNetworkInitializationCallback).onFail(adapter, error)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun onSuccess() {
        val adapter = delegate as NetworkAdapter
        adapter.isInitialized.set(true)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            (callback as InternalNetworkInitializationCallback).onSuccess(adapter)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun removeFromNetworkParams(key: String): String? {
        return (delegate as NetworkConfig).networkParams.remove(key) as String?
    }

    override fun onUnhandledEvent(view: MraidAdView) {}

    override fun toString(): String {
        return when (kind) {
            // Kind 7 prints the held provider. Every other kind uses the default Object text.
            7 -> "NavControllerViewModel(provider=${delegate as ProviderHolder})"
            else -> super.toString()
        }
    }

    override fun onClose(view: MraidAdView) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onClose", arrayOf<Any?>(), 0))
        val controller = delegate as InterstitialController
        // closed is set and cleanup runs on every call, but closeDispatched lets the listener's
        // onClose and the optional destroy happen at most once per controller.
        controller.closed.set(true)
        InterstitialController.cleanUp(controller)
        if (!controller.closeDispatched) {
            controller.closeDispatched = true
            controller.listener?.onClose(controller)
            if (controller.destroyOnClose) {
                controller.destroy()
            }
        }
    }

    override fun onOpenPrivacySheet(view: MraidAdView, sheet: PrivacySheet) {
        Composables.log("MraidInterstitial", LogMessage("ViewListener - onOpenPrivacySheet (%s)", arrayOf<Any?>(sheet.toString()), 0))
        val controller = delegate as InterstitialController
        controller.listener?.onOpenPrivacySheet(controller, sheet)
    }

    fun cancelPending(key: String) {
        // The registry comes from the provider's lazy value, so the first call may create it.
        val registry = ((delegate as ProviderHolder).lazyRegistry as LazyValue).getValue() as PendingRegistry
        val item = registry.entries.get(key) as PendingEntry?
        if (item != null) {
            // The entry is marked cancelled before it leaves the registry and its handle is
            // cancelled. An unknown key does nothing.
            item.cancelled = true
            val removedItem = registry.entries.remove(key) as PendingEntry?
            if (removedItem != null) {
                val handle = removedItem.handle
                if (handle != null) {
                    handle.cancel()
                }
            }
        }
    }

    fun applyIntIfTrue(i: Int, z: Boolean) {
        val tracker = delegate as IntFlagTracker
        // A false flag leaves the tracker unchanged and never removes i.
        if (z) tracker.add(i)
    }
}
