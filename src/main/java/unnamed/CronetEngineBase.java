/*
 * Base for Cronet engines: it supplies the request builder, while subclasses build the actual
 * request from every option passed as a separate parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class CronetEngineBase extends ExperimentalCronetEngine {
    public abstract ExperimentalUrlRequest createRequest(String url, UrlRequest.Callback callback, Executor executor, int priority, ArrayList headers, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, int trafficStatsTag, boolean trafficStatsTagSet, int trafficStatsUid, RequestFinishedInfo.Listener listener, long handle, String method, ArrayList uploadHeaders, UploadDataProvider uploadDataProvider, Executor uploadExecutor);

    @Override
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        // The builder is tied to this engine, so requests it creates belong to the engine that
        // made it.
        return new CronetUrlRequestBuilder(url, callback, executor, this);
    }
}
