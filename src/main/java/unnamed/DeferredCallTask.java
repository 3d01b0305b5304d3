/*
 * Runnable that captures a target, two arguments and a timestamp, then forwards them to one of
 * four static methods picked by type. Two constructors fix the type themselves, and the first
 * takes it from the caller. Each constructor stores its arguments in the generic fields, which run
 * casts back.
 */
package unnamed;

import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredCallTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final long timestamp;

    /**
     * Serves types 2 and 3. For type 2 value must be a Map, and for any other type a String, or
     * the cast in run fails.
     */
    public DeferredCallTask(com.my.tracker.obfuscated.i0 tracker, String str, Object value, long timestamp, int type) {
        this.type = type;
        this.target = tracker;
        this.firstArg = str;
        this.secondArg = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int type = this.type;
        long timestamp = this.timestamp;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        // The casts in each branch must match what that type's constructor stored. Argument order
        // differs per branch: type 0 passes timestamp before secondArg and puts firstArg last.
        switch (type) {
            case 0:
                AnalyticsClient.b((Sdk.SDKMetric.SDKMetricType) target, timestamp, (com.vungle.ads.internal.util.s) secondArg, (String) firstArg);
                return;
            case 1:
                TTAppEventLogger.b((TTAppEventLogger) target, (AtomicBoolean) firstArg, (TikTokBusinessSdk.TTInitCallback) secondArg, timestamp);
                return;
            case 2:
                com.my.tracker.obfuscated.i0.f((com.my.tracker.obfuscated.i0) target, (String) firstArg, (Map) secondArg, timestamp);
                return;
            default:
                com.my.tracker.obfuscated.i0.i((com.my.tracker.obfuscated.i0) target, (String) firstArg, (String) secondArg, timestamp);
                return;
        }
    }

    /**
     * Fixes type 0 and puts the string in firstArg and the metric source in secondArg, matching
     * the order in which run reads them.
     */
    public DeferredCallTask(Sdk.SDKMetric.SDKMetricType metricType, long timestamp, com.vungle.ads.internal.util.s metricSource, String str) {
        this.type = 0;
        this.target = metricType;
        this.timestamp = timestamp;
        this.secondArg = metricSource;
        this.firstArg = str;
    }

    /**
     * Fixes type 1.
     */
    public DeferredCallTask(TTAppEventLogger appEventLogger, AtomicBoolean atomicBoolean, TikTokBusinessSdk.TTInitCallback initCallback, long timestamp) {
        this.type = 1;
        this.target = appEventLogger;
        this.firstArg = atomicBoolean;
        this.secondArg = initCallback;
        this.timestamp = timestamp;
    }
}
