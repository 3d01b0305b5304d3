package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;

public final class ReportSenderTask extends BaseTask {
    public final CompletionCallback completion;
    public final CacheEntry payload;
    public final RequestQueue tracker;

    public ReportSenderTask(RequestQueue tracker, CacheEntry cacheEntry, CompletionCallback completionCallback) {
        this.tracker = tracker;
        this.payload = cacheEntry;
        this.completion = completionCallback;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
    public final void execute() {
        RequestQueue requestQueue = this.tracker;
        StorageWrapper storageWrapper = requestQueue.storageWrapper;
        String countSuffix = StringFog.decrypt("", "");
        String countKey = StringUtils.concat(new StringBuilder(), requestQueue.keyPrefix, countSuffix);
        SecureStore store = storageWrapper.storage;
        int count = 0;
        try {
            count = store.database.getCount(countKey);
        } catch (Throwable ignored) {
        }
        // entries are only stored while the stored count stays within the limit
        if (count <= 10000) {
            String uuid = this.payload.uuid;
            String entryKey = StringUtils.concat(new StringBuilder(), requestQueue.keyPrefix, uuid);
            if (TextUtils.isEmpty(entryKey)) {
                Logger.logEvent(RequestQueue.getLogSource(requestQueue), StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, null, true);
                return;
            }
            String str;
            try {
                CacheEntry cacheEntry = this.payload;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringFog.decrypt("", ""), cacheEntry.data);
                jsonObject.put(StringFog.decrypt("", ""), cacheEntry.uuid);
                str = jsonObject.toString();
            } catch (JSONException unused) {
                return;
            }
            Logger.logEventData(RequestQueue.getLogSource(requestQueue), StringFog.decrypt("", ""), StringFog.decrypt("", ""), str, true);
            requestQueue.storageWrapper.putValue(entryKey, str);
        }
        if (this.completion != null) {
            TaskExecutor.deliver(this.completion);
        }
    }
}
