/*
 * Sends a session state unconditionally: the background step just turns params into text and the
 * post-execute step passes it to each registered session whose id is in sessionIds, without
 * touching the shared source.
 */
package com.iab.omid.library.zmaticoo.walking.async;

import com.iab.omid.library.zmaticoo.adsession.InternalAdSession;
import com.iab.omid.library.zmaticoo.internal.AdSessionRegistry;

import java.util.HashSet;

import org.json.JSONObject;

public class StateUpdateTask extends SessionTask {
    @Override
    public String doInBackground(Object... voids) {
        return this.params.toString();
    }

    @Override
    public void onPostExecute(String state) {
        publishState(state);
        super.onPostExecute(state);
    }

    public StateUpdateTask(JsonSource source, HashSet<String> sessionIds, JSONObject params, long timestamp) {
        super(source, sessionIds, params, timestamp);
    }

    private void publishState(String state) {
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        if (registry != null) {
            for (InternalAdSession session : registry.getAdSessions()) {
                if (this.sessionIds.contains(session.getAdSessionId())) {
                    // This uses publishState rather than publishUpdatedState, and no change check
                    // precedes it.
                    session.getAdSessionStatePublisher().publishState(state, this.timestamp);
                }
            }
        }
    }
}
