package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.Strings;

public final class ReportTask extends BaseTask {
    public final FlushRunnable owner;
    public final JSONObject payload;

    public ReportTask(FlushRunnable owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void send() {
        FlushCallback callback = this.owner.callback;
        JSONObject event = payload;
        EventFilter filter = callback.manager.eventFilter;
        filter.filter(event);
        Component connectivityReceiver = callback.manager.connectivityReceiver;
        EventDispatcher eventDispatcher = callback.manager.dispatcher;
        String endpointToken;
        if (!((SdkConfig) ServiceLocator.getInstance()).testMode) {
            ConfigStore config = callback.manager.getConfig();
            JSONObject json;
            synchronized (config) {
                json = config.json;
            }
            JSONObject overrides = json.optJSONObject(StringFog.decrypt("", ""));
            if (overrides != null) {
                endpointToken = overrides.optString(StringFog.decrypt("", ""), config.defaultValue);
            } else {
                endpointToken = config.defaultValue;
            }
        } else {
            endpointToken = callback.manager.getConfig().getHost();
        }
        String prefix = eventDispatcher.prefix;
        StringBuilder builder = new StringBuilder();
        Strings.appendDecrypted(prefix == null ? "" : prefix, "", builder, "");
        String target = builder.append(endpointToken == null ? "" : endpointToken).toString();

        EndpointInfo endpointInfo = callback.manager.eventQueue.endpoint;
        Context context = callback.manager.context;

        SdkConfig globalConfig = (SdkConfig) ServiceLocator.getInstance();
        boolean hasAttemptsLeft = globalConfig.isEnabled() && globalConfig.fetchAttempts != globalConfig.getAttemptLimit();
        ResponseHandler2 responseHandler = new ResponseHandler2(callback);
        if (!TextUtils.isEmpty(target)) {
            ReportRequest request = new ReportRequest(event, target, endpointInfo, context, hasAttemptsLeft);
            if (connectivityReceiver.disabled) {
                Logger3.info(Component.TAG,
                        StringFog.decrypt("",
                        ""));
                return;
            }
            SendRunnable runnable = new SendRunnable(connectivityReceiver, responseHandler, request);
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(runnable);
                executor.shutdown();
                return;
            } catch (Throwable e) {
                CrashReporter.report(Tags.SDK, StringFog.decrypt("", ""), e,
                        false);
                return;
            }
        }
        Logger3.error(Component.TAG, Component.TAG,
                StringFog.decrypt("",
                ""), true);
    }
}
