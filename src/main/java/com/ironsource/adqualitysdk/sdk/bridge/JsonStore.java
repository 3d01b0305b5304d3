package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public abstract class JsonStore {
    public RemoteSettings source;
    public JSONObject json;

    /**
     * Update store data
     *
     * @param json object to save.
     */
    public synchronized void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Get store data
     *
     * @return json object.
     */
    public final synchronized JSONObject getJson() {
        return json;
    }
}
