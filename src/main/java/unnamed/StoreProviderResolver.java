/*
 * Picks where a store result comes from, based on whether either of two specific packages is
 * installed on the device. The install check yields app type 1 or 2. StoreChannel.select maps that
 * type to a channel, and the channel decides whether to fetch fresh data from StoreSource or
 * return the snapshot held in FlowHolder.
 */
package unnamed;

import android.content.Context;

public final class StoreProviderResolver {
    public final StoreEnvironment environment;
    public final FlowHolder holder;
    public final StoreSource source;

    public StoreProviderResolver(StoreEnvironment environment, FlowHolder holder, StoreSource source) {
        // Null checks so that a missing dependency fails at construction time rather than in
        // resolve().
        environment.getClass();
        holder.getClass();
        source.getClass();
        this.environment = environment;
        this.holder = holder;
        this.source = source;
    }

    public final Object resolve(ResolveContinuation continuation) {
        AppContext appContext = this.environment.application;
        Context context = appContext.context;
        String pkg = "ru.vk.store.qa";
        // The second package is checked only when the first is not installed. Either one being
        // present yields app type 1.
        boolean isQa = LoggerUtils.isInstalled(context, pkg);
        if (!isQa) {
            isQa = LoggerUtils.isInstalled(context, "ru.vk.store");
        }
        int appType = 2;
        if (isQa) {
            appType = 1;
        }
        int channel = StoreChannel.select(appType);
        if (channel == 0) {
            return this.source.fetch(continuation);
        }
        // Reads the holder's snapshot under its lock. If no snapshot has been stored yet,
        // resolve() throws StoreException instead of returning null.
        if (channel == 1) {
            Guarded ownerRef = this.holder.owner;
            Guarded guarded = ownerRef;
            Snapshot snapshot;
            synchronized (guarded) {
                snapshot = (Snapshot) ownerRef.value;
            }
            if (snapshot == null) {
                throw new StoreException(5);
            }
            return snapshot.result;
        }
        // Any channel other than 0 or 1 is reported, and resolve() returns null.
        IllegalStateReporter.report();
        return null;
    }
}
