package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class FlushTask extends BaseTask {
    public final TaskExecutor2 owner;

    public FlushTask(final TaskExecutor2 parent) {
        super();
        this.owner = parent;
    }

    @Override
    public final void run() {
        final ArrayList<WebViewTracker2> trackers = new ArrayList<WebViewTracker2>(owner.pending.values());
        owner.pending.clear();

        for (WebViewTracker2 tracker : trackers) tracker.release();
    }
}
