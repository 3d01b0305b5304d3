package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.StringUtils;

public final class CountQueryTask extends BaseTask {
    public final ResultCallback callback;
    public final RequestQueue tracker;

    public CountQueryTask(RequestQueue tracker, ResultCallback resultCallback) {
        this.tracker = tracker;
        this.callback = resultCallback;
    }

    @Override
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
        TaskExecutor.deliver(new CountResultTask(this, count));
    }
}
