package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;

public final class AdQualityManager {
    public static final String logTag = StringFog.decrypt("", "");
    public static final String DEFAULT_KEY = StringFog.decrypt("", "");
    public final String appKey;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final ReportSender cache;
    public final InitCallbackBridge initListener;

    public volatile StateRegistry listenerCallback;
    public volatile ArrayList<AdLoadManager> adUnits = new ArrayList<>();

    public final CallbackDispatcher connector;
    public final AppContext monitor = new AppContext();
    public boolean initialized = false;
    public Scope state = Scope.createRoot();
    public HashMap validators = new HashMap();

    public final ArrayList pendingTasks = new ArrayList();
    public final HashMap jsonMap = new HashMap();
    public final HashMap dataMap = new HashMap();

    static {
        StringFog.decrypt("", "");
    }

    public AdQualityManager(ReportSender cache, ConnectorProvider provider, String appKey,
                            StateRegistry listenerCallback, InitCallbackBridge initListener) {
        this.cache = cache;
        connector = new CallbackDispatcher(TaskExecutor.serialExecutor, provider);
        ConnectorHolder.dispatcher = new WeakReference<>(connector);
        ManagerListener listener = new ManagerListener(this);
        connector.listeners.add(listener);
        this.appKey = appKey;
        this.listenerCallback = listenerCallback;
        this.initListener = initListener;
    }

    public static ArrayList pendingTasksOf(AdQualityManager manager) {
        ArrayList list;
        synchronized (manager) {
            list = manager.pendingTasks;
        }
        return list;
    }

    public static HashMap jsonMapOf(AdQualityManager manager) {
        HashMap map;
        synchronized (manager) {
            map = manager.jsonMap;
        }
        return map;
    }

    public final synchronized boolean isReady() {
        return SdkHolder.get().isDebugMode();
    }

    public final synchronized void destroy() {
        if (destroyed.getAndSet(true)) {
            return;
        }
        final StateRegistry cb = listenerCallback;
        TaskExecutor.execute(new ShutdownTask(this));
        if (cb != null) {
            TaskExecutor.submit(new RegistryCleanupTask(cb));
        }
        this.listenerCallback = null;
    }

    public final synchronized boolean isAvailable() {
        return SdkHolder.get().isEventsEnabled() && isReady();
    }

