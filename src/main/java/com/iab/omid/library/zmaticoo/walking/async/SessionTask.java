/*
 * Common state for session tasks: the shared JSON source, the state to send, its timestamp and the
 * target session ids.
 */
package com.iab.omid.library.zmaticoo.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class SessionTask extends ListenableAsyncTask {
    protected final long timestamp;
    protected final JSONObject params;
    protected final HashSet<String> sessionIds = new HashSet();

    public SessionTask(JsonSource source, HashSet<String> sessionIds, JSONObject params, long timestamp) {
        super(source);
        // Copying into a fresh set keeps later changes to the caller's set out of this task.
        this.sessionIds.addAll(sessionIds);
        this.params = params;
        this.timestamp = timestamp;
    }
}
