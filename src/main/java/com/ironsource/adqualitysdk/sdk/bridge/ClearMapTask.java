package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ClearMapTask extends BaseTask {
    public final TaskExecutor2 executor;

    public ClearMapTask(TaskExecutor2 executor) {
        this.executor = executor;
    }

    @Override
    public final void run() {
        List<CacheItem> itemsCopy = new ArrayList(executor.cache.values());
        executor.cache.clear();

        int i = 0;
        for (int len = itemsCopy.size(); i < len; ++i) {
            CacheItem item = (CacheItem) itemsCopy.get(i);
            item.data = null;
            item.callback = null;
            ActivityTracker2 tracker = ActivityTracker2.getInstance();
            synchronized (tracker) {
                tracker.items.remove(item);
            }
        }
    }
}
