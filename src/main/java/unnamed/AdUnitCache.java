/*
 * Tracks pooled ad instances and which network ad unit each one is currently bound to. acquire
 * picks the first pooled instance of a format that no unit holds, binds it to the unit and posts
 * an event with code 0; release and releaseAd unbind and post an event with code 1. The pool is
 * guarded by poolLock and the bindings by activeLock. acquire takes poolLock before activeLock, so
 * code that needs both locks should take them in that order.
 */
package unnamed;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdUnitCache {
    public final Scope scope;
    /**
     * Pool of AdInstance objects, read under poolLock.
     */
    public final ArrayList available;
    public final Object poolLock;
    /**
     * Maps each NetworkAdUnit to its bound AdInstance. Because it is a WeakHashMap, an entry can
     * vanish once its unit key is no longer strongly reachable.
     */
    public final WeakHashMap activeAds;
    public final Object activeLock;

    public AdUnitCache(String adTypeName) {
        scope = new Scope(TextUtil.combine(adTypeName, "AdManager"));
        available = new ArrayList();
        poolLock = new Object();
        activeAds = new WeakHashMap();
        activeLock = new Object();
    }

    public final int countAvailable(AdsFormat adsFormat) {
        int inCounter = 0;
        synchronized (poolLock) {
            Collection<AdInstance> ads = this.available;

            for (AdInstance ad : ads) {
                if (ad.format == adsFormat) {
                    ++inCounter;
                }
            }
        }
        return inCounter;
    }

    public final int countActive(AdsFormat adsFormat) {
        int inCounter = 0;
        synchronized (activeLock) {
            Collection<AdInstance> ads = this.activeAds.values();

            for (AdInstance ad : ads) {
                if (ad.format == adsFormat) {
                    ++inCounter;
                }
            }
        }
        return inCounter;
    }

    public final boolean isActive(AdInstance ad) {
        synchronized (activeLock) {
            // containsValue scans every binding, so this check takes time linear in the number of
            // active units.
            return this.activeAds.containsValue(ad);
        }
    }

    public final AdInstance acquire(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) {
        AdInstance ad = null;
        synchronized (this.poolLock) {
            synchronized (this.poolLock) {
                ArrayList ads = this.available;

                // first pooled ad of the requested format that is not yet bound to a unit
                for (Object item : ads) {
                    AdInstance candidate = (AdInstance) item;
                    // Skipping instances that isActive reports as bound stops one ad from being
                    // handed to two units at once.
                    if (candidate.format == adsFormat && !this.isActive(candidate)) {
                        ad = candidate;
                        break;
                    }
                }
            }
            if (ad != null) {
                synchronized (this.activeLock) {
                    ErrorLogger.post(this.scope, new AdEventTask(this, networkAdUnit, ad, 0));
                    this.activeAds.put(networkAdUnit, ad);
                }

                return ad;
            } else {
                return null;
            }
        }
    }

    public final void releaseAd(AdInstance ad) {
        synchronized (this.activeLock) {
            ArrayList garbage = new ArrayList();

            // Keys are gathered first and released in a second pass, because removing from
            // activeAds while iterating its entry set would break the iteration.
            for (Map.Entry entry : (Set<Map.Entry>) this.activeAds.entrySet()) {
                if (((AdInstance) entry.getValue()).equals(ad)) {
                    garbage.add((NetworkAdUnit) entry.getKey());
                }
            }

            ArrayList gb = garbage;
            for (Object aGb : gb) {
                NetworkAdUnit networkAdUnit = (NetworkAdUnit) aGb;
                // release takes activeLock again; Java monitors are reentrant, so this nested lock
                // does not block.
                this.release(networkAdUnit);
            }
        }
    }

    public final AdInstance getAd(NetworkAdUnit networkAdUnit) {
        synchronized (this.activeLock) {
            return (AdInstance) this.activeAds.get(networkAdUnit);
        }
    }

    public final void release(NetworkAdUnit networkAdUnit) {
        synchronized (this.activeLock) {
            AdInstance removed = (AdInstance) this.activeAds.remove(networkAdUnit);
            if (removed != null) {
                ErrorLogger.post(this.scope, new AdEventTask(this, networkAdUnit, removed, 1));
            }
        }
    }
}
