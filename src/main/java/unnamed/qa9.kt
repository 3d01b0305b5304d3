/*
 * DelegatingWrapper2 implements many unrelated callback and spec interfaces by holding one untyped
 * delegate plus an integer kind. Each constructor builds the delegate and fixes the kind. Each
 * method casts the delegate to the type it needs, so calling a method that does not match how the
 * object was built throws ClassCastException. get, onSuccess, release and handleEvent branch on
 * kind to choose the cast, while the rest assume a single delegate type. The work spans bitmap
 * capture dispatch, video progress checks, ad response caching, WebView message bridging and
 * spring-style value specs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView

import androidx.webkit.WebViewStartUpConfig

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

import io.bidmachine.AdResponse
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.protobuf.AdCachePlacementControl

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.json.JSONException

import ru.valronor.app.data.model.VersionApiData
import ru.valronor.app.data.model.VersionResponseData

class DelegatingWrapper2(val delegate: Any?, val kind: Int) :
Releasable,
ValueComputer,
WebMessageListenerBoundaryInterface,
WebViewStartUpConfigBoundaryInterface,
AdResponseHandler,
ValueSource,
VideoListener,
Blender,
ValueProvider,
OnSuccessListener<Any?> {
    /**
     * Picks a window controller by API level: 35 and up, 30 to 34, 26 to 29, else the base one.
     * For example, SDK 31 gets WindowControllerApi30. Kind is 12.
     */
    constructor(window: Window, view: View) : this(run {
        val wrapper = ValueWrapper(view)
        val sdk = Build.VERSION.SDK_INT
        when {
            sdk >= 35 -> WindowControllerApi35(window, wrapper)
            sdk >= 30 -> WindowControllerApi30(window, wrapper)
            sdk >= 26 -> WindowControllerApi26(window, wrapper)
            else -> WindowControllerBase(window, wrapper)
        }
    }, 12)

    /**
     * Uses another instance as the delegate with kind 23, which every when in this class sends to
     * its else branch.
     */
    constructor(other: DelegatingWrapper2) : this(other, 23)

    /**
     * The delegate is the system ConnectivityManager fetched by the "connectivity" service name,
     * with kind 19.
     */
    constructor(context: Context) : this(run {
        (context.getSystemService("connectivity") as ConnectivityManager
        )
    }, 19)

    constructor(target: AttachedTarget) : this(target, 28)

    constructor(source: AttachedSource) : this(source, 24)

    /**
     * Kind 5. fetchVersion needs this constructor's AppInfoService delegate.
     */
    constructor(service: AppInfoService) : this(service, 5)

    /**
     * Takes the current provider's shared component; the cast throws if that value is not a
     * SharedComponent.
     */
    constructor() : this(run {
        (ComponentProvider.current().sharedComponent.value as SharedComponent)
    }, 18)

    /**
     * Wraps the chosen spec in a DelegatingSpec. computeDelta, blend, transformValue and
     * interpolateValue cast to that type.
     */
    constructor(ratio: Float, strength: Float, thresholds: ValueVector?) : this(run {
        val spec: Releasable = when {
            // Only with no thresholds and exactly ratio 1.0 and strength 1500.0 is the shared
            // standard instance reused; any other input allocates a new wrapper.
            thresholds == null && ratio == 1.0f && strength == 1500.0f -> DefaultInstances.standard
            // With thresholds, each component gets its own spring spec (kind 1). Without them, one
            // spring spec serves every component (kind 2).
            thresholds != null -> DelegatingWrapper2(thresholds, ratio, strength)
            else -> DelegatingWrapper2(ratio, strength)
        }
        DelegatingSpec(spec)
    }, 4)

    constructor(vector: ValueVector, ratio: Float, strength: Float) : this(run {
        // Builds one SpringFloatSpec per vector component using that component's value; get(index)
        // for kind 1 indexes this array, so index must be below vector.size().
        Array(vector.size()) { i -> SpringFloatSpec(ratio, strength, vector.valueAt(i)) }
    }, 1)

    constructor(ratio: Float, strength: Float) : this(SpringFloatSpec(ratio, strength), 2)

    private fun g(lc: NamedToken) = Unit

    /**
     * Downscales a captured bitmap by state.scale, then queues one CaptureJob per target.
     * Cancellation is checked both before and after scaling, so a cancelled capture frees its
     * bitmaps instead of dispatching them.
     */
    override fun onBitmapCaptured(bitmap: Bitmap) {
        val state = delegate as CaptureState
        val pending = state.pending
        val cancelled = state.cancelled
        // Checked first so a cancelled capture frees the bitmap without scaling it.
        if (cancelled.get()) {
            try {
                bitmap.recycle()
            } catch (t: Throwable) {}
            return
        }
        val scale = state.scale
        (if (scale > 1.0) {
            (try {
                // Divides both sides by scale: 1080x1920 with scale 2.0 becomes 540x960. Any
                // failure falls back to the unscaled bitmap.
                Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), true)
            } catch (t: Throwable) {
                null
            }) ?: bitmap
        } else {
            bitmap
        }).let { scaledBitmap ->
            if (scaledBitmap != bitmap) {
                // Frees the source only when scaling produced a different object; otherwise it is
                // the bitmap about to be dispatched.
                try {
                    bitmap.recycle()
                } catch (t: Throwable) {}
            }
            // Cancellation may arrive during scaling; the scaled bitmap is then freed rather than
            // dispatched.
            if (cancelled.get()) {
                try {
                    scaledBitmap.recycle()
                } catch (t: Throwable) {}
                return
            }
            // Every job is added to pending before any is offered, so pending cannot empty while
            // later jobs are still waiting to be offered.
            state.targets.map { target -> CaptureJob(target, scaledBitmap, StateCallback(state, 2)) }.let { list ->
                pending += list
                list.forEach { job ->
                    if (!state.dispatcher.offer(job)) {
                        // A rejected job leaves pending. If it was the last one and the capture is
                        // not cancelled, onFinished runs here with the current result.
                        pending -= job
                        if (pending.isEmpty() && !cancelled.get()) {
                            state.onFinished(state.result)
                        }
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        delegate as DelegatingSpec
        return false
    }

    /**
     * Appends playback positions to the list U. Seeks and stalls are checked first, then progress
     * is forwarded through m.
     */
    fun onPlaybackProgress(duration: Int, position: Int, percent: Float) {
        val player = delegate as io.bidmachine.iab.vast.activity.f
        val tag = player.b
        val list = player.U
        // Two entries with the first greater than the last mean the position jumped backward; this
        // is logged as a seek error and the older entry is dropped.
        if (list.size == 2 && list.first > list.last) {
            PlayerLog.logError(tag, "Playing progressing error: seek")
            list.removeFirst()
        }
        // At 19 entries the oldest and newest are compared. If the newest is ahead, the oldest is
        // dropped. Otherwise V is incremented, and once it reaches 3 the player's o gets a hang
        // error and this position is not recorded.
        if (list.size == 19) {
            val first = list.first
            val last = list.last
            PlayerLog.logDebug(tag, "Playing progressing position: last=%d, first=%d)", last, first)
            if (last > first) {
                list.removeFirst()
            } else if (++player.V >= 3) {
                player.o(LoadError.fromMessage("Playing progressing error: video hang detected"))
                return
            }
        }
        // Any exception while recording or forwarding is swallowed, so progress callbacks never
        // throw.
        try {
            list.addLast(position)
            // Forwards only for a nonzero duration, a positive position and a non-null m.
            if (duration != 0 && position > 0 && player.m != null) {
                PlayerLog.logDebug(tag, "Playing progressing percent: %s", percent)
                // Only a percent above W is forwarded, so reported progress never goes down.
                if (player.W < percent) {
                    player.W = percent
                    val seconds = duration / 1000
                    // Both values are divided by 1000. Played seconds round up and are capped at
                    // the total: duration 30500 and position 12100 give seconds 30 and
                    // validDuration 13.
                    val validDuration = Math.min(seconds, Math.ceil((position / 1000.0f).toDouble()).toInt())
                    player.m.i(percent, validDuration, seconds)
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * This and blend, transformValue and interpolateValue forward unchanged to the DelegatingSpec
     * built by the (ratio, strength, thresholds) constructor.
     */
    override fun computeDelta(start: ValueVector, end: ValueVector, rate: ValueVector): Long = (delegate as DelegatingSpec).computeDelta(start, end, rate)

    /**
     * Builds the result from the reply's title, cast to VersionApiData, and its error code.
     */
    suspend fun fetchVersion(): VersionResponseData {
        (delegate as AppInfoService).getVersion().let { rc ->
            return VersionResponseData(rc.title as VersionApiData, rc.error.code)
        }
    }

    /**
     * Reports a null network result and clears the network auction. The failure goes to the
     * request callback only when one exists, and the session is completed either way.
     */
    override fun onAuctionFailed(failure: AuctionFailure) {
        (delegate as AuctionSession).let {
            val manager = it.adUnitManager as NetworkAdUnitManager
            manager.notifyNetworkAuctionResult(null)
            manager.notifyNetworkClearAuction()
            it.callback()?.let { callback -> callback as io.bidmachine.b }?.also { requestCallback ->
                requestCallback.c.processApiRequestLoadedFail(requestCallback.b, failure)
            }
            it.complete()
        }
    }

    /**
     * Kind 1 returns the spec at index, and kind 2 returns the same spec for every index. Any
     * other kind treats the delegate as the spec and ignores index.
     */
    override fun get(index: Int): FloatSpec = when (kind) {
        1 -> (delegate as Array<SpringFloatSpec>).get(index)
        2 -> (delegate as SpringFloatSpec)
        else -> (delegate as FloatSpec)
    }

    /**
     * This, getProfileNamesToLoad and shouldRunUiThreadStartUpTasks read straight from the
     * WebViewStartUpConfig delegate.
     */
    override fun getBackgroundExecutor(): Executor = (delegate as WebViewStartUpConfig).backgroundExecutor

    override fun getProfileNamesToLoad(): Set<String> = (delegate as WebViewStartUpConfig).profilesToLoadDuringStartup

    /**
     * Declares the two message features that onPostMessage decodes: listener messages and array
     * buffer payloads.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf(
        "WEB_MESSAGE_LISTENER",
        "WEB_MESSAGE_ARRAY_BUFFER"
    )

    override fun blend(start: ValueVector, end: ValueVector, rate: ValueVector): ValueVector = (delegate as DelegatingSpec).blend(start, end, rate)

    override fun cacheAdResponse(adResponse: AdResponse) {
        val adRequest = delegate as AuctionSession
        // A session counts as alone when it is released, destroyed or its owner is no longer
        // referenced. Its response is marked Idle, may still be cached, and is released instead of
        // delivered.
        val isAlone = (adRequest.released as AtomicBoolean).get() ||
            (adRequest.destroyed as AtomicBoolean).get() ||
            (adRequest.ownerRef as WeakReference<*>).get() == null
        adResponse.status = if (isAlone) ResponseStatus.Idle else ResponseStatus.Busy
        val cache = io.bidmachine.m.a()
        if (adResponse.canCache()) {
            ErrorLogger.log("AdResponseManager", LogMessageLambda(17, adResponse))
            // Counting, eviction and insertion all run under the cache lock, so they see one
            // consistent list.
            synchronized(cache.a) {
                val adParams = adResponse.adRequestParameters
                var readyCount = 0
                var firstBusyCacheItem: AdResponse? = null
                var matched = 0
                var readyCacheItem: AdResponse? = null
                // Only items whose request parameters match the new response are counted.
                // readyCount counts Busy items, and the first Busy item is remembered.
                for (element in cache.b) {
                    val item = element as AdResponse
                    if (!adParams.isParametersMatched(item.adRequestParameters)) {
                        continue
                    }
                    ++matched
                    if (item.status == ResponseStatus.Idle) {
                        // Keeps the cheapest idle response.
                        if (readyCacheItem == null || readyCacheItem.price > item.price) {
                            readyCacheItem = item
                        }
                    } else if (item.status == ResponseStatus.Busy) {
                        ++readyCount
                        if (null == firstBusyCacheItem) {
                            firstBusyCacheItem = item
                        }
                    }
                }
                // A Busy newcomer checks the Busy limit: maxRetainCount, or 2 when it is missing
                // or not positive. At the limit, the first Busy item is set Idle and becomes the
                // eviction candidate unless an Idle item costs no more. For example, with two Busy
                // items, an Idle item at 1.0 and a first Busy item at 1.5, the Idle item is the
                // candidate.
                val evictCandidate: AdResponse? = if (adResponse.status == ResponseStatus.Busy && firstBusyCacheItem != null) {
                    val retainControl = io.bidmachine.m.d.get(adParams.adsType.name) as AdCachePlacementControl?
                    val maxRetainCount = retainControl?.maxRetainCount ?: 0
                    if (readyCount >= (if (maxRetainCount <= 0) 2 else maxRetainCount)) {
                        firstBusyCacheItem.status = ResponseStatus.Idle
                        if (readyCacheItem != null && !(readyCacheItem.price > firstBusyCacheItem.price)) {
                            readyCacheItem
                        } else {
                            firstBusyCacheItem
                        }
                    } else {
                        readyCacheItem
                    }
                } else {
                    readyCacheItem
                }
                // The size limit is maxCacheSize, or 8 when it is missing or not positive.
                // Eviction applies only when the matching items reach that limit and a candidate
                // exists; otherwise the response is just added.
                val sizeControl = io.bidmachine.m.d.get(adParams.adsType.name) as AdCachePlacementControl?
                val maxCacheSize = sizeControl?.maxCacheSize ?: 0
                if (matched >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && evictCandidate != null) {
                    // A full cache only takes a response that is not cheaper than the one it evicts.
                    if (!(adResponse.price >= evictCandidate.price)) {
                        return@synchronized
                    }
                    // The evicted response is told it expired before it leaves the list.
                    evictCandidate.notifyExpired(true)
                    cache.b.remove(evictCandidate)
                }
                cache.b.add(adResponse)
            }
        }
        // Alone responses are released right after caching and are never delivered.
        if (isAlone) {
            adResponse.release()
            return
        }
        ((delegate as AuctionSession).adUnitManager as NetworkAdUnitManager).notifyNetworkAuctionResult(adResponse.winnerNetworkAdUnit)
        val session = delegate as AuctionSession
        val callback = session.callback()
        // With a callback, the request gets the auction URL before the response. Without one, the
        // response is left Idle. The session is completed in both cases.
        if (callback != null) {
            val requestCallback = callback as io.bidmachine.b
            val request = requestCallback.c
            request.setAuctionUrl(requestCallback.a)
            request.processApiRequestSuccess(adResponse)
        } else {
            adResponse.status = ResponseStatus.Idle
        }
        session.complete()
    }

    override fun transformValue(time: Long, start: ValueVector, end: ValueVector, rate: ValueVector): ValueVector = (delegate as DelegatingSpec).transformValue(time, start, end, rate)

    override fun interpolateValue(time: Long, start: ValueVector, end: ValueVector, rate: ValueVector): ValueVector = (delegate as DelegatingSpec).interpolateValue(time, start, end, rate)

    /**
     * Turns a boundary message into WebMessageData with wrapped ports and passes it, with a reply
     * proxy, to the MessageListener delegate.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler) {
        (BoundaryReflection.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface).let { webMessage ->
            webMessage.ports.let { handlers ->
                Array<MessagePort>(handlers.size) { i ->
                    val portHandler = handlers[i]
                    // Each boundary port is wrapped in a MessagePortImpl, keeping the original
                    // order.
                    MessagePortImpl().also {
                        it.boundary = BoundaryReflection.castTo(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
                    }
                }.let { ports ->
                    WebFeatures.messageArrayBuffer.isSupported().let { supported ->
                        (if (supported) {
                            (BoundaryReflection.castTo(WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload) as WebMessagePayloadBoundaryInterface).let { payload ->
                                payload.type.let { type ->
                                    if (type == 0) {
                                        // Payload type 0 is read as a string and 1 as an array
                                        // buffer. Any other type yields null, and the listener is
                                        // then not called.
                                        WebMessageData(payload.asString, ports)
                                    } else if (type == 1) {
                                        WebMessageData(payload.asArrayBuffer, ports)
                                    } else {
                                        null
                                    }
                                }
                            }
                        } else {
                            // Without array buffer support, the message's plain data field is
                            // used.
                            WebMessageData(webMessage.data, ports)
                        })?.let { messageData ->
                            val replyBoundary: IsomorphicObjectBoundaryInterface = BoundaryReflection.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
                            (replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as ReplyProxy).let {
                                (delegate as MessageListener).onPostMessage(view, messageData, sourceOrigin, isMainFrame, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 14 passes a String result to the ContentController, and kind 15 shows a Bitmap in the
     * container's ImageView. Any other kind expects AppSetIdInfo and stores its id only when the
     * scope is 2.
     */
    override fun onSuccess(result: Any?) {
        when(kind) {
            14 -> (delegate as ContentController).handleResult(result as String)
            15 -> ((delegate as ImageContainer).imageView as ImageView).setImageBitmap(result as Bitmap)
            else -> (result as AppSetIdInfo).let { if (it.scope == 2) (delegate as AppSetIdHolder).appSetId = it.id }
        }
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean = (delegate as WebViewStartUpConfig).shouldRunUiThreadStartUpTasks()

    /**
     * Kind 13 dispatches OnComplete with no arguments, and kind 17 finishes the capture with its
     * result unless it was cancelled. Any other kind posts the pair's draw and layout actions.
     */
    override fun release() {
        when(kind) {
            13 -> (delegate as ImageContainer).session.dispatch(AdEvent.OnComplete, *emptyArray())
            17 -> (delegate as CaptureState).let {
                if (!it.cancelled.get()) it.onFinished(it.result)
            }
            else -> {
                (delegate as ActionPair).let {
                    AppUtils.postDrawAction(it.drawAction)
                    AppUtils.postLayoutAction(it.layoutAction)
                }
            }
        }
    }

    /**
     * Only kind 14 forwards the token; every other kind ignores it.
     */
    override fun handleEvent(lc: NamedToken) {
        when(kind) {
            14 -> (delegate as ContentController).handleToken(lc)
            else -> return
        }
    }
}
