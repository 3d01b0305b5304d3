package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a cache entry's event data.
 */
public final class EventItem implements Comparable {
    public final CacheEntry entry;

    public EventItem(CacheEntry entry) {
        this.entry = entry;
    }

    @Override
    public final int compareTo(Object o) {
        EventItem t = (EventItem) o;
        long thisTimestamp = this.getTimestamp();
        long thatTimestamp = t.getTimestamp();
        if (thisTimestamp < thatTimestamp) {
            return -1;
        } else if (thisTimestamp == thatTimestamp) {
            long thisOrder = this.getOrder();
            long thatOrder = t.getOrder();
            return (thisOrder < thatOrder ? -1 : (thisOrder == thatOrder ? 0 : 1));
        } else {
            return 1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        EventItem target = (EventItem) obj;
        String targetUuid = target.entry.uuid;
        return entry.uuid.equals(targetUuid);
    }

    @Override
    public final int hashCode() {
        return (entry.uuid != null) ? entry.uuid.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return getJson().toString();
    }

    /**
     * Returns the event name.
     */
    public final String getName() {
        return getJson().optString(StringFog.decrypt("", ""), null);
    }

    /**
     * Returns order of the event.
     */
    public final long getOrder() {
        return getJson().optInt(StringFog.decrypt("", ""));
    }

    /**
     * Returns the contained data.
     */
    public final synchronized JSONObject getJson() {
        return entry.data;
    }

    /**
     * Truncates the event's values to the given limit.
     */
    public final synchronized void setStatus(int limit) {
        JSONObject data = this.entry.data;
        if (data != null) {
            String[] keys = {JsonKeys.VALUE_KEY};
            JsonUtils.truncateValues(data, limit, Arrays.asList(keys));
        }
    }

    /**
     * Returns the time when the event was registered.
     */
    public final long getTimestamp() {
        return getJson().optLong(StringFog.decrypt("", ""));
    }

    /**
     * Stores the given value in the event data; failures are ignored.
     */
    public final void setValue(String value) {
        try {
            JSONObject eventJson = this.getJson();
            eventJson.put(StringFog.decrypt("", ""), value);
        } catch (JSONException ignore) {
        }
    }
}
