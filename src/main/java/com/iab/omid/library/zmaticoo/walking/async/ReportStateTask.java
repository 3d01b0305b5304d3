/*
 * Publishes a session state only when it differs from the last one stored in the shared source:
 * the background step compares and stores, and the post-execute step sends the text to matching
 * sessions.
 */
package com.iab.omid.library.zmaticoo.walking.async;

import android.text.TextUtils;

import com.iab.omid.library.zmaticoo.adsession.InternalAdSession;
import com.iab.omid.library.zmaticoo.internal.AdSessionRegistry;
import com.iab.omid.library.zmaticoo.utils.OmidJsonUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class ReportStateTask extends SessionTask {
    @Override
    public String doInBackground(Object... voids) {
        // Nothing to report when the state is the same as the last stored one.
        if (OmidJsonUtils.jsonEquals(this.params, this.source.getJson())) {
            return null;
        }
        // Storing params here makes it the baseline, so a repeat of the same state next time
        // returns null.
        this.source.setJson(this.params);
        return this.params.toString();
    }

    @Override
    public void onPostExecute(String state) {
        // A null result from an unchanged state skips publishing, but super still runs so the
        // queue advances.
        if (!TextUtils.isEmpty(state)) {
            publishState(state);
        }
        super.onPostExecute(state);
    }

    public ReportStateTask(JsonSource source, HashSet<String> sessionIds, JSONObject params, long timestamp) {
        super(source, sessionIds, params, timestamp);
    }

    private void publishState(String state) {
        AdSessionRegistry registry = AdSessionRegistry.getInstance();
        if (registry != null) {
            for (InternalAdSession session : registry.getAdSessions()) {
                if (this.sessionIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().publishUpdatedState(state, this.timestamp);
                }
            }
        }
    }
}
