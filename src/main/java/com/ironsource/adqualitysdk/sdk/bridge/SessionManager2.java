package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager2 {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String TRACKING_KEY = StringFog.decrypt("", "");
    public static final String SESSION_KEY = StringFog.decrypt("", "");
    public static final String SESSION_COUNT_KEY = StringFog.decrypt("", "");
    public static final String DEVICE_ID_KEY = StringFog.decrypt("", "");

    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public final ArrayList sessionListeners = new ArrayList();
    public final ArrayList statusListeners = new ArrayList();
    public final EventDispatcher dispatcher;
    public final ConnectivityMonitor connectivityReceiver;
    public final SessionListener sessionListener;
    public final TimedReporter eventQueue;
    public final RequestQueue requestQueue;
    public final Handler handler;
    public final EventFilter eventFilter;
    public final Context context;
    public ConnectivityListener connectivityListener;
    public ActivityTracker refreshTimer;
    public boolean active;
    public boolean paused;
    public boolean sendDisabled;
    public final String label;

    public SessionManager2(Context context, EndpointInfo endpointInfo, EventDispatcher dispatcher, boolean sendEnabled, String label, SessionListener sessionListener) {
        this.sessionListener = sessionListener;
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        this.dispatcher = dispatcher;
        this.context = context;

        String storeName = StringFog.decrypt("", "");
        String tag = StringFog.decrypt("", "");
        KeyValueStorage store = new KeyValueStorage(context, storeName, tag);
        String queueName = StringFog.decrypt("", "");
        String queueTag = StringFog.decrypt("", "");
        requestQueue = new RequestQueue(store, queueName, queueTag);

        int sessionCount = 1;
        String storedCount = store.getValue(SESSION_COUNT_KEY);
        if (!TextUtils.isEmpty(storedCount)) {
            sessionCount = Integer.parseInt(storedCount) + 1;
        }
        store.putValue(SESSION_COUNT_KEY, "" + sessionCount);

        String deviceId = store.getValue(DEVICE_ID_KEY);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            store.putValue(DEVICE_ID_KEY, deviceId);
        }

        long lastLoadTime = 0L;
        SdkConfig configProvider = (SdkConfig) ConfigProvider.getInstance();
        String lastLoad = configProvider.cache.getValue(SdkConfig.LAST_LOAD_KEY);
        if (!TextUtils.isEmpty(lastLoad)) {
            lastLoadTime = Long.parseLong(lastLoad);
        }
        eventQueue = new TimedReporter(context, endpointInfo, sessionCount, deviceId, lastLoadTime);

        connectivityReceiver = new ConnectivityMonitor(context);
        active = false;

        String threadName = StringFog.decrypt("", "");
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);

        eventFilter = new EventFilter(sessionCount);
        sendDisabled = !sendEnabled;
        this.label = label;

        synchronized (this) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new RefreshRunnable(this), 0L);
        }
        init();
    }

    public final void release() {
        if (connectivityListener != null) {
            NetworkStateReceiver receiver = connectivityReceiver.receiver;
            synchronized (receiver) {
                receiver.listeners.remove(connectivityListener);
            }
        }
        refreshTimer.cancel();
        refreshTimer = null;
    }

    public final synchronized void stop() {
        active = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        }
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
        }
        ConnectivityMonitor monitor = connectivityReceiver;
        NetworkStateReceiver receiver = monitor.receiver;
        receiver.context.unregisterReceiver(receiver);
        monitor.unregistered = true;
        release();
    }

    public final synchronized void pause() {
        paused = true;
    }

    public final void init() {
        connectivityListener = new ConnectivityListener(this);
        NetworkStateReceiver receiver = connectivityReceiver.receiver;
        synchronized (receiver) {
            receiver.listeners.add(connectivityListener);
        }
        refreshTimer = new ActivityTracker(new TimerCallback(this));
        ActivityTracker2 tracker = ActivityTracker2.getInstance();
        UpdateCallback callback = new UpdateCallback(this);
        tracker.addCallback(callback);

        ConfigProvider configProvider = ConfigProvider.getInstance();
        ConfigCallback2 configCallback = new ConfigCallback2(this);
        SdkConfig sdkConfig = (SdkConfig) configProvider;
        Handler handler = sdkConfig.handler;
        if (handler != null) {
            ConfigPostTask postTask = new ConfigPostTask(sdkConfig, configCallback);
            handler.post(postTask);
        }
    }

    public final void reschedule() {
        boolean forceFirst = true;
        synchronized (this) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            scheduleRefresh(forceFirst);
        }
    }

    public final void begin() {
        try {
            sendDisabled = true;
            ThreadRunner.schedule(new ListenerTask(this));
            reschedule();
        } catch (Exception e) {
            ErrorLogger3.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public final synchronized boolean isActive() {
        return active;
    }

    public final void notifyListeners(JSONObject response) {
        if (!AdQualitySdk.getInstance().isStarted()) {
            return;
        }
        ArrayList listeners;
        synchronized (this) {
            listeners = new ArrayList(sessionListeners);
        }
        BroadcastSendTask task = new BroadcastSendTask(listeners, response);
        ThreadRunner.execute(task);
    }

    public final void trackEvent(String eventName, JSONObject eventData, JSONObject metadata, EventResultListener resultListener) {
        String tag = LOG_TAG;
        Logger3.log(tag, tag, StringJoinHelper.join("", "", StringBuilderHelper.append("boLbFwX/jmBV0NEbBfyOcUyVzApRuA==\n", "OvCifmuYrhQ=\n", new StringBuilder(), eventName)), eventData, true);
        try {
            if (getConfig().getPendingEvents().contains(eventName)) {
                String skipMsg = StringFog.decrypt("", "") + eventName + StringFog.decrypt("", "");
                Logger3.log(tag, skipMsg);
                return;
            }
            Logger3.log(tag, StringFog.decrypt("", "") + eventName);
            NetworkStateReceiver receiver = connectivityReceiver.receiver;
            boolean connected;
            synchronized (receiver) {
                connected = receiver.connected;
            }
            Callback callback = new Callback(this, resultListener);
            eventQueue.postAsync(eventName, eventData, metadata, connected, callback);
        } catch (Exception e) {
            ErrorLogger3.logException(tag, StringFog.decrypt("", ""), e, false, false, true);
        }
    }

    public final synchronized boolean isPaused() {
        return paused;
    }

    public static void resume(SessionManager2 manager) {
        synchronized (manager) {
            manager.paused = false;
        }
    }

    public static void flushEvents(SessionManager2 manager, ArrayList events, FlushListener listener) {
        JSONArray eventsArray = new JSONArray();
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            EventItem item = (EventItem) iterator.next();
            JSONObject json;
            synchronized (item) {
                PendingEvent pendingEvent = item.store;
                json = pendingEvent.json;
            }

            String timestampKey = StringFog.decrypt("", "");
            if (!json.has(timestampKey)) {
                try {
                    long timestamp = json.optLong(JsonKeys.TIMESTAMP);
                    json.put(StringFog.decrypt("", ""), timestamp);
                } catch (JSONException e) {
                }
            }

            if (manager.eventFilter.matches(json)) {
                RequestQueue requestQueue = manager.requestQueue;
                requestQueue.enqueue(item.store, null);
            }
            eventsArray.put(json);
        }

        TimedReporter eventQueue = manager.eventQueue;
        boolean connected = manager.connectivityReceiver.receiver.isConnected();
        FlushCallback flushCallback = new FlushCallback(manager, eventsArray, events, listener);
        eventQueue.handler.post(new FlushRunnable(eventQueue, connected, eventsArray, flushCallback));
    }

    public final synchronized void addListener(ReportingListener listener) {
        sessionListeners.add(listener);
    }

    public final synchronized void addCallback(LifecycleListener listener) {
        statusListeners.add(listener);
    }

    public final void trackEvent(String tag, JSONObject data) {
        trackEvent(tag, data, null, null);
    }

    public static void maybeStart(SessionManager2 manager) {
        synchronized (manager) {
            boolean isActive = manager.isActive();
            if (isActive) {
                TimedReporter reporter = manager.eventQueue;
                String id = reporter.identity.getId();
                if (!TextUtils.isEmpty(id)) {
                    boolean running = manager.isPaused();
                    if (!running) {
                        manager.pause();
                        Logger3.log(LOG_TAG, StringFog.decrypt("", ""));
                        RequestQueue requestQueue = manager.requestQueue;
                        ConfigStore config = manager.getConfig();
                        int batchSize = config.getBatchSize();
                        PriorityDispatcher dispatcher = new PriorityDispatcher(manager);
                        KeyValueStorage.getWorkerHandler().post(new CacheLoadTask2(requestQueue, batchSize, dispatcher));
                    }
                }
            }
        }
    }

    public final synchronized ConfigStore getConfig() {
        ConfigProvider provider = ConfigProvider.getInstance();
        SdkConfig config = (SdkConfig) provider;
        return config.configStore;
    }

    public final synchronized void scheduleRefresh(boolean immediate) {
        if (immediate) {
            handler.removeCallbacksAndMessages(null);
            RefreshRunnable refreshRunnable = new RefreshRunnable(this);
            handler.postDelayed(refreshRunnable, 0L);
        } else {
            RequestQueue requestQueue = this.requestQueue;
            ResultCallback resultCallback = new ResultCallback(this);
            KeyValueStorage.getWorkerHandler().post(new CountQueryTask(requestQueue, resultCallback));
        }
    }

    public final void removeExcludedKeys(JSONObject json) {
        ConfigStore config = getConfig();
        RemoteSettings source = config.source;
        JSONObject values = source.values;
        String key = source.key;
        List defaultList = new ArrayList();
        String tag = JsonUtils.TAG;
        JSONArray array = values.optJSONArray(key);
        if (array != null) {
            defaultList = JsonUtils.toList(array);
        }
        JSONObject localJson = null;
        synchronized (config) {
            localJson = config.json;
        }
        String localKey = StringFog.decrypt("", "");
        List localList = new ArrayList();
        JSONArray localArray = localJson.optJSONArray(localKey);
        if (localArray != null) {
            localList = JsonUtils.toList(localArray);
        }
        defaultList.addAll(localList);
        Iterator iterator = defaultList.iterator();
        while (iterator.hasNext()) {
            String key2 = (String) iterator.next();
            json.remove(key2);
        }
    }
}
