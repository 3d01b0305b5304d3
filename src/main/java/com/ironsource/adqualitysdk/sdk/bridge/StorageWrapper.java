package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StorageWrapper {
    public final SecureStore storage;
    public static Handler workerHandler;

    public StorageWrapper(Context context, String dbFname, String cacheFname) {
        this.storage = new SecureStore(context, dbFname, cacheFname);
    }

    public static Handler getWorkerHandler() {
        synchronized (StorageWrapper.class) {
            if (workerHandler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                handlerThread.start();
                workerHandler = new Handler(handlerThread.getLooper());
            }
            return workerHandler;
        }
    }

    public final void deleteValue(String str) {
        final SecureStore kv = this.storage;
        try {
            StoreDatabase database = kv.database;
            synchronized (database) {
                database.db.delete(StoreDatabase.TABLE_NAME, StringFog.decrypt("", ""), new String[]{str});
            }
        } catch (Throwable unused) {
        }
    }

    public final String getValue(String str) {
        final SecureStore kv = this.storage;
        String str2 = null;
        try {
            final String value = kv.database.read(str);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    str2 = kv.cipher.decrypt(value);
                } catch (CipherException unused) {
                    str2 = "";
                }
            } else {
                str2 = value;
            }
        } catch (Throwable unused2) {
        }
        return str2;
    }

    public final void putValue(String str, String str2) {
        final SecureStore kv = this.storage;
        try {
            kv.database.write(str, kv.cipher.encrypt(str2));
        } catch (Throwable unused) {
        }
    }
}
