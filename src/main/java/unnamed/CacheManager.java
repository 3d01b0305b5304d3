/*
 * Tells registered listeners to refresh their media caches when cache storage under the Android
 * data directory reports a small entry. The constructor builds the storage, an empty listener set
 * and a throttle over a supplier on the default dispatchers. notifyListeners reads the current
 * entry, and if its size is below the threshold it launches a CacheUpdateJob on the scope of each
 * listener's controller whose cache is enabled.
 */
package unnamed;

import android.os.Environment;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CacheManager {
    public final CopyOnWriteArraySet listeners;
    public final long intervalMillis = TimeConverter.toMillis(10, TimeScale.SECONDS);
    /**
     * 0.1 already lies between 0 and 1, so clamping leaves the threshold at 0.1.
     */
    public final double threshold = MathUtils.clamp(0.1, 0.0, 1.0) ;
    public final Throttle throttle;
    public final CacheStorage cacheStorage;

    public CacheManager() {
        Dispatchers dispatchers = Dispatchers.DEFAULT;
        BidMachineLogger logger = LoggerProvider.LOGGER;
        CacheStorage storage = new CacheStorage(Objects.requireNonNull(Environment.getDataDirectory()));
        this.cacheStorage = storage;
        this.listeners = new CopyOnWriteArraySet<>();
        MultiCaseSupplier callWithFallback = new MultiCaseSupplier( dispatchers, 18);
        this.throttle = new Throttle(callWithFallback);
    }

    public static final void notifyListeners(CacheManager cacheManager) {
        CacheEntry cacheEntry = cacheManager.cacheStorage.getEntry();
        // A null entry notifies nobody. For example, a size of 0.05 against the 0.1 threshold
        // notifies, while 0.2 does not.
        if (cacheEntry != null && cacheEntry.size < cacheManager.threshold) {
            // Iterating a copy-on-write set walks a snapshot, so listeners added or removed
            // meanwhile cannot break the loop.
            for (CacheListener cacheListener : (Iterable<CacheListener>) cacheManager.listeners) {
                cacheListener.getClass();
                MediaCacheController controller = cacheListener.controller;
                CacheState cacheState = controller.cache;
                if (cacheState.info.enabled) {
                    controller.logger.log("MediaFileCacheManager", LogMessages.CACHE_UPDATE);
                    LaunchUtils.launch$default((CoroutineScope) controller.scope$delegate.getValue(), null, null, new CacheUpdateJob(controller, cacheState, null, 0), 3);
                }
            }
        }
    }
}
