package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

public final class AdQualitySdk
        extends IronSourceAdQuality {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String CONFIG_KEY = StringFog.decrypt("", "");
    public static AdQualitySdk instance;
    public final EndpointInfo settings = new EndpointInfo();
    public ISAdQualityAdListener adListener;
    public Context appContext;
    public SessionManager2 eventTracker;
    public AdQualityManager sessionTracker;
    public ConfigLoader configLoader;
    public ReportSender reportSender;
    public EventCollector collector;
    public PreferenceStore preferences;
    public ReceiverRegistry receiverRegistry;
    public ISAdQualityConfig config;
    public boolean ready = false;
    public boolean initStarted = false;
    public boolean shutdown = false;
    public boolean receiverRegistered = false;
    public boolean started = false;
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public final CopyOnWriteArraySet initListeners = new CopyOnWriteArraySet<>();
    public final EventDispatcher dispatcher = new EventDispatcher();

    static {
        StringFog.decrypt("", "");
        instance = null;
    }

    public static boolean isReceiverRegistered(AdQualitySdk ironSourceAdQuality) {
        synchronized (ironSourceAdQuality) {
            return ironSourceAdQuality.receiverRegistered;
        }
    }

    public static void resetInitStarted(AdQualitySdk ironSourceAdQuality) {
        synchronized (ironSourceAdQuality) {
            ironSourceAdQuality.initStarted = false;
            return;
        }
    }

    public static void registerReceiver(AdQualitySdk ironSourceAdQuality, Context context) {
        try {
            context.registerReceiver(new ConnectivityReceiver(), new IntentFilter(StringFog.decrypt("", "")), null, TaskExecutor.backgroundHandler);
            return;
        }
        catch (Throwable throwable) {
            Logger.reportError(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), throwable, null, true);
            return;
        }
    }

    @Override
    public final void changeUserId(String userId) {
        try {
            if (canChangeUserId(userId)) {
                boolean userIdChanged = !userId.equals(getSettings().getUserId());
                ActivityTracker2 activityTracker2 = ActivityTracker2.getSafeInstance();
                boolean isVisible = activityTracker2.isAppVisible();
                if (userIdChanged && isVisible) {
                    SessionManager2 tracker = this.eventTracker;
                    TaskExecutor.submit(new UserChangeTask(tracker));
                }
                applyUserId(this.appContext, userId, userIdChanged, true, isVisible);
            }
            return;
        }
        catch (Exception exception) {
            ErrorLogger3.logException(LOG_TAG, Strings.concat("", "", userId), exception, true, false, true);
            return;
        }
    }

    @Override
    public final void initialize(Context context, String appKey) {
        initialize(context, appKey, null);
    }

    @Override
    public final void initialize(Context context, String appKey, ISAdQualityConfig config) {
        if (context instanceof Application) {
            initInternal((Application) context, null, appKey, null, config);
        } else if (context != null && context.getApplicationContext() instanceof Application) {
            initInternal((Application) context.getApplicationContext(), null, appKey, null, config);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            initInternal(activity.getApplication(), activity, appKey, null, config);
        } else {
            String error = StringFog.decrypt("", "");
            Logger.error(LOG_TAG, error);
            notifyInitListeners(config != null ? config.getAdQualityInitListeners() : null, ISAdQualityInitError.EXCEPTION_ON_INIT, error);
        }
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId) {
        initializeWithGameId(context, gameId, null);
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId, ISAdQualityConfig config) {
        if (gameId == null) {
            gameId = "";
        }
        if (context instanceof Application) {
            initInternal((Application) context, null, null, gameId, config);
        } else if (context != null && context.getApplicationContext() instanceof Application) {
            initInternal((Application) context.getApplicationContext(), null, null, gameId, config);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            initInternal(activity.getApplication(), activity, null, gameId, config);
        } else {
            String error = StringFog.decrypt("", "");
            Logger.error(LOG_TAG, error);
            notifyInitListeners(config != null ? config.getAdQualityInitListeners() : null, ISAdQualityInitError.EXCEPTION_ON_INIT, error);
        }
    }

    @Override
    public final synchronized void shutdown() {
        shutdownSdk(false);
    }

    @Override
    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue payload) {
        boolean currentShutdown;
        synchronized (this) {
            currentShutdown = this.shutdown;
        }
        if (currentShutdown) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else if (!isReady()) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else {
            if (payload != null && payload.getMediationNetwork() == ISAdQualityMediationNetwork.LEVEL_PLAY
                    && payload.getCustomData() != null && payload.getCustomData().length() > 0) {
                ConfigLoader confLoader = this.configLoader;
                RevenueTask task = new RevenueTask(confLoader, payload);
                TaskExecutor.execute(task);
                return;
            }
            ConfigLoader confLoader2 = this.configLoader;
            if (payload != null) {
                if (payload.getRevenue() < 0.0) {
                    Logger.error(ConfigLoader.TAG, StringFog.decrypt("", ""));
                    return;
                }
                ISAdQualityMediationNetwork network = payload.getMediationNetwork();
                if (network == null || TextUtils.isEmpty(ConfigLoader.networkName(network))) {
                    Logger.error(ConfigLoader.TAG, StringFog.decrypt("", ""));
                    return;
                }
                ISAdQualityAdType adType = payload.getAdType();
                if (!(adType == ISAdQualityAdType.INTERSTITIAL || adType == ISAdQualityAdType.VIDEO || adType == ISAdQualityAdType.REWARDED_VIDEO || adType == ISAdQualityAdType.REWARDED) && (payload.getMediationNetwork() != ISAdQualityMediationNetwork.LEVEL_PLAY || payload.getCustomData() == null || payload.getCustomData().length() <= 0)) {
                    Logger.error(ConfigLoader.TAG, StringFog.decrypt("", ""));
                    return;
                }
                DelayedRevenueTask delayedTask = new DelayedRevenueTask(confLoader2, payload);
                RemoteConfig remoteConfig = ((SdkConfig) ConfigProvider.getInstance()).remoteConfig;
                // Delay comes from the remote config when one is loaded
                TaskExecutor.executeDelayed(delayedTask, remoteConfig != null ? remoteConfig.json.optInt(StringFog.decrypt("", ""), 3000) : 3000);
            }
        }
    }

    public final synchronized boolean isShutdown() {
        return this.shutdown;
    }

    public final synchronized boolean isReady() {
        return this.ready;
    }

    @Override
    public final void setAdListener(ISAdQualityAdListener listener) {
        boolean currentShutdown;
        synchronized (this) {
            currentShutdown = this.shutdown;
        }
        if (currentShutdown) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else {
            this.adListener = listener;
        }
    }

    @Override
    public final void setConfig(ISAdQualityConfig payload) {
        boolean currentShutdown;
        synchronized (this) {
            currentShutdown = this.shutdown;
        }
        if (currentShutdown) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else if (isInitStarted()) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else {
            this.config = payload;
        }
    }

    @Override
    public final void setMetaData(String key, String value) {
        try {
            boolean currentShutdown;
            synchronized (this) {
                currentShutdown = this.shutdown;
            }
            if (currentShutdown) {
                Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            } else if (!isReady()) {
                Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            } else if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                if (!KeyCountChecker.knownKeys.contains(key)) {
                    if (KeyCountChecker.hasEnoughEntries(getSettings().metaData, key)) {
                        Logger.error(LOG_TAG, StringFog.decrypt("", "") + key + StringFog.decrypt("", "") + 5 + StringFog.decrypt("", ""));
                        return;
                    }
                    if (!StringUtils.isLengthWithin(key, 64) || !StringUtils.isLengthWithin(value, 64)) {
                        Logger.error(LOG_TAG, StringFog.decrypt("", "") + key + StringFog.decrypt("", "") + '1' + StringFog.decrypt("", "") + 64 + StringFog.decrypt("", ""));
                        return;
                    }
                }
                EndpointInfo endpointInfo = getSettings();
                if (key != null) {
                    if (value == null) {
                        endpointInfo.metaData.remove(key);
                    } else {
                        endpointInfo.metaData.put(key, value);
                    }
                }
                if (StringFog.decrypt("", "").equals(key)) {
                    getSettings().metaDataOverride = value;
                }
            }
        } catch (Exception exception) {
            ErrorLogger3.logException(LOG_TAG, Strings.concat("", "", key), exception, true, false, true);
        }
    }

    @Override
    public final void setSegment(ISAdQualitySegment payload) {
        boolean currentShutdown;
        synchronized (this) {
            currentShutdown = this.shutdown;
        }
        if (currentShutdown) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else {
            TaskExecutor.execute(new SegmentTask(this, payload));
        }
    }

    @Override
    public final void setUserConsent(boolean status) {
        EndpointInfo endpointInfo;
        synchronized (this) {
            endpointInfo = this.settings;
        }
        endpointInfo.userConsent = status;
    }

    public final synchronized void touch() {
    }

    public final synchronized void start() {
        if (isShutdown()) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else if (isReady()) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else {
            this.started = true;
        }
    }

    public final synchronized boolean isStarted() {
        return this.started;
    }

    public final void initInternal(Application application, Activity activity, String appKey, String gameId, ISAdQualityConfig config) {
        if (config == null) {
            config = new ISAdQualityConfig.Builder().build();
        }
        ISAdQualityConfig payload;
        // A previously set config is merged in unless the given config's metadata asks to use it as is
        boolean useGivenConfig = this.config == null;
        if (!useGivenConfig) {
            try {
                String cfString = (String) config.getMetaData().get(StringFog.decrypt("", ""));
                if (!TextUtils.isEmpty(cfString)) {
                    useGivenConfig = new JSONObject(cfString).optBoolean(StringFog.decrypt("", ""));
                }
            } catch (Throwable th) {
            }
        }
        if (!useGivenConfig) {
            payload = ISAdQualityConfig.merge(this.config, config);
        } else {
            payload = config;
        }
        ISAdQualityInitError error = null;
        String msg = null;
        synchronized (this) {
            if (this.shutdown) {
                error = ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN;
                msg = StringFog.decrypt("", "");
            } else if (this.initStarted) {
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                msg = StringFog.decrypt("", "");
            } else if (this.ready) {
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                msg = StringFog.decrypt("", "");
            } else {
                this.initStarted = true;
            }
        }
        if (error != null) {
            if (error == ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN) {
                Logger.error(LOG_TAG, msg);
            }
            notifyInitListeners(payload.getAdQualityInitListeners(), error, msg);
        } else if (!TextUtils.isEmpty(payload.getUserId()) || !payload.isUserIdSet()) {
            if (!TextUtils.isEmpty(appKey) || !TextUtils.isEmpty(gameId)) {
                synchronized (this) {
                    this.initListeners.addAll(payload.getAdQualityInitListeners());
                }
                ActivityTracker3.register(application, activity);
                TaskExecutor.execute(new InitTask(this, payload, appKey, gameId, application, activity));
                return;
            }
            String errorString;
            if (gameId != null) {
                errorString = StringFog.decrypt("", "");
            } else {
                errorString = StringFog.decrypt("", "");
            }
            ISAdQualityInitError initError = gameId != null ? ISAdQualityInitError.ILLEGAL_GAME_ID : ISAdQualityInitError.ILLEGAL_APP_KEY;
            Logger.error(LOG_TAG, errorString);
            synchronized (this) {
                this.initStarted = false;
            }
            notifyInitListeners(payload.getAdQualityInitListeners(), initError, errorString);
        } else {
            String error2 = StringFog.decrypt("", "");
            Logger.error(LOG_TAG, error2);
            synchronized (this) {
                this.initStarted = false;
            }
            notifyInitListeners(payload.getAdQualityInitListeners(), ISAdQualityInitError.ILLEGAL_USER_ID, error2);
        }
    }

    public final synchronized boolean isInitStarted() {
        return this.initStarted;
    }

    public final synchronized EndpointInfo getSettings() {
        return this.settings;
    }

    public static void markReady(AdQualitySdk ironSourceAdQuality) {
        synchronized (ironSourceAdQuality) {
            ironSourceAdQuality.ready = true;
        }
    }

    public static AdQualitySdk getInstance() {
        synchronized (AdQualitySdk.class) {
            if (instance == null) {
                instance = new AdQualitySdk();
            }
            return instance;
        }
    }

    public static EndpointInfo settingsOf(AdQualitySdk ironSourceAdQuality) {
        synchronized (ironSourceAdQuality) {
            return ironSourceAdQuality.settings;
        }
    }

    public static void setReceiverRegistered(AdQualitySdk ironSourceAdQuality, boolean registered) {
        synchronized (ironSourceAdQuality) {
            ironSourceAdQuality.receiverRegistered = registered;
        }
    }

    public final synchronized void shutdownSdk(boolean proxy) {
        try {
            String message;
            if (isShutdown()) {
                Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            } else if (!isReady()) {
                Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            } else {
                message = StringFog.decrypt("", "");
                if (proxy) {
                    message = message + StringFog.decrypt("", "");
                }
                JSONObject data = new JSONObject();
                try {
                    data.put(StringFog.decrypt("", ""), proxy ? StringFog.decrypt("", "") : StringFog.decrypt("", ""));
                } catch (JSONException e) {
                }
                this.eventTracker.trackEvent(StringFog.decrypt("", ""), data);
                SdkConfig sdkConfig = (SdkConfig) ConfigProvider.getInstance();
                ConfigEntry segmentConfig = CONFIG_KEY != null ? (ConfigEntry) sdkConfig.getEntries().get(CONFIG_KEY) : null;
                String desc = segmentConfig == null ? null : segmentConfig.description;
                if (!TextUtils.isEmpty(desc)) {
                    message = message + StringFog.decrypt("", "") + desc;
                }
                Logger.info(LOG_TAG, message);
                ISAdQualityInitError shutdownError = ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN;
                notifyInitListeners(this.initListeners, shutdownError, message);
                this.shutdown = true;
                ConfigProvider.getInstance().shutdown();
                BroadcastRegistry.getInstance(this.appContext).pause();
                this.sessionTracker.release();
                ReceiverRegistry registry = this.receiverRegistry;
                ConnectivityReceiver2 savedOnReceive = registry.receiver;
                savedOnReceive.context.unregisterReceiver(savedOnReceive);
                registry.unregistered = true;
                this.eventTracker.stop();
                ConnectionMonitor.instance.stop();
                CacheCleaner.clear();
                return;
            }
        } catch (Exception exception) {
            ErrorLogger3.logException(LOG_TAG, StringFog.decrypt("", ""), exception, true, false, true);
        }
    }

    public final boolean canChangeUserId(String userId) {
        boolean currentShutdown;
        synchronized (this) {
            currentShutdown = this.shutdown;
        }
        if (currentShutdown) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            return false;
        } else if (!isReady()) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            return false;
        } else if (!TextUtils.isEmpty(userId)) {
            return true;
        } else {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
            return false;
        }
    }

    public final void applyUserId(Context context, String userId, boolean userIdChanged, boolean updateProxyUserId, boolean visible) {
        String oldUserId;
        EndpointInfo endpointInfo;
        synchronized (this) {
            endpointInfo = this.settings;
        }
        oldUserId = endpointInfo.getUserId();
        getSettings().setUserId(userId);
        if (userId == null) {
            Logger.error(LOG_TAG, StringFog.decrypt("", ""));
        } else if (userId.equals(StringFog.decrypt("", ""))) {
            Logger.error(LOG_TAG, MessageFormatter.appendDecrypted("", "", new StringBuilder(), userId).append(StringFog.decrypt("", "")).toString());
        } else {
            Logger.debug(LOG_TAG, LOG_TAG, Strings.concat("", "", userId), true);
        }
        ConfigProvider configProvider = ConfigProvider.getInstance();
        ConfigUpdateTask configUpdateTask = new ConfigUpdateTask(this, userIdChanged, context, updateProxyUserId, oldUserId, visible);
        SdkConfig configStore = (SdkConfig) configProvider;
        Handler handler = configStore.handler;
        if (handler != null) {
            handler.post(new ConfigPostTask(configStore, configUpdateTask));
        }
        JSONObject cachedConfigJson = getCachedConfigJson();
        if (cachedConfigJson != null) {
            ConfigProvider configProvider2 = ConfigProvider.getInstance();
            EndpointInfo info = getSettings();
            SdkConfig sdkConfig2 = (SdkConfig) configProvider2;
            sdkConfig2.lastRefresh = 0L;
            sdkConfig2.listener = info;
            sdkConfig2.applyConfig(cachedConfigJson);
            sdkConfig2.refresh();
            sdkConfig2.scheduleUpdate();
            return;
        }
        ConfigProvider.getInstance().fetchConfig(context, getSettings(), true);
    }

    public final JSONObject getCachedConfigJson() {
        EndpointInfo endpointInfo;
        synchronized (this) {
            endpointInfo = this.settings;
        }
        ConcurrentHashMap metaData = endpointInfo.metaData;
        if (metaData != null && metaData.containsKey(StringFog.decrypt("", ""))) {
            try {
                return new JSONObject((String) metaData.get(StringFog.decrypt("", "")));
            } catch (JSONException exception) {
                return null;
            }
        }
        return null;
    }

    public static void migrateStoredValue(AdQualitySdk ironSourceAdQuality, Context context) {
        String storedValue = ironSourceAdQuality.preferences.getValue(StringFog.decrypt("", ""));
        if (!TextUtils.isEmpty(storedValue)) {
            String fileName = StringFog.decrypt("", "");
            String id = StringFog.decrypt("", "");
            Context appContext = context.getApplicationContext();
            FileWriter writer = new FileWriter(appContext, fileName);
            AesCrypto aesCrypto = new AesCrypto(SdkInfo.sdkId, appContext.getPackageName(), AppSignature.getSignature(appContext), id);
            String entryKey = StringFog.decrypt("", "");
            try {
                String encrypted = aesCrypto.encrypt(storedValue);
                writer.write(entryKey, encrypted);
            } catch (Throwable th) {
            }
            ironSourceAdQuality.preferences.deleteValue(StringFog.decrypt("", ""));
        }
    }

    public static void notifyInitListeners(Set listeners, ISAdQualityInitError error, String message) {
        if (listeners == null) return;

        InitErrorTask task2 = new InitErrorTask(listeners, error, message);
        TaskExecutor.postToMain(task2);
    }
}
