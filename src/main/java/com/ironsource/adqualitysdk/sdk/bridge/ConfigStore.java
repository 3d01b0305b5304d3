package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigStore extends JsonStore {
    public static final String KEY_SESSION_TIME = StringFog.decrypt("", "");
    public static final String KEY_LAST_UPDATE = StringFog.decrypt("", "");
    public static final String KEY_CACHE_TIME = StringFog.decrypt("", "");

    public final int timeout = 2 * 60 * 1000;
    public final String defaultValue = StringFog.decrypt("", "");
    public final String defaultHost = StringFog.decrypt("", "");

    public ConfigStore(RemoteSettings source) {
        this.source = source;
    }

    /**
     * Returns the value from the nested object, or the default one.
     */
    public final String getHost() {
        JSONObject json = getJson();
        JSONObject domains = json.optJSONObject(StringFog.decrypt("", ""));
        if (domains != null) {
            return domains.optString(StringFog.decrypt("", ""), defaultHost);
        } else {
            return defaultHost;
        }
    }

    public final long getCacheTime() {
        JSONObject json = getJson();
        return json.optLong(KEY_CACHE_TIME, 0);
    }

    public final long getSessionTime() {
        return getJson().optLong(KEY_LAST_UPDATE, 0);
    }

    /**
     * In test mode the flag may switch this to the maximum size.
     */
    public final int getRequestLimit() {
        if (((SdkConfig) ServiceLocator.getInstance()).testMode) {
            boolean useMaxSize = getJson().optBoolean(StringFog.decrypt("", ""), false);
            if (useMaxSize) {
                return getMaxSize();
            }
        }
        return getJson().optInt(StringFog.decrypt("", ""), 9850);
    }

    public final int getBatchSize() {
        return getJson().optInt(StringFog.decrypt("", ""), 40);
    }

    /**
     * Returns the source's list followed by the locally configured one.
     */
    public final List getPendingEvents() {
        List list = new ArrayList<>();
        JSONArray pending = source.data.optJSONArray(source.listKey);
        if (pending != null) {
            list = JsonUtils.toList(pending);
        }
        List empty = new ArrayList<>();
        JSONArray local = getJson().optJSONArray(StringFog.decrypt("", ""));
        list.addAll(local != null ? JsonUtils.toList(local) : empty);
        return list;
    }

    public final int getMaxSize() {
        return getJson().optInt(StringFog.decrypt("", ""), 1000000);
    }
}
