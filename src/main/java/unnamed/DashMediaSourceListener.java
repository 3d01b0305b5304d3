/*
 * Receives load callbacks for DASH manifest loads and applies them to the owning DashMediaSource.
 * Each callback builds a LoadEventInfo and forwards it to the source's event dispatcher.
 * onLoadError also picks between retry and fatal. onLoadCompleted checks the new manifest against
 * the current one, installs it, updates the manifest URI under the manifest lock, and resolves the
 * live clock offset before refreshing. Stale or out-of-sync manifests are retried with a capped
 * delay up to a limit, then stored as an error that maybeThrowError rethrows.
 */
package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public final class DashMediaSourceListener implements LoadCallback, ThrowableSource {
    public final DashMediaSource mediaSource;

    public DashMediaSourceListener(DashMediaSource dashMediaSource) {
        this.mediaSource = dashMediaSource;
    }

    /**
     * Copies the shared live offset, read under AnimationUtils2.lock, when one is set; otherwise
     * the offset becomes the sentinel that later checks treat as unset, and the source is
     * refreshed.
     */
    public void resetLiveOffset() {
        DashMediaSource dashMediaSource = this.mediaSource;
        long j = -9223372036854775807L;
        synchronized (AnimationUtils2.lock) {
            if (AnimationUtils2.hasLiveOffset) {
                j = AnimationUtils2.liveOffset;
            }
        }
        dashMediaSource.liveEdgeOffset = j;
        dashMediaSource.refreshSource(true);
    }

    @Override // unnamed.LoadCallback
    public void onLoadCanceled(Loadable loadable, long j, long j2, boolean z) {
        this.mediaSource.handleLoadCanceled((ManifestLoadable) loadable, j2);
    }

    @Override // unnamed.LoadCallback
    public void onLoadEvent(Loadable loadable, long j, long j2, int i) {
        LoadEventInfo loadEventInfo;
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        // Event type 0 records the request's DataSpec; any other type records the timing value j2
        // instead.
        if (i == 0) {
            Object idSource = LoadEventInfo.idSource;
            long j3 = manifestLoadable.loadTaskId;
            DataSpec dataSpec = manifestLoadable.dataSpec;
            loadEventInfo = new LoadEventInfo(dataSpec);
        } else {
            Object idSource = LoadEventInfo.idSource;
            long j4 = manifestLoadable.loadTaskId;
            Uri uri = manifestLoadable.dataSource.uri;
            loadEventInfo = new LoadEventInfo(j2);
        }
        // Only the load type and event type vary; the other arguments are the same fixed values on
        // every call.
        this.mediaSource.eventDispatcher.dispatchLoadEvent(loadEventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, i);
    }

    @Override // unnamed.LoadCallback
    public LoadErrorAction onLoadError(Loadable loadable, long j, long j2, IOException iOException, int i) {
        long j3;
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        Object idSource = LoadEventInfo.idSource;
        long j4 = manifestLoadable.loadTaskId;
        Uri uri = manifestLoadable.dataSource.uri;
        LoadEventInfo loadEventInfo = new LoadEventInfo(j2);
        int i3 = manifestLoadable.type;
        DashMediaSource dashMediaSource = this.mediaSource;
        // Throws NullPointerException if no error policy is set.
        dashMediaSource.loadErrorHandlingPolicy.getClass();
        // Parse errors, missing files and the two other listed exception types end retries by
        // setting the delay to the unset sentinel.
        if ((iOException instanceof ParserException) || (iOException instanceof FileNotFoundException) || (iOException instanceof ReservedException) || (iOException instanceof InvalidDataException)) {
            j3 = -9223372036854775807L;
        } else {
            Throwable th = iOException;
            // Walks the cause chain; a DataSourceException with code 2008 anywhere in it also ends
            // retries.
            while (true) {
                if (th != null) {
                    if ((th instanceof DataSourceException) && ((DataSourceException) th).errorCode == 2008) {
                        j3 = -9223372036854775807L;
                        break;
                    }
                    th = th.getCause();
                } else {
                    // Any other error is retried after the delay DelayUtil.cappedDelay computes
                    // from the attempt count i.
                    j3 = DelayUtil.cappedDelay(i, 1, 1000, 5000);
                    break;
                }
            }
        }
        // The sentinel maps to the shared fatal action; any other value becomes a retry action
        // carrying that delay.
        LoadErrorAction retainMediaLoadErrorAction = j3 == -9223372036854775807L ? EventRequestBuilder.FATAL_ACTION : new LoadErrorAction(0, j3, (byte) 0);
        // True when the load will not be retried.
        boolean z = !retainMediaLoadErrorAction.isRetry();
        dashMediaSource.eventDispatcher.dispatchLoadError(loadEventInfo, i3, iOException, z);
        return retainMediaLoadErrorAction;
    }

    @Override // unnamed.LoadCallback
    public void onLoadCompleted(Loadable loadable, long j, long j2) {
        boolean z;
        int i;
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        DashMediaSource dashMediaSource = this.mediaSource;
        Object idSource = LoadEventInfo.idSource;
        long j3 = manifestLoadable.loadTaskId;
        Uri uri = manifestLoadable.dataSource.uri;
        LoadEventInfo loadEventInfo = new LoadEventInfo(j2);
        // Throws NullPointerException if no error policy is set.
        dashMediaSource.loadErrorHandlingPolicy.getClass();
        dashMediaSource.eventDispatcher.dispatchLoadCompleted(loadEventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        DashManifest dashManifest = (DashManifest) manifestLoadable.result;
        // i counts the current manifest's periods, or 0 before any manifest has loaded.
        if (dashMediaSource.manifest == null) {
            i = 0;
        } else {
            i = dashMediaSource.manifest.periods.size();
        }
        long j4 = dashManifest.getPeriod(0).startMs;
        // i4 counts the current periods that start before the new manifest's first period; these
        // are added to expiredPeriodCount below. For example, current starts 0, 10, 20 and a new
        // first start of 20 give i4 = 2.
        int i4 = 0;
        while (i4 < i && dashMediaSource.manifest.getPeriod(i4).startMs < j4) {
            i4++;
        }
        if (dashManifest.isDynamic) {
            // More surviving old periods than the new manifest holds means it is behind; for
            // example, i = 3, i4 = 0 and 2 new periods give 3 > 2.
            if (i - i4 > dashManifest.periods.size()) {
                Logger.w("DashMediaSource", "Loaded out of sync manifest");
                z = true;
            } else {
                long j5 = dashMediaSource.liveEdgeTimeMs;
                // Stale when its publish time in milliseconds is not later than the known live
                // edge time; this check is skipped while that time is unset.
                if (j5 != -9223372036854775807L && dashManifest.publishTimeSeconds * 1000L <= j5) {
                    Logger.w("DashMediaSource", "Loaded stale dynamic manifest: " + dashManifest.publishTimeSeconds + ", " + dashMediaSource.liveEdgeTimeMs);
                    z = true;
                } else {
                    z = false;
                }
            }
            if (z) {
                // The old count is tested before the increment, so with a minimum of 3 the first
                // three stale loads in a row are retried and the fourth fails.
                int i5 = dashMediaSource.staleRetryCount;
                dashMediaSource.staleRetryCount = i5 + 1;
                int minimumLoadableRetryCount = dashMediaSource.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(manifestLoadable.type);
                if (i5 >= minimumLoadableRetryCount) {
                    dashMediaSource.fatalError = new ManifestStaleException();
                    return;
                } else {
                    // Schedules another refresh with a delay from the new count; the loaded
                    // manifest is dropped without being installed.
                    dashMediaSource.handler.postDelayed(dashMediaSource.refreshRunnable, DelayUtil.cappedDelay(dashMediaSource.staleRetryCount, 1, 1000, 5000));
                    return;
                }
            }
            // A valid dynamic manifest ends the stale streak.
            dashMediaSource.staleRetryCount = 0;
        }
        dashMediaSource.manifest = dashManifest;
        // With &=, isDynamic stays false once any loaded manifest is static.
        dashMediaSource.isDynamic &= dashManifest.isDynamic;
        dashMediaSource.elapsedRealtimeOffset = j - j2;
        dashMediaSource.manifestLoadEndTimeMs = j;
        dashMediaSource.expiredPeriodCount += i4;
        // The URI changes only if the same URI object (== compares references) is still current. A
        // location given in the manifest wins over the URI that was actually loaded.
        synchronized (dashMediaSource.manifestLock) {
            if (manifestLoadable.dataSpec.uri == dashMediaSource.manifestUri) {
                Uri uri2 = dashMediaSource.manifest.location;
                if (uri2 == null) {
                    uri2 = manifestLoadable.dataSource.uri;
                }
                dashMediaSource.manifestUri = uri2;
            }
        }
        // Only dynamic manifests without a known live offset need clock sync; every other case
        // refreshes at once.
        if (dashMediaSource.manifest.isDynamic && dashMediaSource.liveEdgeOffset == -9223372036854775807L) {
            UtcTimingElement utcTimingElement = dashMediaSource.manifest.utcTiming;
            if (utcTimingElement != null) {
                String str = utcTimingElement.schemeIdUri;
                // Direct schemes parse the element's value inline. http-iso and http-xsdate fetch
                // remotely with the matching parser. NTP schemes and a missing element use
                // resolveUtcTimingNow. Any other scheme is fatal.
                if (!Objects.equals(str, "urn:mpeg:dash:utc:direct:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:direct:2012")) {
                    if (!Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:http-iso:2012")) {
                        if (!Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            if (!Objects.equals(str, "urn:mpeg:dash:utc:ntp:2014") && !Objects.equals(str, "urn:mpeg:dash:utc:ntp:2012")) {
                                dashMediaSource.onFatalError(new IOException("Unsupported UTC timing scheme"));
                                return;
                            } else {
                                dashMediaSource.resolveUtcTimingNow();
                                return;
                            }
                        }
                        dashMediaSource.resolveUtcTimingRemote(utcTimingElement, new XsDateTimeParser());
                        return;
                    } else {
                        dashMediaSource.resolveUtcTimingRemote(utcTimingElement, new Iso8601Parser());
                        return;
                    }
                }
                try {
                    // The offset is the parsed time minus the load end time; for example, 2000 and
                    // 1500 give 500.
                    dashMediaSource.liveEdgeOffset = TimeUtil.parseDateTime(utcTimingElement.value) - dashMediaSource.manifestLoadEndTimeMs;
                    dashMediaSource.refreshSource(true);
                    return;
                } catch (ParserException e) {
                    dashMediaSource.onFatalError(e);
                    return;
                }
            }
            dashMediaSource.resolveUtcTimingNow();
            return;
        }
        dashMediaSource.refreshSource(true);
    }

    @Override // unnamed.ThrowableSource
    public void maybeThrowError() {
        try {
            DashMediaSource dashMediaSource = this.mediaSource;
            // Loader errors are thrown first; the stored stale-manifest error is thrown only if
            // the loader has none.
            dashMediaSource.loader.maybeThrowError();
            ManifestStaleException manifestStaleException = dashMediaSource.fatalError;
            if (manifestStaleException != null) {
                throw manifestStaleException;
            }
        } catch (Throwable th) {
            // Lets a checked throwable leave this method, which declares no throws clause.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
