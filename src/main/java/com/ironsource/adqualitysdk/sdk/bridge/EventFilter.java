package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventFilter {
    public static final String TAG = StringFog.decrypt("", "");

    public Boolean syncEnabled = null;
    public long serverBaseMs;
    public long localBaseMs;
    public long localTimestamp;
    public long lastLocalTimestamp;
    public final int sourceId;

    public EventFilter(int remoteSource) {
        this.sourceId = remoteSource;
        Dispatcher dispatcher = Dispatcher.getInstance();
        StateUpdateTask task = new StateUpdateTask(this);
        HandlerDispatcher handlerDispatcher = (HandlerDispatcher) dispatcher;
        Handler handler = handlerDispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(handlerDispatcher, task));
        }
    }

    public final void adjustTimestamps(JSONObject data) {
        try {
            long timestamp;
            boolean timeFrame;
            if (data.optInt(StringFog.decrypt("", ""), 1) != sourceId && Math.abs(localTimestamp - lastLocalTimestamp - (data.optLong(StringFog.decrypt("", "")) - data.optLong(StringFog.decrypt("", "")))) > 10) {
                timestamp = data.optLong(StringFog.decrypt("", "")) + localBaseMs;
                data.put(StringFog.decrypt("", ""), localBaseMs);
                timeFrame = false;
            } else {
                timestamp = data.optLong(StringFog.decrypt("", "")) + serverBaseMs;
                data.put(StringFog.decrypt("", ""), serverBaseMs);
                timeFrame = true;
            }
            data.put(JsonKeys.TIMESTAMP, timestamp);
            if (!syncEnabled) {
                data.put(StringFog.decrypt("", ""), false);
            }

            adjustTimestamp(data, timeFrame);
            adjustNestedTimestamps(data, timeFrame);
        } catch (JSONException ignored) {
        }
    }

    public final void adjustNestedTimestamps(JSONObject data, boolean timeFrame) {
        try {
            JSONObject nested = data.optJSONObject(StringFog.decrypt("", ""));
            if (nested != null) {
                Long adjusted = null;
                if (timeFrame) {
                    long optLong = nested.optLong(StringFog.decrypt("", ""));
                    if (optLong > 0) {
                        adjusted = Long.valueOf(optLong + serverBaseMs);
                    }
                } else {
                    long optLong = nested.optLong(StringFog.decrypt("", ""));
                    if (optLong > 0) {
                        adjusted = Long.valueOf(optLong + localBaseMs);
                    }
                }
                if (adjusted != null) {
                    nested.put(StringFog.decrypt("", ""), adjusted.longValue());
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public final boolean tryAdjustTimestamps(JSONObject data) {
        if (!data.has(StringFog.decrypt("", "")) && !data.has(StringFog.decrypt("", "")) && syncEnabled != null) {
            try {
                adjustTimestamps(data);
                return true;
            } catch (Exception ex) {
                ErrorLogger3.logError(TAG, StringFog.decrypt("", ""), ex, false);
                return false;
            }
        }
        return false;
    }

    public final void adjustTimestamp(JSONObject data, boolean timeFrame) {
        if (data.has(StringFog.decrypt("", ""))) {
            long adjustedTimestamp;
            if (timeFrame) {
                adjustedTimestamp = serverBaseMs + data.optLong(StringFog.decrypt("", ""));
            } else {
                adjustedTimestamp = localBaseMs + data.optLong(StringFog.decrypt("", ""));
            }

            try {
                data.put(StringFog.decrypt("", ""), adjustedTimestamp);
            } catch (JSONException ignored) {
            }
        }
    }
}
