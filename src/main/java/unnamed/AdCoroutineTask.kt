/*
 * Runs one of nine suspendable jobs chosen by taskType. Each job casts the three untyped argument
 * slots to its own types, so the values passed in must match what that branch expects, or the cast
 * throws ClassCastException. The jobs are: settling a swipe state on a target value, sending a
 * request on a background executor, running an action with or without a time limit while holding a
 * guard, adding attribution parameters to a URL, registering obstruction views, wiring a session
 * callback, and forwarding to a few delegates. The secondary constructor always builds the URL
 * job.
 */
package unnamed

import android.net.Uri
import android.view.View

import java.util.ArrayList
import java.util.Random

class AdCoroutineTask(
    var firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: TaskContinuation?,
    val taskType: Int
) : ArityContinuationLambda(1, completion), CoroutineScopeMarker {

    /**
     * Always selects branch 3 with an empty first slot, so the URL job needs only the config and
     * the URL.
     */
    constructor(config: ads_mobile_sdk.dl, url: Uri, completion: TaskContinuation?) :
        this(null, config, url, completion, 3)

    suspend fun run(): Any? {
        when (taskType) {
            0 -> {
                val value = secondArg
                val ctx = firstArg as SwipeState
                (ctx.targetValueState as ObservableValue).value = value
                val op = SwipeTargetAction(ctx, 3)
                val timeoutBlock = SwipeAnimationTask(thirdArg as SwipeAnimation, ctx, null, 5)
                SwipeUpdates.runExclusive(op, timeoutBlock)
                // If acceptsValue rejects the value, only the target changes, and the offset and
                // current value stay as they were.
                if (ctx.acceptsValue.invoke(value) as Boolean) {
                    val success = ctx.anchors().positionOf(value)
                    ctx.offsetTracker.update(success, ctx.lastVelocity.current())
                    (ctx.currentValueState as ObservableValue).value = value
                    ctx.onValueSettled(value)
                }
                return Unit
            }
            1 -> {
                val executor = BackgroundExecutor.instance
                val task = SendTask(firstArg as RequestClient, secondArg as String, thirdArg as String, null)
                return executor.execute(task)
            }
            2 -> {
                val task = firstArg as InteractionGuard
                val mode = secondArg as InputMode
                val delayBlock = thirdArg as SuspendAction
                try {
                    // UserInput runs the action with no time limit. Every other mode is limited to
                    // 1500 ms.
                    if (mode == InputMode.UserInput) {
                        delayBlock.invoke()
                    } else {
                        TimeoutRunner.runWithin(1500L, ActionBlock(delayBlock, null, 29))
                    }
                    return Unit
                } finally {
                    // Being in finally, the guard is released even when the action throws or times
                    // out, but never in PreventUserInput mode.
                    if (mode != InputMode.PreventUserInput) {
                        task.release()
                    }
                }
            }
            3 -> {
                val flagSource = ads_mobile_sdk.fo.`a$23`
                val config = secondArg as ads_mobile_sdk.dl
                val url = thirdArg as Uri
                // Attribution reporting parameters are only added when "ase" is "3".
                val isAraEnabled = url.getQueryParameter("ase").equals("3", false)
                if (!isAraEnabled) {
                    return url
                }
                val encodedUrl = url.buildUpon()
                // The debug key is a random non-negative integer below Int.MAX_VALUE, written in
                // decimal.
                val debugKey = Random().nextInt(Int.MAX_VALUE).toString()
                encodedUrl.appendQueryParameter(config.e.a("uk", "gads:debug_key_param_for_ara", flagSource) as String, debugKey)
                val imageCache = config.b.a
                // With no value in config.b.a, no registration is attempted, and the result
                // carries the debug key plus the value "11".
                if (imageCache == null) {
                    return encodedUrl
                        .appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "11")
                        .build()
                }
                val builtUri = encodedUrl.build()
                // The registration URL is built from a copy, so "asr" and any authority change
                // never reach the URL that is returned. The returned URL always comes from
                // encodedUrl, which holds only the debug key.
                val araBuilder = builtUri.buildUpon()
                araBuilder.appendQueryParameter("asr", "1")
                araBuilder.appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "12")
                val shouldUseWww = url.getQueryParameter("asrd").equals("1", false)
                // Only the registration URL's host is replaced, using the configured domain. The
                // returned URL keeps its original host.
                if (shouldUseWww) {
                    araBuilder.authority(config.e.a("www.googleadservices.com", "gads:source_registration_domain_for_ara", flagSource) as String)
                }
                val araUrl = araBuilder.build()
                val attrReporter = config.c
                val result = ads_mobile_sdk.vz.a(attrReporter, araUrl, imageCache)
                // A null result returns the original URL without the debug key.
                if (result == null) {
                    return url
                }
                // For example, with ase=3, a value present in config.b.a and an hv0 result, the
                // returned URL is the input plus the debug key and the value "12". A bv0 result is
                // logged first, then gets "10" for IllegalStateException and "9" otherwise. Any
                // other result also gets "9".
                return when (result) {
                    is ads_mobile_sdk.hv0 -> encodedUrl.appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "12").build()
                    is ads_mobile_sdk.bv0 -> {
                        config.f.a("AttributionReportingManager.handleRegisterSource", result.c)
                        if (result.c is IllegalStateException) {
                            encodedUrl.appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "10").build()
                        } else {
                            encodedUrl.appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "9").build()
                        }
                    }
                    else -> encodedUrl.appendQueryParameter(config.e.a("nis", "gads:nis_param_for_ara", flagSource) as String, "9").build()
                }
            }
            4 -> {
                val adWebView = firstArg as ads_mobile_sdk.sy0
                val eventHandler = adWebView.a
                val excludedViews = ArrayList<View>()
                // Gathers every child view except the event handler itself.
                for (i in 0 until adWebView.childCount) {
                    val childView = adWebView.getChildAt(i)
                    if (childView != eventHandler) {
                        excludedViews.add(childView)
                    }
                }
                val service = secondArg as ads_mobile_sdk.f72
                val obstructionType = thirdArg as ads_mobile_sdk.gj1
                val type = ads_mobile_sdk.fs0.OTHER
                for (view in excludedViews) {
                    val service2 = service.c
                    val stringStatics = ObstructionTask(obstructionType, view, type, 4)
                    // A failure is logged and the loop continues, so one failing view doesn't stop
                    // the rest from being registered.
                    try {
                        stringStatics.invoke()
                    } catch (e: Exception) {
                        service2.f.a("AddFriendlyObstructionToJavaScriptSessionService", e)
                    }
                }
                val map = EventPayload()
                // The event is sent only after every child has been tried, with an empty payload.
                eventHandler.a(map, "onSdkLoaded")
                return Unit
            }
            5 -> {
                val manager = firstArg as ads_mobile_sdk.sb
                val adId = secondArg as String
                val params = thirdArg as ads_mobile_sdk.oa
                return ads_mobile_sdk.sb.a(manager, adId, params)
            }
            6 -> {
                val handler = firstArg as ads_mobile_sdk.r62
                val js = handler.g
                val view = secondArg as View
                val obstructionType = thirdArg as ads_mobile_sdk.fs0
                return ads_mobile_sdk.f72.a(js, view, obstructionType)
            }
            7 -> {
                val obj1 = firstArg as AdSessionHost
                val baseObj = (obj1.managerProvider as InstanceProvider).get() as ads_mobile_sdk.uo2
                val callback = ads_mobile_sdk.vd1(secondArg as ads_mobile_sdk.ji, SessionCallback(obj1, null, 19))
                val lifecycle = thirdArg as SessionListener
                // Both fields are set before baseObj.a(callback) runs.
                baseObj.A = lifecycle
                baseObj.x = callback
                baseObj.a(callback)
                return Unit
            }
            else -> {
                // Handles every taskType outside 0 to 7.
                val fn = firstArg as SuspendHandler
                val arg1 = secondArg as ads_mobile_sdk.cy0
                val arg2 = thirdArg as ads_mobile_sdk.q6
                fn.invoke(arg1, arg2)
                return Unit
            }
        }
    }
}