    public final JSONObject toJson() {
        try {
            HashMap map;
            synchronized (this) {
                map = jsonMap;
            }
            return mapToJson(map);
        } catch (JSONException e) {
            Logger.log(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
            return new JSONObject();
        }
    }

    public final void loadAd(Context context, String monitorKey, String adUnitKey, AdSourceDescriptor desc, BaseTask callback) {
        String endpoint = SdkHolder.get().getEndpoint();

        TrackingUrl url;

        if (((SdkConfig) SdkHolder.get()).counter.isEnabled()) {
            String version = ((SdkConfig) SdkHolder.get()).counter.getValue(desc.getName());
            if (TextUtils.isEmpty(version)) {
                url = null;
            } else {
                url = new StoredTrackingUrl(StringFog.decrypt("", "") + desc.getName(), endpoint, version);
            }
        } else {
            url = new DefaultTrackingUrl(StringFog.decrypt("", "") + desc.getName(), endpoint);
        }
        if (url == null) {
            TaskExecutor.execute(callback);
            return;
        }
        final AbstractInvoker ad = desc.createAdapter();
        String adName = ad.getName();
        HashMap map;
        synchronized (this) {
            map = jsonMap;
        }
        JSONObject loadAdValue = new JSONObject();
        try {
            loadAdValue.put(Keys.NAME_KEY, adName);
        } catch (JSONException e) {
            Logger.log(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }
        map.put(adUnitKey, loadAdValue);
        StateRegistry cb = listenerCallback;
        if (cb != null) {
            TaskExecutor.submit(new ReportTask2(cb, adUnitKey, Priority.LOAD));
        }
        String requestId = cache.send(url, new AdLoadCallback(this, context, ad, monitorKey, adUnitKey, desc, callback));
        Runnable delayCallback = new AdLoadTask(this, context, requestId, ad, monitorKey, adUnitKey, desc, callback);
        long delay;
        if (!SdkHolder.get().isSecure()) {
            // If there is a cached response, there is no reason to delay
            String defaultUrl = url.buildDefaultUrl()
                    .replace(StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
            if (cache.store.get(defaultUrl) != null) {
                delay = 0L;
            } else {
                delay = 2000L;
            }
        } else {
            delay = 2000L;
        }
        TaskExecutor.execute(delayCallback, delay);
    }

    public final synchronized List getAdUnitList() {
        return this.adUnits;
    }

    public final synchronized HashMap getDataMapInstance() {
        return this.dataMap;
    }

    public static HashMap dataMapOf(AdQualityManager manager) {
        HashMap map;
        synchronized (manager) {
            map = manager.dataMap;
        }
        return map;
    }

    public static List adUnitsOf(AdQualityManager manager) {
        ArrayList<AdLoadManager> units;
        synchronized (manager) {
            units = manager.adUnits;
        }
        return units;
    }

    public static JSONObject getAdUnits(AdQualityManager manager, AdLoadManager adUnit) {
        String bootstrap = adUnit.settings.getSelectedValue();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(Keys.NAME_KEY, bootstrap);
        } catch (JSONException e) {
            Logger.log(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }
        try {
            jsonObj.put(Keys.VALUE_KEY, adUnit.jsonConfig.value);
        } catch (JSONException e) {
            Logger.log(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }
        return jsonObj;
    }

    public final void loadNextBatch(final Context context, final LinkedHashMap slotsMap, final BatchCallback callback) {
        if (slotsMap.size() > 0) {
            final String adUnitKey = (String) slotsMap.keySet().iterator().next();
            final List slotList = (List) slotsMap.remove(adUnitKey);
            String placement = null;
            if (slotList != null && !slotList.isEmpty() && slotList.get(0) != null) {
                placement = ((AdSourceDescriptor) slotList.get(0)).getKey();
            }

            if (placement == null) {
                loadNextBatch(context, slotsMap, callback);
                return;
            }

            StateRegistry cb = listenerCallback;
            if (cb != null) {
                cb.states.put(placement, new AdUnitState(placement));
            }

            Runnable adTask = new BatchLoadTask(this, placement, context, adUnitKey, slotList, slotsMap, callback);
            TaskExecutor.executeSerial(adTask);

            boolean debugMode;
            synchronized (this) {
                debugMode = SdkHolder.get().isDebugMode();
            }
            if (!debugMode) {
                loadNextBatch(context, slotsMap, callback);
            }
        } else {
            Runnable adTask = new BatchCompleteTask(callback);
            TaskExecutor.execute(adTask);
        }
    }

    public final void setAdUnitFlag(String placementKey, JSONObject currentAdLogger) {
        StateRegistry cb = listenerCallback;
        if (cb != null) {
            TaskExecutor.submit(new ReportTask2(cb, placementKey, Priority.UPDATE));
        }
        if (currentAdLogger == null) {
            return;
        }
        try {
            currentAdLogger.put(StringFog.decrypt("", ""), true);
        } catch (JSONException ignored) {
        }
    }

    public static void notifyInitResult(final AdQualityManager mgr) {
        synchronized (mgr) {
            StateRegistry callback = mgr.listenerCallback;
            if (callback == null) {
                return;
            }
            if (callback.isReady(mgr.isAvailable())) {
                mgr.getInitListener().adQualitySdkInitSuccess();
            } else {
                mgr.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                        StringFog.decrypt("", ""));
            }
        }
    }

    public final boolean isValidated(String key) {
        return validators.containsKey(key) && ((KeyValidator) validators.get(key)).accepts(appKey);
    }

    public static JSONObject mapToJson(HashMap map) throws JSONException {
        JSONObject logJson = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = new HashSet<>(map.keySet());
        for (String key : keys) {
            JSONObject namedJson = (JSONObject) map.get(key);
            jsonObject.put(key.toLowerCase(), namedJson);
        }
        logJson.put(StringFog.decrypt("", ""), jsonObject);
        return logJson;
    }

    public final void reportEvents(String key, List types) {
        if (destroyed.get()) {
            return;
        }
        List<AdLoadManager> snapshot = this.adUnits != null ? new ArrayList<>(this.adUnits) : new ArrayList<AdLoadManager>();

        for (AdLoadManager unit : snapshot) {
            ArrayList<EventController> ads = unit.getPendingAds();

            for (EventController ad : ads) {
                String eventKey = StringUtils.concat(new StringBuilder(), EventController.KEY_PREFIX, key);
                TaskExecutor.dispatch(new RealTimeEventTask(ad, eventKey, types));
                TaskExecutor.submit(new EventLogTask(ad, eventKey, types));
                EventSyncTask syncTask = new EventSyncTask(ad, eventKey, types);
                try {
                    TaskExecutor.executeSerial(new SafeRunnable(syncTask));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return initListener;
    }
}
