/*
 * Collects ad request settings in mutable fields, while subclasses supply self() so each setter
 * can return the concrete builder type for chaining. Bundles handed in are deep-copied on API 26
 * and above, where Bundle.deepCopy exists, so later edits by the caller do not reach the builder;
 * on older versions the caller's own bundle object is stored.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.admob.AdMobAdapter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract builder for ad requests; each setter returns the builder from self().
 */
public abstract class AdRequestBuilder2 {
    public final String adUnitId;
    public final LinkedHashSet keywords = new LinkedHashSet();
    public final LinkedHashMap customTargeting = new LinkedHashMap();
    public String contentUrl;
    public String pageTitle;
    /**
     * Starts as an empty Bundle and is replaced as a whole, not merged, by setExtras and by
     * addNetworkExtras.
     */
    public Bundle extras = new Bundle();
    public final HashSet testDeviceIds = new HashSet();
    public final HashSet neighboringContentUrls = new HashSet();
    public String hostName;
    public final LinkedHashMap networkExtras = new LinkedHashMap();

    public AdRequestBuilder2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Throws on a null id; adding the same id twice keeps one copy because the ids live in a
     * HashSet.
     */
    public final void addTestDevice(String deviceId) {
        deviceId.getClass();
        this.testDeviceIds.add(deviceId);
    }

    public final AdRequestBuilder2 addNetworkExtras(Bundle extras) {
        if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
            if (Build.VERSION.SDK_INT >= 26) {
                Bundle p = extras.deepCopy();
                p.getClass();
                this.extras = p;
            } else {
                this.extras = extras;
            }
            return self();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            LinkedHashMap l = this.networkExtras;
            String name = AdMobAdapter.class.getName();
            Bundle p2 = extras.deepCopy();
            p2.getClass();
            l.put(name, p2);
        } else {
            LinkedHashMap l2 = this.networkExtras;
            l2.put(AdMobAdapter.class.getName(), extras);
        }
        return self();
    }

    public final AdRequestBuilder2 setContentUrl(String url) {
        url.getClass();
        // Only a non-empty URL is stored; an empty one is reported and null is returned instead of
        // the builder, so a call chained after it throws.
        if (url.length() > 0) {
            this.contentUrl = url;
            return self();
        }
        ErrorReporter2.reportError("Content URL must be non-empty.");
        return null;
    }

    public final AdRequestBuilder2 setExtras(Bundle bundle) {
        bundle.getClass();
        Bundle p = bundle;
        if (Build.VERSION.SDK_INT >= 26) {
            p = bundle.deepCopy();
            p.getClass();
        }
        this.extras = p;
        return self();
    }

    public final AdRequestBuilder2 setNeighboringContentUrls(Set neighboringContentUrls) {
        neighboringContentUrls.getClass();
        HashSet l = this.neighboringContentUrls;
        // Clears the previous set first, so each call replaces rather than adds; empty URLs are
        // logged and dropped, e.g. the input {"a", ""} leaves just "a".
        l.clear();
        for (String url : (Set<String>) neighboringContentUrls) {
            if (url.length() == 0) {
                ads_mobile_sdk.SdkLogger.logWarning("Neighboring content URL should not be empty.", null);
            } else {
                l.add(url);
            }
        }
        return self();
    }

    public abstract AdRequestBuilder2 self();
}
