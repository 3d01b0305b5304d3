package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

import org.json.JSONObject;

public final class CacheEntry {
    public final String uuid;
    public final JSONObject data;

    public CacheEntry(String uid, JSONObject data) {
        this.data = data;
        this.uuid = uid;
    }

    public CacheEntry(JSONObject data) {
        this.uuid = UUID.randomUUID().toString();
        this.data = data;
    }
}
