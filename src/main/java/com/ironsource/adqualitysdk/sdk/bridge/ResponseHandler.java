package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ResponseCallback {

    public final SdkConfig session;
    public final Context context;
    public final EndpointInfo listener;

    public ResponseHandler(SdkConfig session, Context context, EndpointInfo listener) {
        this.session = session;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        try {
            int code = response.status.code;
            String reason = response.status.reason;

            if (code < 200 || code > 299) {
                onError(response, reason);
                return;
            }

            JSONObject apiResponse;
            if (!TextUtils.isEmpty(response.body)) {
                apiResponse = new JSONObject(response.body);
            } else {
                apiResponse = new JSONObject();
            }

            boolean enable = apiResponse.optBoolean(StringFog.decrypt("", ""));
            if (enable) {
                AdQualitySdk.getInstance().start();
            }

            String TAG = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            Logger.log(TAG, TAG, message, apiResponse, true);

            JSONObject config = JsonUtils.copyJson(apiResponse, false);
            long loadTimestamp = config.optLong(StringFog.decrypt("", ""), 0L);
            // the load timestamp is stored only once
            if (!session.loadTimestampStored) {
                PreferenceStore.getHandler().post(new StorePreferenceTask(session.preferences,
                        SdkConfig.LOAD_TIMESTAMP_KEY, "" + loadTimestamp));
                session.loadTimestampStored = true;
            }
            config.remove(StringFog.decrypt("", ""));
            PreferenceStore.getHandler().post(new StoreConfigTask(session.preferences,
                    StringFog.decrypt("", ""), config.toString()));

            String defaultValue = Constants.DEFAULT_VALUE;
            apiResponse.put(StringFog.decrypt("", ""), Calendar.getInstance().getTimeInMillis());
            apiResponse.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime());

            // shift the value by half of the request latency
            if (apiResponse.has(StringFog.decrypt("", ""))) {
                try {
                    apiResponse.put(StringFog.decrypt("", ""),
                            apiResponse.optLong(StringFog.decrypt("", "")) + response.latency / 2L);
                } catch (JSONException e) {
                }
            }
            session.apply(apiResponse);

            session.persist();
        } catch (Exception e) {
            String TAG = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            try {
                ErrorLogger3.logException(TAG, message, e, false, true, false);
            } catch (Throwable ignored) {
            }
        }

        session.scheduleRun();

        JSONObject settings;
        synchronized (session) {
            settings = session.json;
        }
        int delay = settings.optInt(StringFog.decrypt("", ""), session.refreshInterval);
        scheduleRetry(delay);

        if (session.isEnabled()) {
            int attempts = session.fetchAttempts;
            int maxAttempts = session.getMaxAttempts();
            if (attempts == maxAttempts) {
                String TAG = StringFog.decrypt("", "");
                String message = StringFog.decrypt("" +
                        "", "");
                ErrorLogger3.logError(TAG, message,null, true);
            }
        }
    }

    @Override
    public final void onError(HttpResponse response, String reason) {
        int code = -1;
        if (response != null) {
            code = (response.status).code;
        }

        String message = StringFog.decrypt("", "") + code;
        Logger.logMessage(StringFog.decrypt("", ""), message);
        if (code == 403) {
            return;
        }

        boolean shouldRetry = session.fetchAttempts++ < session.getMaxAttempts();
        if (!shouldRetry) {
            return;
        }

        JSONObject settings;
        synchronized (session) {
            settings = session.json;
        }
        int delay = settings.optInt(StringFog.decrypt("", ""), session.retryInterval);
        scheduleRetry(delay);
    }

    public final void scheduleRetry(int delay) {
        synchronized (session) {
            if (session.refreshHandler != null) {
                TaskExecutor.executeDelayed(new RetryTask(this), delay);
            }
        }
    }
}
