package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class SdkConfig extends BaseConfig {

    public static final String TAG = StringFog.decrypt("", "");
    public static final String CONFIG_KEY = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }

    public static final String LAST_LOAD_KEY = StringFog.decrypt("", "");
    public static final String DEFAULT_CACHE_KEY = StringFog.decrypt("", "");
    public static final String CACHE_PREFIX = StringFog.decrypt("", "");
    public final String prefix = StringFog.decrypt("", "");
    public final String ENABLED_KEY = StringFog.decrypt("", "");
    public final String MAX_SIZE_KEY = StringFog.decrypt("", "");
    public EventDispatcher appInfo;
    public Dispatcher dispatcher;
    public EventReporter reporter;
    public ConfigStore configStore;
    public Storage storage;
    public final String TIMEOUT_KEY = StringFog.decrypt("", "");
    public final String RETRY_KEY = StringFog.decrypt("", "");
    public final String ACTIVE_KEY = StringFog.decrypt("", "");
    public final String MODE_KEY = StringFog.decrypt("", "");
    public final String OFFLINE_KEY = StringFog.decrypt("", "");
    public final String EVENTS_KEY = StringFog.decrypt("", "");
    public final String SECURE_KEY = StringFog.decrypt("", "");
    public final String LOG_KEY = StringFog.decrypt("", "");
    public final String SDK_KEY = StringFog.decrypt("", "");
    public final String DEBUG_KEY = StringFog.decrypt("", "");
    public final String PREF_KEY = StringFog.decrypt("", "");
    public final int DEFAULT_TIMEOUT = 5000;
    public final int DEFAULT_CACHE_TIME = 43200000;
    public final int DEFAULT_RETRY_DELAY = 3000;
    public final int DEFAULT_MAX_SIZE = 10000;
    public final String DEFAULT_ENDPOINT = StringFog.decrypt("", "");

    public Handler handler;
    public int fetchAttempts = 0;
    public InitListener callback;
    public ArrayList failureList = null;
    public SendCallback listener;
    public CounterConfig counter;
    public boolean loaded = false;

    public boolean testMode;

    public ArrayList pendingCallbacks;
    public ArrayList pendingEvents;
    public DeviceInfo2 eventQueue;
    public volatile long lastRefresh = 0L;
    public boolean ready;
    public ConfigTask settings;

    public SdkConfig() {
        StringFog.decrypt("", "");
    }

    public final synchronized void resetReady() {
        ready = false;
    }

    public final synchronized void scheduleRun() {
        if (handler != null) {
            handler.post(new ScheduleRunTask(this));
        }
    }

    public final boolean isEnabled() {
        synchronized (this) {
            return json.optBoolean(ENABLED_KEY, false);
        }
    }

    public final synchronized EventReporter getReporter() {
        return reporter;
    }

    public final int getDefaultRetry() {
        synchronized (this) {
            return json.optInt(StringFog.decrypt("", ""), 3);
        }
    }

    public final void loadSessionState() {
        if (isDebugMode()) {
            SessionState sessionState = SessionState.INSTANCE;
            try {
                // lazily create the session once, guarded by double-checked locking
                if (sessionState.session == null) {
                    synchronized (sessionState) {
                        if (sessionState.session == null) {
                            SessionFactory factory = SdkContext.INSTANCE.sessionFactory;
                            Session session;
                            if (factory == null) {
                                session = null;
                            } else {
                                session = factory.create();
                            }
                            if (session != null) {
                                sessionState.session = session;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                String sessionTag = SessionState.TAG;
                Logger3.log(sessionTag, sessionTag,
                        StringFog.decrypt("", ""), e,
                        null, false);
            }
        }
    }

    @Override
    public final boolean isDebugMode() {
        synchronized (this) {
            return json.optBoolean(DEBUG_KEY);
        }
    }

    @Override
    public final synchronized void destroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        final SdkConfig configObj = this;
        ThreadRunner.execute(new DestroyTask(configObj));
    }

    @Override
    public final boolean isEventsEnabled() {
        synchronized (this) {
            return json.optBoolean(EVENTS_KEY);
        }
    }

    @Override
    public final boolean isSecure() {
        synchronized (this) {
            return json.optBoolean(StringFog.decrypt("", ""), true);
        }
    }

    @Override
    public final boolean isLogEnabled() {
        synchronized (this) {
            return json.optBoolean(StringFog.decrypt("", ""), true);
        }
    }

    @Override
    public final boolean isTestMode() {
        synchronized (this) {
            return json.optBoolean(OFFLINE_KEY);
        }
    }

    @Override
    public final boolean isCacheEnabled() {
        synchronized (this) {
            return json.optBoolean(StringFog.decrypt("", ""), false);
        }
    }

    @Override
    public final synchronized boolean isReady() {
        return ready;
    }

    @Override
    public final String getAppKey() {
        synchronized (this) {
            if (json != null) {
                final String host = getJson().optString(StringFog.decrypt("", ""));
                return TextUtils.isEmpty(host) ?
                        remoteSettings.defaults.optString(RemoteSettings.HOST_KEY, RemoteSettings.DEFAULT_HOST) :
                        host;
            }
            return null;
        }
    }

    @Override
    public final HashMap getSegments() {
        HashMap<String, ConfigEntry> entries = new HashMap<>();

        try {
            JSONObject config;
            synchronized (this) {
                config = json;
            }
            String segmentString = config.optString(StringFog.decrypt("", ""));
            if (TextUtils.isEmpty(segmentString)) {
                return entries;
            }
            JSONObject segmentObject = new JSONObject(segmentString);
            LinkedHashMap<String, ConfigEntry> segments = new LinkedHashMap<>();
            for (Iterator<String> iterator = segmentObject.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                segments.put(key, new ConfigEntry(segmentObject.optJSONObject(key)));
            }
            return segments;
        } catch (JSONException jex) {
            ErrorLogger3.logError(TAG,
                    StringFog.decrypt("", ""),
                    jex, false);
            return entries;
        }
    }

    @Override
    public final int getRetryLimit() {
        synchronized (this) {
            return getJson().optInt(RETRY_KEY, 100);
        }
    }

    @Override
    public final int getMaxSize() {
        synchronized (this) {
            return json.optInt(TIMEOUT_KEY, DEFAULT_MAX_SIZE);
        }
    }

    @Override
    public final String getEndpoint() {
        synchronized (this) {
            return json.optString(StringFog.decrypt("", ""), DEFAULT_ENDPOINT);
        }
    }

    @Override
    public final void sendEvent(final Context context, SendCallback listener1, boolean isActiveUser) {
        lastRefresh = SystemClock.elapsedRealtime();
        listener = listener1;

        if (isActiveUser) {
            // Schedule the init state check after the configured delay.
            InitStateChecker checker = new InitStateChecker(this);
            SdkConfig instance = (SdkConfig) BaseConfig.getInstance();
            JSONObject instanceJson;
            synchronized (instance) {
                instanceJson = instance.json;
            }
            ThreadRunner.postDelayed(checker, instanceJson.optInt(instance.MAX_SIZE_KEY, instance.DEFAULT_RETRY_DELAY));
        }

        resetReady();

        //Build extras json.
        JSONObject extras = new JSONObject();
        try {
            String lastLoad = storage.getValue(LAST_LOAD_KEY);
            extras = new BaseReporter(context,
                    listener1, !TextUtils.isEmpty(lastLoad) ? Long.parseLong(lastLoad) : 0L)
                    .report(getReporter().config.toJson());
        } catch (JSONException jex) {
            Logger3.log(
                    TAG,
                    TAG,
                    StringFog.decrypt("", ""),
                    jex, null, false);
        }

        //Send event.
        final EventReporter reporterObj = getReporter();
        EventDispatcher app = appInfo;
        String path = StringFog.decrypt("", "");
        String base = app.url;
        StringBuilder builder = new StringBuilder();
        Strings.appendDecrypted(base == null ? "" : base, "", builder, "");
        String url = builder.append(path == null ? "" : path).toString();
        boolean retryAllowed = isEnabled() && fetchAttempts != getDefaultRetry();
        ResponseHandler responseHandler = new ResponseHandler(this, context, listener1);
        if (!TextUtils.isEmpty(url)) {
            EventRequest eventRequest = new EventRequest(extras, url, listener1, context, retryAllowed);
            if (reporterObj.stopped) {
                Logger3.debug(EventReporter.TAG,
                        StringFog.decrypt("",
                                ""));
            } else {
                SendTask sendTask = new SendTask(reporterObj, responseHandler, eventRequest);
                try {
                    ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
                    sendExecutor.execute(sendTask);
                    sendExecutor.shutdown();
                } catch (Throwable e) {
                    ErrorLogger3.logError(AsyncRunner.TAG,
                            StringFog.decrypt("", ""), e,
                            false);
                }
            }
        } else {
            String reporterTag = EventReporter.TAG;
            Logger3.warn(reporterTag, reporterTag,
                    StringFog.decrypt("",
                            ""), true);
        }
    }

    @Override
    public final void init(Context context, EventReporter reporter, EventDispatcher app,
                           InitListener remoteConfigCallback, boolean test) {
        storage = new Storage(context, DEFAULT_CACHE_KEY, CACHE_PREFIX);
        this.reporter = reporter;
        ready = false;
        testMode = test;
        appInfo = app;
        handler = new Handler(Looper.getMainLooper());

        RemoteSettings remoteSettingsObj = new RemoteSettings();
        dispatcher = new Dispatcher(remoteSettingsObj);
        configStore = new ConfigStore(remoteSettingsObj);
        counter = new CounterConfig(remoteSettingsObj);
        eventQueue = new DeviceInfo2();

        JSONObject cache = null;

        String cachedConfig = storage.getValue(CONFIG_KEY);
        if (cachedConfig != null) {
            try {
                cache = new JSONObject(cachedConfig);
            } catch (JSONException e) {
            }
        }

        if (cache == null) {
            cache = new JSONObject();
        }

        applyConfig(cache);
        remoteSettings = remoteSettingsObj;

        callback = remoteConfigCallback;
        pendingCallbacks = new ArrayList();
        pendingEvents = new ArrayList();

    }

    @Override
    public final synchronized void applyConfig(JSONObject configStr) {
        if (configStr.has(StringFog.decrypt("", ""))) {
            JsonUtils.mergeJson(configStr, configStr.optJSONObject(StringFog.decrypt("", "")), false);
        }
        super.applyConfig(configStr);
        dispatcher.apply(configStr);
        configStore.apply(configStr);
        counter.apply(configStr);
        eventQueue.apply(configStr);
    }
}
