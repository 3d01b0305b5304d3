package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Map;
import java.util.UUID;

public final class InitTask extends BaseTask {
    public final AdQualitySdk sdkCore;
    public final ISAdQualityConfig config;
    public final String appKey;
    public final String userId;
    public final Application application;
    public final Activity activity;

    public InitTask(AdQualitySdk sdkCore, ISAdQualityConfig config, String appKey, String userId, Application application, Activity activity) {
        super();
        this.sdkCore = sdkCore;
        this.config = config;
        this.appKey = appKey;
        this.userId = userId;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            String userId = config.getUserId();
            AdQualitySdk sdk = sdkCore;
            ISAdQualityLogLevel logLevel = config.getLogLevel();
            synchronized (sdk) {
                sdk.logLevel = logLevel;
            }
            sdkCore.touch();

            boolean isUserJourney = TextUtils.isEmpty(appKey);
            if (!isUserJourney) {
                String tag = StringFog.decrypt("", "");
                Logger.logTagged(tag, tag, StringFog.decrypt("", "") + appKey, true);
            } else {
                String tag = StringFog.decrypt("", "");
                Logger.logTagged(tag, tag, StringFog.decrypt("", "") + this.userId, true);
            }

            BroadcastRegistry.getInstance(application.getApplicationContext()).resume();

            AdQualitySdk.setReceiverRegistered(sdkCore, config.isTestMode());

            if (config.isTestMode()) {
                Logger.warn(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", "")
                );
            }
            try {
                Class.forName(StringFog.decrypt("", ""));
            } catch (Throwable th) {
            }
            if (this.activity != null) {
                DeviceInfo3.updateScreenSize(this.activity);
            } else if (this.application != null) {
                DeviceInfo3.updateScreenSize(this.application.getApplicationContext());
            }

            AdQualitySdk s = this.sdkCore;
            if (!isUserJourney) {
                AdQualitySdk.settingsOf(s).appKey = appKey;
            } else {
                AdQualitySdk.settingsOf(s).userId = this.userId;
            }

            AdQualitySdk.settingsOf(this.sdkCore).initializationSource = config.getInitializationSource();
            AdQualitySdk.settingsOf(this.sdkCore).coppa = config.getCoppa();
            AdQualitySdk.settingsOf(this.sdkCore).deviceIdType = config.getDeviceIdType();

            if (config.getMetaData() != null) {
                SdkSettings settings = AdQualitySdk.settingsOf(this.sdkCore);
                Map<String, String> metaData = config.getMetaData();
                settings.metaData.clear();
                if (metaData != null) {
                    settings.metaData.putAll(metaData);
                }

                if (config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
                    AdQualitySdk.settingsOf(this.sdkCore).metaValue = (String) config.getMetaData().get(StringFog.decrypt("", ""));
                }
            }

            final Context appContext = this.application.getApplicationContext();
            this.sdkCore.appContext = appContext;
            ConnectionMonitor.instance.start(appContext, !isUserJourney ? appKey : this.userId);
            this.sdkCore.receiverRegistry = new ReceiverRegistry(appContext);
            this.sdkCore.preferences = new PrefStore(appContext, this.sdkCore.dispatcher.storageName, new String(new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'}));
            SdkHolder.get().init(appContext, this.sdkCore.receiverRegistry, this.sdkCore.dispatcher, new InitListener(this), AdQualitySdk.isReceiverRegistered(this.sdkCore));
            this.sdkCore.reportSender = new ReportSender(appContext, this.sdkCore.receiverRegistry, this.sdkCore.dispatcher.sdkKey);
            String deviceId = DeviceIdProvider.getDeviceId(appContext);

            SdkHolder configHolder = SdkHolder.get();
            ConfigTask configTask = new ConfigTask(this, deviceId);
            SdkHolderImpl configHolderImpl = (SdkHolderImpl) configHolder;
            Handler configHandler = configHolderImpl.handler;
            if (configHandler != null) {
                configHandler.post(new ConfigTaskRunner(configHolderImpl, configTask));
            }
            SdkHolder startHolder = SdkHolder.get();
            StartTask startTask = new StartTask(this);
            SdkHolderImpl startHolderImpl = (SdkHolderImpl) startHolder;
            Handler startHandler = startHolderImpl.handler;
            if (startHandler != null) {
                startHandler.post(new StartTaskRunner(startHolderImpl, startTask));
            }

            AdQualitySdk.reportInstallData(this.sdkCore, appContext);
            this.sdkCore.eventTracker = new SessionManager2(appContext, AdQualitySdk.settingsOf(this.sdkCore), this.sdkCore.dispatcher, this.activity != null, deviceId, new SessionListener(this));
            if (!this.config.isUserIdSet()) {
                AdQualitySdk.settingsOf(this.sdkCore).userIdSet = true;
                // Reuse the stored generated user id, or create and store a new one
                SessionManager2 tracker = this.sdkCore.eventTracker;
                PrefStore prefs = new PrefStore(tracker.context, SessionManager2.PREFS_NAME, SessionManager2.PREFS_SECRET);
                String userIdKey = SessionManager2.USER_ID_KEY;
                userId = prefs.getString(userIdKey);
                if (TextUtils.isEmpty(userId)) {
                    userId = UUID.randomUUID().toString();
                    prefs.putString(userIdKey, userId);
                }
            }
            if (this.sdkCore.isStarted()) {
                this.sdkCore.eventTracker.addListener(new ReportingListener(this));
            }
            this.sdkCore.eventTracker.addCallback(new LifecycleListener(this));
            StateRegistry stateRegistry = new StateRegistry();
            this.sdkCore.sessionTracker = new AdQualityManager(this.sdkCore.reportSender, this.sdkCore.eventTracker, deviceId, stateRegistry, new InitCallbackBridge(this));
            AdQualityManager sessionTracker = this.sdkCore.sessionTracker;
            sessionTracker.listenerHolder.adListener = new AdCallbackListener(this);
            this.sdkCore.configLoader = new ConfigLoader(this.sdkCore.sessionTracker);
            this.sdkCore.collector = new EventCollector(this.sdkCore.eventTracker);
            Logger.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.sdkCore.dispatcher.version);

            Activity applyActivity = this.activity;
            this.sdkCore.applyUserId(applyActivity != null ? applyActivity : appContext, userId, true, false, true);
            AdQualitySdk.registerReceiver(this.sdkCore, appContext);
            AdQualitySdk.markReady(this.sdkCore);
            AdQualitySdk.finishInit(this.sdkCore);
        } catch (Throwable th2) {
            String log_tag = StringFog.decrypt("", "");
            ErrorLogger3.logException(StringFog.decrypt("", ""), log_tag, th2, true, false, true);
            AdQualitySdk.notifyInitListeners(this.sdkCore.initListeners, ISAdQualityInitError.EXCEPTION_ON_INIT, log_tag);
        }
    }
}
