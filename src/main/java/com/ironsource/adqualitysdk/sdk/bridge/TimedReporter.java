package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds report payloads and posts work on its own handler thread.
 */
public final class TimedReporter extends BaseReporter {
    public static final String TAG = StringFog.decrypt("", "");

    public int attempt;
    public int batchIndex;
    public final String sessionId;
    public final int reportType;
    public final Handler handler;

    public TimedReporter(Context context, EndpointInfo endpoint, int reportType, String sessionId, long cacheSize) {
        super(context, endpoint, cacheSize);
        this.reportType = reportType;
        this.attempt = 0;
        this.batchIndex = 1;
        this.sessionId = sessionId;
        String name = StringFog.decrypt("", "");
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Produces the object for a request on top of the base one.
     */
    @Override
    public final JSONObject buildJson(JSONObject data, boolean isClicked, boolean isEvent, boolean isNewSensor) throws
            JSONException {
        long timestamp;
        long realtime;

        synchronized (this) {
            timestamp = Calendar.getInstance().getTimeInMillis();
            realtime = SystemClock.elapsedRealtime();
        }

        JSONObject jsonObj = super.buildJson(data, isClicked, isEvent, isNewSensor);
        try {
            String timeKey = JsonKeys.TIMESTAMP_KEY;
            long eventTime = jsonObj.optLong(timeKey);
            jsonObj.remove(timeKey);
            if (eventTime != 0) {
                long aux = realtime;
                // shift the elapsed time back to the moment of the event
                realtime -= (timestamp - eventTime);
                jsonObj.put(StringFog.decrypt("", ""), (timestamp));
                jsonObj.put(StringFog.decrypt("", ""), (aux));
                timestamp = eventTime;
            }
            jsonObj.put(StringFog.decrypt("", ""), (timestamp));
            jsonObj.put(StringFog.decrypt("", ""), (realtime));
            jsonObj.put(StringFog.decrypt("", ""), sessionId);
            jsonObj.put(StringFog.decrypt("", ""), reportType);
            jsonObj.put(StringFog.decrypt("", ""), attempt == 0 ? 1 : attempt);
            if (ServiceLocator.getInstance().isDebugMode()) {
                jsonObj.put(StringFog.decrypt("", ""), true);
            }
            jsonObj.put(StringFog.decrypt("", ""), ServiceLocator.getInstance().getEndpoint());

            SdkInfo info = ((SdkConfig) ServiceLocator.getInstance()).info;
            if (info != null) {
                String externalId = info.getDeviceId();
                if (!TextUtils.isEmpty(externalId)) {
                    jsonObj.put(StringFog.decrypt("", ""), externalId);
                }

                JSONArray extras = info.getExtras();
                if (extras != null) {
                    jsonObj.put(StringFog.decrypt("", ""), extras);
                }
            }

            if (isEvent) {
                addDeviceInfo(jsonObj);
            }
        } catch (JSONException ex) {
            Logger3.log(TAG, TAG, StringFog.decrypt("", ""), ex, null, false);
        }
        return jsonObj;
    }

    public final void postAsync(final String eventName, final JSONObject eventData, final JSONObject builtData, final boolean isEvent, final Callback cb) {
        synchronized (this) {
            handler.post(new PostRunnable(this, eventName, eventData, builtData, isEvent, cb));
        }
    }

    /**
     * Adds the current state data to the request body.
     */
    public final synchronized void addDeviceInfo(JSONObject body) {
        ConfigData data = ViewOverlayManager.getInstance().getState();
        JSONObject attributionJson = JsonUtils.createTimingJson(data.attempts, data.batchSize, data.startTime, data.endTime);
        try {
            body.put(StringFog.decrypt("", ""), attributionJson);
        } catch (JSONException exception) {
            Logger3.log(TAG, TAG, StringFog.decrypt("", ""), exception, null, false);
        }
    }
}
