/*
 * Resolves a device identifier. loadAdvertisingData asks the providers in list order for
 * advertising data, keeps the first provider that returns some, and later refreshes only from that
 * provider. getAdvertisingId prefers the id in that cached data, and otherwise uses a random UUID
 * persisted in shared preferences. All state is static and shared by both methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.AdvertisingDataManager$AdvertisingData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingIds {


    /**
     * Generated once per class load, so it differs in every process; it is only persisted when no
     * stored uuid exists yet.
     */
    public static final String fallbackId;
    public static final ArrayList providers;
    /**
     * Set by the first successful load and never cleared, so later loads skip the other provider.
     */
    public static AdvertisingDataProvider adProvider = null;
    public static String cachedId = null;
    public static AdvertisingDataManager$AdvertisingData cachedAdvertisingData;

    static {
        UUID uuid;
        uuid = UUID.randomUUID();
        fallbackId = uuid.toString();
        ArrayList arrayList = new ArrayList(2);
        providers = arrayList;
        arrayList.add(new PrimaryAdvertisingDataProvider());
        arrayList.add(new SecondaryAdvertisingDataProvider());
    }

    public static String getAdvertisingId(Context context) {
        AdvertisingDataManager$AdvertisingData data = cachedAdvertisingData;
        String id = null;
        if (data != null) {
            id = data.getId();
        }
        // An empty id, or one equal to this constant, falls through to the stored random id.
        if (!TextUtils.isEmpty(id) && !id.equals("00000000-0000-0000-0000-000000000000")) {
            return id;
        }
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        // Without a usable advertising id, a stored random id is used instead.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_core_preferences", 0);
        // Mode 0 is private. A value saved by an earlier process wins over this process's
        // fallbackId.
        cachedId = PreferenceUtils.readString(sharedPreferences, "uuid");
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        cachedId = fallbackId;
        // apply writes asynchronously. Later calls in this process return cachedId without reading
        // preferences.
        sharedPreferences.edit().putString("uuid", cachedId).apply();
        return cachedId;
    }

    public static void loadAdvertisingData(Context context) {
        AtomicBoolean atomicBoolean;
        if (adProvider == null) {
            Iterator it = providers.iterator();
            while (it.hasNext()) {
                AdvertisingDataProvider provider = (AdvertisingDataProvider) it.next();
                atomicBoolean = provider.enabled;
                AdvertisingDataManager$AdvertisingData data = null;
                if (atomicBoolean.get()) {
                    try {
                        data = provider.fetchData(context);
                    } catch (NoClassDefFoundError e) {
                        // A missing class disables the provider for good. Any other failure is
                        // only logged and retried on the next call.
                        atomicBoolean.set(false);
                        ThrowableLogger.log(e);
                    } catch (Throwable e) {
                        ThrowableLogger.log(e);
                    }
                }
                if (data != null) {
                    adProvider = provider;
                    cachedAdvertisingData = data;
                    return;
                }
            }
            return;
        }
        AdvertisingDataManager$AdvertisingData data2 = null;
        AdvertisingDataProvider provider2 = adProvider;
        atomicBoolean = provider2.enabled;
        if (atomicBoolean.get()) {
            try {
                data2 = provider2.fetchData(context);
            } catch (NoClassDefFoundError e) {
                atomicBoolean.set(false);
                ThrowableLogger.log(e);
            } catch (Throwable e) {
                ThrowableLogger.log(e);
            }
        }
        // A null refresh keeps the previously cached data.
        if (data2 != null) {
            cachedAdvertisingData = data2;
        }
    }
}
