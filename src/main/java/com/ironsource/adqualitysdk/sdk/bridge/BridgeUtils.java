package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class BridgeUtils extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static boolean isSessionValid() {
        if (!ConfigHolder.get().isAvailable()) {
            return true;
        }
        SessionState sessionState = SessionState.instance;
        if (sessionState.failed || sessionState.config == null) {
            return false;
        }
        try {
            CryptoConfig config = sessionState.config;
            DiagnosticsCollector pOResponse = ConnectionMonitor.instance.collector;
            CryptoConfig collected;
            if (pOResponse == null) {
                collected = null;
            } else {
                collected = pOResponse.collect();
            }
            boolean matches = config != null && collected != null && collected.getValue().equals(config.getValue());
            if (!matches) {
                sessionState.failed = true;
            }
            return matches;
        } catch (Exception e) {
            String tag = SessionState.tag;
            Logger.log(tag, tag, StringFog.decrypt("", ""), e, null, false);
            sessionState.failed = true;
        }
        return false;
    }

    public static boolean isDebugMode() {
        return ((SdkConfig) ConfigHolder.get()).testMode;
    }

    public static long getCurrentTimeMillis() {
        String s = Constants.TAG;
        return Calendar.getInstance().getTimeInMillis();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static String getSessionToken() {
        SdkConfig sdkConfig = (SdkConfig) ConfigHolder.get();
        JSONObject json;
        synchronized (sdkConfig) {
            json = sdkConfig.json;
        }
        if (json.optBoolean(sdkConfig.LOG_KEY)) {
            ConfigListener listener = sdkConfig.listener;
            if (listener != null) {
                return listener.token;
            }
        }
        return null;
    }

    public static long getConfigTimestamp() {
        ViewOverlayManager sessionTracker = ViewOverlayManager.getInstance();
        ConfigData config;
        synchronized (sessionTracker) {
            config = sessionTracker.state;
        }
        return config.timestamp;
    }

    public static JSONObject getConfigJson() {
        ViewOverlayManager sessionTracker = ViewOverlayManager.getInstance();
        ConfigData config;
        synchronized (sessionTracker) {
            config = sessionTracker.state;
        }
        return JsonUtils.createTimingJson(config.count, config.limit, config.timestamp, config.duration);
    }

    public static JSONObject getSettingsJson() {
        JsonStore eventQueue = ((SdkConfig) ConfigHolder.get()).eventQueue;
        synchronized (eventQueue) {
            return eventQueue.json;
        }
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker2.getInstance().getCurrent();
    }

    public static double getSampleRate() {
        SdkConfig sdkConfig = (SdkConfig) ConfigHolder.get();
        JSONObject json;
        synchronized (sdkConfig) {
            json = sdkConfig.json;
        }
        return json.optDouble(sdkConfig.PLATFORM_KEY, 1.0);
    }

    public static JSONObject getSettingsJsonCopy() {
        JsonStore store = ConfigHolder.get();
        JSONObject json;
        synchronized (store) {
            json = store.json;
        }
        return JsonUtils.copyJson(json, false);
    }

    public static String getAppKey(EventController eventController) {
        return eventController.sdkCore.jsonConfig.appKey;
    }

    public static void logDebug(ArrayList args) {
        String tag = StringFog.decrypt("", "");
        Logger.log(tag, tag, (String)get(args, 0, String.class), true);
    }

    public static String getAdTypeName(ArrayList args) {
        return ISAdQualityAdType.fromInt(((Integer)get(args, 0, Integer.class)).intValue()).name().toLowerCase(Locale.ROOT);
    }

    public static void invokeCallback(ArrayList args) {
        String str = (String)get(args, 0, String.class);
        List objArgs = get(args, 1);
        AdQualitySdk adQualitySDK = AdQualitySdk.getInstance();
        AdQualityManager adQualityManager;
        synchronized (adQualitySDK) {
            adQualityManager = adQualitySDK.sessionTracker;
        }
        if (adQualityManager != null)
            adQualityManager.dispatch(str, objArgs);
    }

    public static EventBuffer createStateHolder() {
        return new EventBuffer();
    }

    public static String getAppVersion(EventController eventController) {
        return eventController.sdkCore.settings.getVersion();
    }

    public static String getAppName(EventController eventController) {
        return eventController.sdkCore.settings.getAppName();
    }

    public static Context getContext(EventController eventController) {
        return eventController.sdkCore.appContext;
    }

    public static ConfigBridge createEventBuffer() {
        return new ConfigBridge();
    }

    public static String getPackageName(EventController eventController) {
        return eventController.sdkCore.jsonConfig.packageName;
    }

    public static ScriptNumber createViewTracker() {
        return new ScriptNumber();
    }

    public static void registerCallback(EventController eventController, Scope scope, ArrayList args) {
        RouteSegment routeSegment = (RouteSegment)get(args, 0, RouteSegment.class);
        if (routeSegment != null) {
            JsCallbackWrapper callbackWrapper = new JsCallbackWrapper(routeSegment, scope, eventController);
            (eventController.sdkCore.adRepository.callbacks).add(callbackWrapper);
        }
    }

    public static DeviceInfoCollector createDeviceInfoCollector() {
        return new DeviceInfoCollector();
    }

    public static AdLoadManager getBridgeState(EventController eventController) {
        return eventController.sdkCore;
    }

    public static void dispatchMessage(EventController eventController, ArrayList args) {
        eventController.dispatchEvent((String)get(args, 0, String.class), (JSONObject)get(args, 1, JSONObject.class));
    }
}
