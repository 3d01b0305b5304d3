package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

import unnamed.Strings;
import unnamed.StringUtils;

public final class CacheLoadTask2 extends BaseTask {
    public final PriorityDispatcher cache;
    public final RequestQueue request;
    public final int version;

    public CacheLoadTask2(RequestQueue queue, int version, PriorityDispatcher callback) {
        this.request = queue;
        this.version = version;
        this.cache = callback;
    }

    @Override
    public final void run() {
        final ArrayList<CacheEntry> items = new ArrayList<>();
        RequestQueue queue = this.request;
        Storage storage = queue.storage;
        String suffix = StringFog.decrypt("", "");
        String key = StringUtils.concat(new StringBuilder(), queue.name, suffix);
        SecureStore secureStore = storage.secureStore;
        HashMap raw;
        try {
            HashMap stored = secureStore.preferences.readAll(key, this.version);
            raw = new HashMap<>();
            for (String entryKey : (Set<String>) stored.keySet()) {
                String value = (String) stored.get(entryKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        raw.put(entryKey, secureStore.cipher.decrypt(value));
                    } catch (DecryptionException e) {
                        // entries that cannot be decrypted are skipped
                    }
                }
            }
        } catch (Throwable e) {
            raw = new HashMap<>();
        }
        for (String payload : (Collection<String>) raw.values()) {
            try {
                JSONObject payloadJson = new JSONObject(payload);
                JSONObject bodyJson = payloadJson.getJSONObject(StringFog.decrypt("", ""));
                String id = payloadJson.optString(StringFog.decrypt("", ""));

                items.add(new CacheEntry(id, bodyJson));

            } catch (Exception e) {
                Logger3.log(RequestQueue.describe(this.request),
                        StringFog.decrypt("", ""),
                        Strings.format("baqJ6ZPiJhwOpo7glvhkSE2kn+2S6CENWKCS8dmschxcrJLi1/pgBFugxqU=\n", "LsX8hfeMAWg=\n",
                                payload), null, null, true);
            }
        }

        ThreadRunner.execute(new CacheResultTask(this, items));
    }

    @Override
    public final void onError(Throwable fatal) {
        super.onError(fatal);
        ThreadRunner.execute(new CacheErrorTask(this));
    }
}
