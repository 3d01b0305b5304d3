/*
 * Runs an ad waterfall for one format by trying configured ad units one after another. run()
 * starts a pass at most once at a time and records a start event. loadNext() polls the next unit
 * and schedules a DelayedUnitRequest for it after the unit's sleep time plus any carried wait.
 * Per-unit outcomes are appended to resultUnits through addResult(). When the queue is empty, or
 * scheduling throws, finish() records a finish event and updates the flags in the shared
 * LoaderState. It then either posts a Waterfall.Result built from those outcomes and the cache
 * pool to the manager's refresh URL, or reports a failure to the manager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.ExtraParamsManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DynamicWaterfallLoader implements Runnable {
    public final TagLogger logger;
    public final Context context;
    public final NamedToken adUnitHost;
    public final AdsFormat adsFormat;
    public final EventTracker callbacks;
    public final WaterfallListener listener;
    public final AdUnitCache cache;
    public final EventConfigProvider eventConfig;
    public final TaskScheduler scheduler;
    public final String waterfallId;
    /**
     * Consumed from the head by loadNext(); each unit is polled once and is not put back, so a
     * pass runs through the list only once.
     */
    public final ConcurrentLinkedQueue pendingUnits;
    /**
     * Filled by addResult() in arrival order and read in full by finish() when it builds the
     * refresh request.
     */
    public final ConcurrentLinkedQueue resultUnits;
    public final int limit;
    public final LoaderState state;
    /**
     * Set by run() through compareAndSet and cleared by finish(), so after a pass ends the same
     * loader can be run again.
     */
    public final AtomicBoolean started;

    public DynamicWaterfallLoader(
            Context context,
            NamedToken adUnitHost,
            AdsFormat adsFormat,
            EventTracker callbacks,
            WaterfallListenerImpl listener,
            AdUnitCache cache,
            AdEventConfiguration eventConfig,
            TaskScheduler scheduler,
            String waterfallId,
            LinkedList pendingUnits,
            int limit,
            LoaderState state
    ) {
        // Null check: fails fast with NullPointerException if no host is passed.
        adUnitHost.getClass();
        this.logger = new TagLogger("GAMDynamicWaterfallLoader");
        this.context = context.getApplicationContext();
        this.adUnitHost = adUnitHost;
        this.adsFormat = adsFormat;
        this.callbacks = callbacks;
        this.listener = listener;
        this.cache = cache;
        this.eventConfig = eventConfig;
        this.scheduler = scheduler;
        this.waterfallId = waterfallId;
        // The ConcurrentLinkedQueue constructor copies the list's elements, so later changes to
        // the caller's LinkedList do not reach this queue.
        this.pendingUnits = new ConcurrentLinkedQueue(pendingUnits);
        this.resultUnits = new ConcurrentLinkedQueue();
        this.limit = limit;
        this.state = state;
        this.started = new AtomicBoolean(false);
    }

    /**
     * Turns one configured unit and its outcome into a result entry: status and price are always
     * set, while the unit id, the server params and the error code and description are copied only
     * when non-null.
     */
    public final void addResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, AdError error) {
        Waterfall.Result.AdUnit.Builder unitResult = Waterfall.Result.AdUnit.newBuilder()
                .setStatus(status).setPrice(adUnit.getPrice());
        if (adUnit.getAdUnitId() != null) {
            unitResult.setAdUnitId(adUnit.getAdUnitId());
        }
        StringValue serverParams = adUnit.getServerParams();
        if (serverParams != null) {
            unitResult.setServerParams(serverParams);
        }
        if (error != null) {
            unitResult.setError(Waterfall.Result.AdUnit.Error.newBuilder()
                    .setCode(error.code).setDescription(error.description));
        }
        Waterfall.Result.AdUnit result = unitResult.build();
        ConcurrentLinkedQueue resultQueue = this.resultUnits;
        resultQueue.add(result);
    }

    /**
     * The wait for the next unit is its sleepTimeBefore plus lastWaitTime, with an absent value
     * counting as 0. For example, a sleep of 500 and a lastWaitTime of 200 schedule the request
     * 700 ms from now.
     */
    public final void loadNext(Long lastWaitTime) {
        ConcurrentLinkedQueue queue = this.pendingUnits;
        // An empty queue ends the pass; this is the normal way a waterfall finishes.
        if (queue.isEmpty()) {
            finish();
            return;
        }
        Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) queue.poll();
        // Another thread can drain the queue between isEmpty() and poll(). Recursing re-checks
        // isEmpty() and then finishes instead of scheduling a null unit.
        if (adUnit == null) {
            loadNext(lastWaitTime);
            return;
        }
        UInt32Value sleepValue = null;
        // A unit without sleepTimeBefore adds no delay of its own.
        if (adUnit.hasSleepTimeBefore()) {
            sleepValue = adUnit.getSleepTimeBefore();
        }
        long waitTime = 0L;
        if (sleepValue != null) {
            waitTime = sleepValue.getValue();
        }
        if (lastWaitTime != null) {
            waitTime += lastWaitTime.longValue();
        }
        ErrorLogger.log(this.logger, new DelayedLogTask(this, waitTime, 2));
        DelayedUnitRequest request = new DelayedUnitRequest(27, this, adUnit);
        TaskScheduler scheduler = this.scheduler;
        scheduler.getClass();
        try {
            // The delay is in milliseconds, and the request runs later on the scheduler's executor
            // thread, not on the caller's thread.
            scheduler.executor.schedule(request, waitTime, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            ErrorLogger.report(t);
            finish();
        }
    }

    /**
     * Ends the pass. It sends the finish event, releases the started and loading flags, and either
     * builds and sends the refresh request or calls onRequestFailed. Both paths hand control back
     * to the WaterfallManager.
     */
    public final void finish() {
        ErrorLogger.log(this.logger, new WaterfallStageTask(this, 1));
        trackEvent(TrackEventType.WaterfallLoadFinish, null, null, null);
        // Cleared before anything else in the shared state so that a later run() can start a new
        // pass.
        this.started.set(false);
        LoaderState state = this.state;
        ConcurrentLinkedQueue results = this.resultUnits;
        state.manager.loading.set(false);
        // The manager's miss counter goes up only when the shared loaded flag was never set during
        // this pass.
        if (!state.loaded.get()) {
            state.manager.missCount.incrementAndGet();
        }
        WaterfallManager manager = state.manager;
        ErrorLogger.log(manager.logger, new ManagerStageTask(manager, 2));
        // A refresh request is sent only when refreshUrl is non-empty and passes UrlValidator.
        // Otherwise control goes to the onRequestFailed branch at the end.
        if (!TextUtils.isEmpty(manager.refreshUrl) && UrlValidator.isValid(manager.refreshUrl)) {
            Waterfall.Result.Builder builder = Waterfall.Result.newBuilder()
                    .setFormat(StringValue.newBuilder().setValue(manager.adsFormat.getRemoteName()).build())
                    .addAllAdUnitResults(results);
            String waterfallId = manager.waterfallId;
            if (waterfallId != null) {
                builder.setWaterfallId(waterfallId);
            }
            AdUnitCache cache = manager.cache;
            AdsFormat format = manager.adsFormat;
            ArrayList cachedUnits = null;
            // The pool is read under poolLock so it cannot change during the indexed loop. Only
            // entries whose format is the same object as the manager's format are reported.
            synchronized (cache.poolLock) {
                if (!cache.available.isEmpty()) {
                    cachedUnits = new ArrayList();
                    ArrayList available = cache.available;
                    int size = available.size();
                    int index = 0;
                    while (index < size) {
                        CachedAd cachedAd = (CachedAd) available.get(index);
                        index++;
                        if (cachedAd.format != format) {
                            continue;
                        }
                        Waterfall.Configuration.AdUnit adUnit = cachedAd.config;
                        Waterfall.Result.CachedAdUnit.Builder cachedBuilder = Waterfall.Result.CachedAdUnit.newBuilder()
                                .setPrice(adUnit.getPrice()).setFrozen(cache.isFrozen(cachedAd));
                        if (adUnit.getAdUnitId() != null) {
                            cachedBuilder.setAdUnitId(adUnit.getAdUnitId());
                        }
                        StringValue serverParams = adUnit.getServerParams();
                        if (serverParams != null) {
                            cachedBuilder.setServerParams(serverParams);
                        }
                        cachedUnits.add(cachedBuilder.build());
                    }
                }
            }
            // cachedUnits stays null when the pool is empty and is an empty list when no entry
            // matches; in both cases no cached units are added.
            if (cachedUnits != null && !cachedUnits.isEmpty()) {
                builder.addAllCachedAdUnits(cachedUnits);
            }
            NamedToken host = manager.adUnitHost;
            Context context = manager.context;
            host.getClass();
            // The private extension struct is attached as ext only when ExtraParamsManager returns
            // one.
            Struct privateStruct = ExtraParamsManager.get().getPrivateStruct(context);
            if (privateStruct != null) {
                builder.setExt(privateStruct);
            }
            StringValue serverParams = manager.serverParams;
            if (serverParams != null) {
                builder.setServerParams(serverParams);
            }
            // One callback object serves as both the response and the cancel callback, so the
            // manager handles both outcomes.
            WaterfallResponseCallback callback = new WaterfallResponseCallback(manager);
            // requestTimeout is narrowed to int for the request constructor.
            ApiRequest request = new WaterfallRequest(manager.refreshUrl, builder.build(), (int) manager.requestTimeout);
            request.setCallback(callback);
            request.setCancelCallback(callback);
            request.request(WaterfallManager.requestExecutor);
            return;
        }
        manager.onRequestFailed("Request next waterfall failed (refreshUrl is null or empty or incorrect)");
    }

    /**
     * Removes the ad from the pool and releases it while holding poolLock. releaseAd runs even if
     * the ad was not in the pool. The listener is told of the removal only when the ad was
     * actually removed, and only after the lock is released.
     */
    public final void discardCachedAd(CachedAd cachedAd) {
        AdUnitCache adCache = this.cache;
        Object lock;
        lock = adCache.poolLock;
        boolean removed;
        synchronized (lock) {
            ArrayList pool = adCache.available;
            removed = pool.remove(cachedAd);
            if (removed) {
                ErrorLogger.log(adCache.scope, new AdReleaseTask(19, adCache, cachedAd));
            }
            adCache.releaseAd(cachedAd);
        }
        if (removed) {
            WaterfallListener adListener = this.listener;
            AdsFormat format = cachedAd.format;
            ((WaterfallListenerImpl) adListener).onAdRemoved(format, true);
        }
    }

    /**
     * Builds event parameters: the price comes from adUnit when given, and the params from
     * cachedAd's params when given. A non-empty waterfallId is added under gam_waterfall_id,
     * creating a new struct if there is no cached ad. For example, a call with no cached ad and
     * waterfallId "w1" sends a struct with that single field.
     */
    public final void trackEvent(TrackEventType eventType, Waterfall.Configuration.AdUnit adUnit, CachedAd cachedAd, AdError error) {
        String name = this.adUnitHost.name;
        Double price = null;
        if (adUnit != null) {
            price = Double.valueOf(adUnit.getPrice());
        }
        Struct.Builder params = null;
        if (cachedAd != null) {
            params = SharedHelpers.mapToStructBuilder(cachedAd.params);
        }
        String waterfallId = this.waterfallId;
        if (!TextUtils.isEmpty(waterfallId)) {
            waterfallId.getClass();
            Struct.Builder extended = params;
            if (params == null) {
                extended = Struct.newBuilder();
                extended.getClass();
            }
            Value.Builder valueBuilder = Value.newBuilder().setStringValue(waterfallId);
            valueBuilder.getClass();
            Value value = valueBuilder.build();
            value.getClass();
            extended.putFields("gam_waterfall_id", value);
            params = extended;
        }
        CoinsInteractor config = (AdEventConfiguration) this.eventConfig;
        config.getClass();
        UUID uuid = UUID.randomUUID();
        AdsType policy = this.adsFormat.getAdsType();
        eventType.getClass();
        // An error marked not reportable suppresses the event entirely. Nothing is sent, although
        // the UUID and params have already been built.
        if (error != null && !error.reportable) return;
        long currentTime = System.currentTimeMillis();
        Struct structParams = null;
        if (params != null) {
            structParams = params.build();
        }
        // The same currentTime is passed for both timestamp arguments of the event request.
        int action = eventType.getActionValue();
        Object config2 = config.eventConfiguration;
        CoinsInteractor.sendEventRequest(
                (AdExtension.EventConfiguration) config2,
                action,
                false,
                currentTime,
                currentTime,
                policy,
                name,
                price,
                structParams,
                error
        );
    }

    @Override
    public final void run() {
        // Only the caller that flips started from false to true proceeds. A second run() during an
        // active pass returns at once.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        ErrorLogger.log(this.logger, new WaterfallStageTask(this, 0));
        trackEvent(TrackEventType.WaterfallLoadStart, null, null, null);
        // A null wait means the first unit waits only for its own sleepTimeBefore.
        loadNext(null);
    }
}
