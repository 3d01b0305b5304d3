/*
 * Holds the settings of a dynamic waterfall and schedules loads of it with exponential backoff.
 * The constructor and applyConfiguration copy the configuration message into fields, using
 * defaults for absent values. scheduleLoad reads those fields and the retry counter, builds a
 * fresh loader, and hands it to the scheduler's executor after a delay. The atomic flags record
 * whether a run is active, paused or ready; scheduleLoad clears the ready flag, and a scheduling
 * failure clears the running flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.UInt64Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class WaterfallController {
    public static final WaterfallCompanion COMPANION = new WaterfallCompanion();

    public final LogTag logTag = new LogTag("GAMDynamicWaterfallController");
    public final Context context;
    public final NamedToken namedToken;
    public final AdsFormat adsFormat;
    public final AdRequestFactory requestFactory;
    public final AdMetrics metrics;
    public final AdUnitCache adUnitCache;
    public final TaskScheduler scheduler;
    public final LinkedList adUnits;
    public String waterfallId;
    public int cacheSize;
    public int retryBase;
    public int maxRetryDegree;
    public long refreshTimeout;
    public StringValue serverParams;
    public String refreshUrl;
    public final AtomicBoolean isRunning;
    public final AtomicBoolean isPaused;
    public final AtomicBoolean isReady;
    public final AtomicInteger retryCount;
    public DynamicWaterfallLoader loader;
    public final AdEventConfiguration eventConfiguration;

    public WaterfallController(Context context, NamedToken namedToken, AdsFormat adsFormat, Waterfall.Configuration configuration, AdRequestFactory requestFactory, AdMetrics metrics, AdUnitCache adUnitCache, AdEventConfiguration adEventConfiguration, TaskScheduler scheduler) {
        // The application context is kept so the controller does not hold on to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
        this.namedToken = namedToken;
        this.adsFormat = adsFormat;
        this.requestFactory = requestFactory;
        this.metrics = metrics;
        this.adUnitCache = adUnitCache;
        this.scheduler = scheduler;
        this.eventConfiguration = adEventConfiguration;
        this.adUnits = new LinkedList();
        this.isRunning = new AtomicBoolean(false);
        this.isPaused = new AtomicBoolean(false);
        this.isReady = new AtomicBoolean(false);
        this.retryCount = new AtomicInteger(0);
        // Runs last because applyConfiguration writes into the ad unit list, which must already
        // exist.
        applyConfiguration(configuration);
    }

    /**
     * Each call builds a new loader from the current fields and replaces the previous reference,
     * so changes made by applyConfiguration apply from the next call on.
     */
    public final void scheduleLoad() {
        this.isReady.set(false);
        String id = this.waterfallId;
        int size = this.cacheSize;
        LoaderListener listener = new LoaderListener(this);
        Context context = this.context;
        NamedToken namedToken = this.namedToken;
        AdsFormat adsFormat = this.adsFormat;
        AdRequestFactory requestFactory = this.requestFactory;
        AdMetrics metrics = this.metrics;
        AdUnitCache adUnitCache = this.adUnitCache;
        AdEventConfiguration adEventConfiguration = this.eventConfiguration;
        TaskScheduler scheduler = this.scheduler;
        LinkedList linkedList = this.adUnits;
        this.loader = new DynamicWaterfallLoader(context, namedToken, adsFormat, requestFactory, metrics, adUnitCache, adEventConfiguration, scheduler, id, linkedList, size, listener);
        // exponential backoff, capped by the maximum retry degree
        int exponent = Math.min(this.retryCount.get(), this.maxRetryDegree);
        // The delay in milliseconds is retryBase raised to the capped exponent: with base 2 and
        // cap 5, retry counts 0, 3 and 9 give 1000, 8000 and 32000 ms. A base of 0 with count 0
        // still gives 1000 ms, since Math.pow(0, 0) is 1.
        long delayMillis = (long) (Math.pow(this.retryBase, exponent) * 1000.0d);
        ErrorLogger.log(this.logTag, new DelayMessageLambda(this, delayMillis, 1));
        try {
            this.scheduler.executor.schedule(this.loader, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorLogger.log(this.logTag, new ControllerLogLambda(this, 0));
            ErrorLogger.log(this.logTag, new ControllerLogLambda(this, 1));
            this.loader = null;
            this.isRunning.set(false);
        }
    }

    /**
     * Logs the reason and schedules a new load with the current retry count, which this method
     * does not change.
     */
    public final void reschedule(String reason) {
        ErrorLogger.log(this.logTag, new ReasonMessageLambda(4, this, reason));
        scheduleLoad();
    }

    public final void applyConfiguration(Waterfall.Configuration configuration) {
        this.waterfallId = configuration.getId();
        // The list is cleared before refilling, so an empty or absent list leaves no units; any
        // units present are then sorted with the comparator of index 14.
        this.adUnits.clear();
        Collection adUnitsList = configuration.getAdUnitsList();
        if (adUnitsList != null && !adUnitsList.isEmpty()) {
            this.adUnits.addAll(adUnitsList);
            Collections.sort(this.adUnits, new ComparatorLambdas(14));
        }
        StringValue refreshUrl = configuration.hasRefreshUrl() ? configuration.getRefreshUrl() : null;
        if (refreshUrl != null) {
            String value = refreshUrl.getValue();
            // Only a non-empty string that passes the URL check replaces refreshUrl; otherwise the
            // earlier value is kept, which is null the first time.
            if (!TextUtils.isEmpty(value) && ThreadUtil.isValidUrl(value)) {
                this.refreshUrl = refreshUrl.getValue();
            }
        }
        UInt32Value cacheSize = configuration.hasCacheSize() ? configuration.getCacheSize() : null;
        // Absent fields fall back to defaults: cache size 1, retry base 2, maximum retry degree 5
        // and refresh timeout 10000.
        this.cacheSize = cacheSize != null ? cacheSize.getValue() : 1;
        UInt32Value retryBase = configuration.hasRetryBase() ? configuration.getRetryBase() : null;
        this.retryBase = retryBase != null ? retryBase.getValue() : 2;
        UInt32Value maxRetryDegree = configuration.hasMaxRetryDegree() ? configuration.getMaxRetryDegree() : null;
        this.maxRetryDegree = maxRetryDegree != null ? maxRetryDegree.getValue() : 5;
        UInt64Value refreshTimeout = configuration.hasRefreshTimeout() ? configuration.getRefreshTimeout() : null;
        this.refreshTimeout = refreshTimeout != null ? refreshTimeout.getValue() : 10000L;
        // Unlike refreshUrl, serverParams is reset to null when the message has none.
        this.serverParams = configuration.hasServerParams() ? configuration.getServerParams() : null;
    }
}
