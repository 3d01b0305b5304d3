package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Strings;

// FetchTask: fetches a url and stores the decoded payload under the cache key
public final class FetchTask extends BaseTask {

    // FT1: app reference
    public final ReportSender app;

    // FT2: url string
    public final String url;

    // FT3: cache entry tracking url
    public final TrackingUrl cacheEntry;

    // FT4: cache key string
    public final String cacheKey;

    // FT5: result callback
    public final ResultCallback callback;

    // FT6: constructor
    public FetchTask(ReportSender app, String url, TrackingUrl cacheEntry, String cacheKey, ResultCallback callback) {
        this.app = app;
        this.url = url;
        this.cacheEntry = cacheEntry;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    // FT7: execute task. Defers the request while there is no connectivity
    @Override
    public final void execute() {
        String requestUrl = url;
        TrackingUrl cacheEntryRef = cacheEntry;
        String cacheKeyRef = cacheKey;
        ResultCallback callbackRef = callback;
        ConnectivityReceiver2 connectivity = app.network.receiver;
        boolean isConnected;
        synchronized (connectivity) {
            isConnected = connectivity.connected;
        }

        if (!isConnected) {
            enqueueCallback(cacheEntryRef, callbackRef);
        } else {
            try {
                HttpResponse response = HttpUtils.sendGet(requestUrl);
                if (response != null && response.status.code == 200) {
                    String payload = decodeResponse(response.body);
                    Charset asciiCharset = Charset.forName(StringFog.decrypt("", ""));
                    boolean canEncode = asciiCharset.newEncoder().canEncode(payload);
                    if (!canEncode) {
                        String errorMessage = StringFog.decrypt("", "");
                        String errorDetail = StringFog.decrypt("", "") + requestUrl + StringFog.decrypt("", "");
                        ErrorLogger3.logError(errorMessage, errorDetail, null, false);
                    } else {
                        if (!TextUtils.isEmpty(payload)) {
                            Storage storage = app.storage;
                            storage.putValue(cacheKeyRef, payload);
                            String timestampKey = cacheKeyRef + StringFog.decrypt("", "");
                            String keyValue = Constants.KEY;
                            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                            storage.putValue(timestampKey, Long.toString(currentTimeMillis));
                            ThreadRunner.submit(new CallbackDelivery(callbackRef, cacheKeyRef, payload));
                        }
                    }
                } else {
                    boolean shouldRetryOffline = !app.network.receiver.isConnected();
                    if (shouldRetryOffline) {
                        enqueueCallback(cacheEntryRef, callbackRef);
                    } else if (response != null) {
                        int statusCode = response.status.code;
                        boolean retryCode = statusCode == 403 || statusCode == 404;
                        boolean containsSession = requestUrl.contains(StringFog.decrypt("", ""));
                        if (retryCode && containsSession) {
                            cacheEntryRef.useStoredParams = false;
                            app.send(cacheEntryRef, callbackRef);
                        }
                    }
                }
            } catch (Exception exception) {
                boolean isDisconnected = !app.network.receiver.isConnected();
                if (isDisconnected) {
                    enqueueCallback(cacheEntryRef, callbackRef);
                } else {
                    String errorMessage2 = StringFog.decrypt("", "");
                    String errorDetail2 = Strings.format("JJrFRq7+GJYVnN5Hu/4NlgyHw0z8jQuBCIbQCbqsEJ5B\n", "Yei3Kdzef/M=\n", requestUrl);
                    ErrorLogger3.logError(errorMessage2, errorDetail2, exception, false);
                }
            }
        }
    }

    // FT8: decode response
    public static String decodeResponse(String rawBody) throws JSONException {
        JSONObject json = new JSONObject(rawBody);
        String scheme = json.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(scheme)) {
            return rawBody;
        } else {
            String key = json.optString(StringFog.decrypt("", ""));
            String data = json.optString(StringFog.decrypt("", ""));
            String secret = ReportSender.KEY;
            return Constants.transform(scheme, secret, key, data);
        }
    }

    // FT9: enqueue callback
    public final void enqueueCallback(TrackingUrl entry, ResultCallback callback2) {
        ConnectivityReceiver2 receiver = app.network.receiver;
        PendingCallback pendingCallback = new PendingCallback(this, entry, callback2);
        synchronized (receiver) {
            receiver.pending.add(pendingCallback);
        }
    }
}
