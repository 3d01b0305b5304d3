package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.PriorityQueue;

import org.json.JSONObject;

public final class PriorityDispatcher {
    public final SessionManager2 executor;

    public PriorityDispatcher(SessionManager2 parent) {
        executor = parent;
    }

    public void processList(ArrayList<CacheEntry> requests) {
        try {
            if(!requests.isEmpty()) {
                final PriorityQueue<EventItem> queue = new PriorityQueue<EventItem>();
                for(CacheEntry element : requests) {
                    queue.add(new EventItem(element));
                }

                final ArrayList<EventItem> unprocessed = new ArrayList<EventItem>();
                for(EventItem element = queue.poll(); null != element; element = queue.poll()) {
                    final ConfigProvider provider = ConfigProvider.getInstance();
                    final JSONObject data;
                    synchronized (element) {
                        data = element.entry.data;
                    }
                    final String filterKey = data.optString(StringFog.decrypt("", ""));
                    final String sessionId = executor.sessionId;
                    final EventFilter filter;
                    if(null != filterKey) {
                        filter = (EventFilter) ((SdkConfig) provider).getFilters().get(filterKey);
                    } else {
                        filter = null;
                    }

                    if(null != filter && filter.accepts(sessionId)) {
                        final EventSender sender = executor.sender;
                        final CacheEntry entry = element.entry;
                        WorkerThread.handler().post(new SendEventTask(sender, entry));
                        continue;
                    }

                    if(TextUtils.isEmpty(element.getName())) {
                        element.setValue(executor.eventQueue.active.getTimestamp());
                    }
                    unprocessed.add(element);
                }

                if(!unprocessed.isEmpty()) {
                    SessionManager2.flushEvents(executor, unprocessed, new FlushListener(this));
                }
                return;
            }

            SessionManager2.resume(executor);
        } catch (Exception e) {
            // on failure, resume as for an empty list
            SessionManager2.resume(executor);
        }
    }
}
