package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.Log;

public final class ByteCache {

    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public ByteCache() {
    }

    public final byte[] copyPayload() {
        CacheValue entry = (CacheValue)this.entries.get(Integer.valueOf(1));
        if (entry != null) {
            byte[] bytes = entry.getBytes();
            byte[] copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
            return copy;
        } else {
            Log.warn(1, StringFog.decrypt("", ""));
            return null;
        }
    }
}
