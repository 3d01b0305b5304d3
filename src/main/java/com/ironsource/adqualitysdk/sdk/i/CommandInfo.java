package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class CommandInfo {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static final String EVENT_AD_LOAD = StringFog.decrypt("", "");

    public static final String EVENT_AD_SHOW = StringFog.decrypt("", "");

    public static final String EVENT_AD_PRESENT = StringFog.decrypt("", "");

    public static final String EVENT_SESSION_START = StringFog.decrypt("", "");

    public static final String KEY_PLACEMENT;
    public static final String KEY_APPEND_SUFFIX;
    public static final String KEY_SUFFIXED_ID;
    public static final String KEY_CALLBACK_ID;
    public static final String KEY_IS_TRACKED;

    public static final String EVENT_ACTIVITY_FILTER;

    public static final String KEY_RESULT;
    public static final String KEY_ERROR;
    public static final String KEY_MESSAGE;

    static {
        // Several decoded values are not kept
        StringFog.decrypt("", "");
        KEY_PLACEMENT = StringFog.decrypt("", "");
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
        KEY_APPEND_SUFFIX = StringFog.decrypt("", "");
        KEY_SUFFIXED_ID = StringFog.decrypt("", "");
        KEY_CALLBACK_ID = StringFog.decrypt("", "");
        KEY_IS_TRACKED = StringFog.decrypt("", "");
        EVENT_ACTIVITY_FILTER = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        KEY_RESULT = StringFog.decrypt("", "");
        KEY_ERROR = StringFog.decrypt("", "");
        KEY_MESSAGE = StringFog.decrypt("", "");
    }

    public final AdConfig config;
    public final AppContext context;
    public final CommandContext eventMap;
    public final TaskExecutor2 taskExecutor;
    public ActivityTracker activityTracker;
    public ActivityLifecycleForwarder sessionTracker = null;
    public CommandCallback activityListener;
    public final AdLoadManager sdkCore;
    public final AdapterFactory classResolver;
    public JSONObject cachedParams;

    public CommandInfo(AdLoadManager adLoadManager, AppContext context, AdapterFactory classResolver, AdConfig config, CommandContext parent) {
        this.config = config;
        CommandContext c = new CommandContext(new HashMap(), parent, null, null, true);
        c.helper = this;
        this.eventMap = c;
        ArrayList names = config.getSourceNames();
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            String str = (String) it.next();
            this.eventMap.variables.put(str, null);
        }
        parent.assign(config.root.name, this);
        this.context = context;
        this.classResolver = classResolver;
        this.activityListener = new CommandCallback(this);
        this.sdkCore = adLoadManager;
        this.taskExecutor = new TaskExecutor2();
    }

    public final void processPendingEvents() {
        ArrayList events = this.config.getEvents();
        Iterator<QueuedEvent> it = events.iterator();
        while (it.hasNext()) {
            QueuedEvent next = it.next();

            SdkConfig sdkConfig = (SdkConfig) SdkConfigProvider.get();
            if (sdkConfig.failureList == null) {
                // Lazily build the ad type list from the configuration
                JSONObject configJson;
                synchronized (sdkConfig) {
                    configJson = sdkConfig.json;
                }
                JSONArray adTypes = configJson.optJSONArray(sdkConfig.failureListKey);
                ArrayList parsedTypes;
                if (adTypes != null) {
                    parsedTypes = new ArrayList<>();
                    for (int i = 0; i < adTypes.length(); i++) {
                        ISAdQualityAdType type = ISAdQualityAdType.fromInt(adTypes.optInt(i));
                        if (type != null) {
                            parsedTypes.add(type);
                        }
                    }
                } else {
                    parsedTypes = null;
                }
                sdkConfig.failureList = parsedTypes;
            }

            ISAdQualityAdType currentAdType = next.adType;
            List<ISAdQualityAdType> failureList = sdkConfig.failureList;

            if(failureList == null || currentAdType == ISAdQualityAdType.UNKNOWN || !failureList.contains(currentAdType)) {
                handleEvent(next);
            }
        }
        String tag = StringFog.decrypt("", "");
        ArrayList results = new ArrayList<>();
        ThreadRunner.runAsync(new SuccessTask(this, tag, results));
        ThreadRunner.runOnMain(new FailureTask(this, tag, results));
        CompletionTask completionTask = new CompletionTask(this, tag, results);
        try {
            ThreadRunner.runDelayed(new TaskWrapper(completionTask));
        } catch (Throwable ignored) {
        }
    }

    public final String getLogTag() {
        StringBuilder sb = new StringBuilder();
        Strings.appendTo(this.sdkCore.jsonConfig.platform, "LA==\n", sb, "A7DUp1Kmig0=\n");
        sb.append(this.config.root.name);
        return sb.toString();
    }

    public final void handleEvent(QueuedEvent event) {
        JSONObject params;
        char c = 65535;
        String str = event.name;
        switch (str.hashCode()) {
            case -1825565413:
                if (str.equals(EVENT_SESSION_START) && this.sessionTracker == null) {
                    ArrayList resolveClassNames = resolveClassNames(event.classNames);

                    this.sessionTracker = new ActivityLifecycleForwarder(this, resolveClassNames);
                    ActivityTracker2 instance = ActivityTracker2.getInstance();
                    ActivityLifecycleForwarder activityLifecycleForwarder = this.sessionTracker;
                    synchronized (instance) {
                        instance.listeners.add(activityLifecycleForwarder);
                    }
                    return;
                }

                return;
            case -1655966961:
                if (str.equals(EVENT_AD_LOAD)) {
                    c = 2;
                    break;
                }
                break;
            case -787751952:
                if (str.equals(EVENT_AD_PRESENT)) {
                    c = 1;
                    break;
                }
                break;
            case 3619493:
                if (str.equals(EVENT_AD_SHOW)) {
                    c = 0;
                    break;
                }
                break;
            case 1144592183:
                if (str.equals(EVENT_ACTIVITY_FILTER)) {
                    c = 3;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                params = resolveParams(event.params);
                if (params != null) {
                    String str2 = event.sourceAlias;
                    ClickCallback clickCallback = new ClickCallback(this, true);
                    ClickCallback clickCallback2 = new ClickCallback(this, false);
                    if (!TextUtils.isEmpty(str2)) {
                        AdSource source = this.config.getSource(str2);
                        if (source != null) {
                            AdUnitCallback adUnitCallback = new AdUnitCallback(this, source);
                            AdTask adTask = new AdTask(this.taskExecutor, params, adUnitCallback, new AdEventCallback(this, clickCallback, clickCallback2));
                            ThreadRunner.runOnMain(adTask);
                        } else {
                            ErrorLogger2.log(getLogTag(), MessageSuffix.append("ham82G44G27Low==\n", "pcfTrE5edBs=\n", StringBuilderHelper.build("", "", new StringBuilder(), str2)), null, null);
                        }
                    } else {
                        AdTask adTask = new AdTask(this.taskExecutor, params, null, new AdEventCallback(this, clickCallback, clickCallback2));
                        ThreadRunner.runOnMain(adTask);
                    }
                }
                handleTypedEvent(EVENT_AD_SHOW, event);
                return;
            case 1:
                params = resolveParams(event.params);
                if (params != null) {
                    ShowCallback showCallback = new ShowCallback(this, false);
                    ShowCallback showCallback2 = new ShowCallback(this, true);
                    JsonTask jsonTask = new JsonTask(this.taskExecutor, params, new ShowResult(this, showCallback2, showCallback));
                    ThreadRunner.runOnMain(jsonTask);
                }
                handleTypedEvent(EVENT_AD_PRESENT, event);
                return;
            case 2:
                params = resolveParams(event.params);
                if (params != null) {
                    String str3 = event.sourceName;
                    AdLoader adLoader = null;
                    if (!TextUtils.isEmpty(str3)) {
                        AdSource source2 = null;
                        if (str3 != null) {
                            source2 = this.config.getSource(str3);
                        }
                        if (source2 != null) {
                            adLoader = new AdLoader(this, source2, str3);
                        } else {
                            ErrorLogger2.log(getLogTag(), MessageSuffix.append("S1Vzc4/RcjwFXw==\n", "azscB6+3HUk=\n", StringBuilderHelper.build("", "", new StringBuilder(), str3)), null, null);
                        }
                    }
                    WebViewEventBridge adFlowCallback = new WebViewEventBridge(this, false);
                    WebViewEventBridge adFlowCallback2 = new WebViewEventBridge(this, true);
                    JsonRequestTask requestTask = new JsonRequestTask(this.taskExecutor, params, adLoader, new ForwardingEventHandler(this, adFlowCallback2, adFlowCallback), new DisplayCallback(this));
                    ThreadRunner.runOnMain(requestTask);
                }
                handleTypedEvent(EVENT_AD_LOAD, event);
                return;
            case 3:
                ArrayList resolveClassNames2 = resolveClassNames(event.classNames);

                ActivityFilterCallback filterCallback = new ActivityFilterCallback(this, resolveClassNames2);
                this.activityTracker = new ActivityTracker(filterCallback);
                return;
        }
    }

    public final void handleTypedEvent(String key, QueuedEvent event) {
        JSONObject params;
        if ((params = resolveParams(event.params)) != null && params.has(StringFog.decrypt("", ""))) {
            String optString = params.optString(StringFog.decrypt("", ""), null);
            String key2 = null;
            UrlParser parsedUrl = UrlParser.parse(optString);
            char c = 65535;
            switch (key.hashCode()) {
                case -1655966961:
                    if (key.equals(EVENT_AD_LOAD)) {
                        c = 0;
                        break;
                    }
                    break;
                case -787751952:
                    if (key.equals(EVENT_AD_PRESENT)) {
                        c = 2;
                        break;
                    }
                    break;
                case 3619493:
                    if (key.equals(EVENT_AD_SHOW)) {
                        c = 1;
                        break;
                    }
                    break;
            }
            if (c == 0) {
                key2 = params.optString(KEY_RESULT, null);
            } else if (c == 1) {
                key2 = params.optString(KEY_ERROR, null);
            } else if (c == 2) {
                key2 = params.optString(KEY_MESSAGE, null);
            }

            if (parsedUrl != null) {
                MainThreadDispatcher instance = MainThreadDispatcher.getInstance();
                synchronized (instance) {
                    instance.handler.post(new DispatchTask(instance, key2, parsedUrl));
                }
            }
        }
    }

    public static boolean isActivityAllowed(CommandInfo commandInfo, Activity activity, ArrayList<String> arrayList) {
        return arrayList.isEmpty() || arrayList.contains(activity.getClass().getName());
    }

    public static JSONObject buildActivityParams(CommandInfo commandInfo, Activity activity) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.KEY_APP_KEY, commandInfo.sdkCore.jsonConfig.appKey);
            jSONObject.put(JsonKeys.KEY_BUNDLE_ID, commandInfo.sdkCore.jsonConfig.bundleId);
            jSONObject.put(JsonKeys.KEY_USER_ID, commandInfo.sdkCore.settings.getUserId());
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            Logger3.warn(LOG_TAG, StringFog.decrypt("", ""));
        }

        return jSONObject;
    }

    public static void tryLoadAd(CommandInfo commandInfo, String networkName, boolean showOnly, boolean loadOnly, List events) {
        AdInfo2 adInfo2;
        AdSource source;
        String error;
        try {
            adInfo2 = commandInfo.config.getAdInfo(networkName);
            if (adInfo2 != null) {
                String sourceName = adInfo2.sourceName;
                source = commandInfo.config.getSource(sourceName);
                if (source != null) {
                    if (showOnly != adInfo2.showOnly || loadOnly != adInfo2.loadOnly) {
                        return;
                    }
                    AdQualitySdk sdk = AdQualitySdk.getInstance();
                    boolean debugMode;
                    synchronized (sdk) {
                        debugMode = sdk.debugMode;
                    }
                    if (debugMode) {
                        String tag = commandInfo.getLogTag();
                        int level = ErrorLogger2.logLevel;
                        String message = StringFog.decrypt("", "") + tag;
                        Logger3.log(message, message, networkName, false);
                    }
                    CommandContext eventMap = commandInfo.eventMap;
                    source.resolve(eventMap, eventMap.root, commandInfo, events);
                    return;
                }
                error = StringFog.decrypt("", "") + networkName;
                new SourceErrorReport(commandInfo, null, sourceName, error).report(commandInfo.getLogTag());
            }
            return;
        } catch (Throwable e) {
            ErrorLogger2.log(commandInfo.getLogTag(), Strings.concat("", "", networkName), e, null);
            return;
        }
    }

    public final String resolveClassName(String className) {
        Class<?> cls;
        AdapterFactory adapterFactory = this.classResolver;
        String SUFFIX = StringFog.decrypt("", "");
        // Strip the suffix to get the name of the class to look up
        String substring = className.substring(0, className.length() - SUFFIX.length());
        try {
            if (Prode.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                cls = adapterFactory.resolveClass(substring, false);
            } else {
                cls = adapterFactory.loadClass(substring);
            }
        } catch (Throwable ignored) {
            cls = null;
        }
        if (cls != null) {
            return cls.getName();
        }
        return null;
    }

    public final JSONObject buildCommonParams() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.KEY_APP_KEY, this.sdkCore.jsonConfig.appKey);
            jSONObject.put(JsonKeys.KEY_USER_ID, this.sdkCore.settings.getUserId());
            jSONObject.put(JsonKeys.KEY_BUNDLE_ID, this.sdkCore.jsonConfig.bundleId);
        } catch (JSONException e) {
            Logger3.warn(LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        return jSONObject;
    }

    public final JSONObject resolveParams(JSONObject jSONObject) {
        String optString = jSONObject.optString(KEY_CALLBACK_ID);
        jSONObject.remove(KEY_CALLBACK_ID);
        if (jSONObject.optBoolean(KEY_APPEND_SUFFIX)) {
            NetworkSettings currentAdNetworkSettings;
            synchronized (this.sdkCore) {
                currentAdNetworkSettings = this.sdkCore.currentAdNetworkSettings;
            }
            if (currentAdNetworkSettings != null) {
                if (!TextUtils.isEmpty(currentAdNetworkSettings.suffix)) {
                    jSONObject.remove(KEY_APPEND_SUFFIX);
                    try {
                        jSONObject.put(KEY_SUFFIXED_ID, optString + currentAdNetworkSettings.suffix);
                    } catch (JSONException ignored) {
                    }
                }
                if (currentAdNetworkSettings.tracked) {
                    try {
                        jSONObject.put(KEY_IS_TRACKED, true);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            if (opt instanceof String) {
                String str = (String) opt;
                if (str.endsWith(StringFog.decrypt("", ""))) {
                    opt = resolveClassName(str);
                    if (opt == null) {
                        String tag = getLogTag();
                        String message = MessageSuffix.append("XxUvfF9tSk8RH2AlX2pHVQ0PKWYYK0lTDA8lZhp5BUkaDzV4\n", "f3tACH8LJTo=\n", StringBuilderHelper.build("", "", new StringBuilder(), str));
                        int level = ErrorLogger2.logLevel;
                        String log = TagBuilder.build("", "", new StringBuilder(), tag);
                        Logger3.log(log, log, message, false);
                        return null;
                    }
                    try {
                        jSONObject.put(next, opt);
                    } catch (JSONException ignored) {
                    }
                }
            } else if (opt instanceof JSONArray) {
                try {
                    ArrayList resolveClassNames = resolveClassNames(JsonUtils.toList((JSONArray) opt));
                    jSONObject.put(next, new JSONArray(resolveClassNames));
                } catch (JSONException ignored) {
                }
            }
        }
        return jSONObject;
    }

    public final ArrayList resolveClassNames(List<String> strings) {
        String resolveClassName;
        ArrayList arrayList = new ArrayList();
        Iterator<String> it = strings.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next.endsWith(StringFog.decrypt("", ""))) {
                resolveClassName = resolveClassName(next);
                if (resolveClassName == null) {
                    continue;
                }
            } else {
                resolveClassName = next;
            }
            arrayList.add(resolveClassName);
        }
        return arrayList;
    }

    public final void dispatchEvent(String str, JSONObject jSONObject) {
        if (str.equals(StringFog.decrypt("", ""))) {
            CallbackDispatcher adRepository = this.sdkCore.adRepository;
            int optInt = jSONObject.optInt(JsonKeys.KEY_AD_TYPE);
            AdCallbackListener adCallbackListener = adRepository.listener;
            if (adCallbackListener != null) {
                adCallbackListener.adDisplayed(jSONObject.optString(JsonKeys.KEY_APP_KEY), ISAdQualityAdType.fromInt(optInt));
            }
        } else if (str.equals(StringFog.decrypt("", ""))) {
            AdCallbackListener adCallbackListener = this.sdkCore.adRepository.listener;
            if (adCallbackListener != null) {
                adCallbackListener.adClosed(jSONObject.optString(JsonKeys.KEY_APP_KEY), ISAdQualityAdType.fromInt(jSONObject.optInt(JsonKeys.KEY_AD_TYPE)));
            }
        }
        JSONObject buildCommonParams = buildCommonParams();
        JsonUtils.mergeJson(buildCommonParams, jSONObject, false);
        JSONObject eventJsonObject = JsonUtils.copyJson(buildCommonParams, false);
        if (str.equals(JsonKeys.KEY_EVENT_FIRST)) {
            CallbackDispatcher adRepository2 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_FIRST;
            adRepository2.handler.post(new CallbackTask(adRepository2, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_SECOND)) {
            CallbackDispatcher adRepository3 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_SECOND;
            adRepository3.handler.post(new CallbackTask(adRepository3, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_THIRD)) {
            CallbackDispatcher adRepository4 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_THIRD;
            adRepository4.handler.post(new CallbackTask(adRepository4, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_FOURTH)) {
            CallbackDispatcher adRepository5 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_FOURTH;
            adRepository5.handler.post(new CallbackTask(adRepository5, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_FIFTH)) {
            CallbackDispatcher adRepository6 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_FIFTH;
            adRepository6.handler.post(new CallbackTask(adRepository6, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_SIXTH)) {
            CallbackDispatcher adRepository7 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_SIXTH;
            adRepository7.handler.post(new CallbackTask(adRepository7, key, eventJsonObject));
        } else if (str.equals(JsonKeys.KEY_EVENT_SEVENTH)) {
            CallbackDispatcher adRepository8 = this.sdkCore.adRepository;
            String key = CallbackDispatcher.EVENT_SEVENTH;
            adRepository8.handler.post(new CallbackTask(adRepository8, key, eventJsonObject));
        } else {
            CallbackDispatcher adRepository9 = this.sdkCore.adRepository;
            adRepository9.handler.post(new CallbackTask(adRepository9, str, jSONObject));
        }
    }
}
