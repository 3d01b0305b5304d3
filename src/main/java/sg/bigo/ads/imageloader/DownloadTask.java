/*
 * Runnable that starts the network download for one queued ImageRequest. It marks the request as
 * loading and builds a NetworkRequest2 with a fresh id from RequestIdCounter. It gives that
 * request a "CreativeNet" executor sized from ExecutorFactory.config and guesses a MIME type from
 * the URL's file extension. It then dispatches the request with an ImageDownloadCallback, which
 * clears the flag and finishes the request.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import sg.bigo.ads.executor.ExecutorFactory;
import sg.bigo.ads.ids.RequestIdCounter;
import sg.bigo.ads.net.RequestDispatcher;
import sg.bigo.ads.netconfig.NetworkConfig2;
import sg.bigo.ads.request.NetworkRequest2;
import sg.bigo.ads.request.RequestUrl;

public final class DownloadTask implements Runnable {

    public final ImageRequest url;
    public final Context context;

    public DownloadTask(final ImageRequest url, final Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void run() {
        // A request already being fetched is not dispatched again; ImageDownloadCallback clears
        // the flag when the response or failure arrives.
        if (url.loading) {
            return;
        }
        url.loading = true;

        final NetworkRequest2 networkRequest = new NetworkRequest2(
                RequestIdCounter.counter.incrementAndGet(),
                new RequestUrl(url.url),
                url.preload,
                context);
        final NetworkConfig2 config = ExecutorFactory.config;
        final int threadNum;
        final boolean preferCache;
        if (config != null) {
            threadNum = config.threadCount;
            preferCache = config.hasFlag(12);
        } else {
            // Defaults used when no network config is available: five threads and preferCache off.
            threadNum = 5;
            preferCache = false;
        }
        networkRequest.executor = ExecutorFactory.create("CreativeNet", threadNum, preferCache);
        String mimeType = null;
        // Any error from the MIME lookup leaves mimeType null, which is only an extension-based
        // hint passed to the callback.
        try {
            final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            final String ext = MimeTypeMap.getFileExtensionFromUrl(url.url);
            if (!TextUtils.isEmpty(ext)) {
                mimeType = mimeTypeMap.getMimeTypeFromExtension(ext);
            }
        } catch (Throwable ignored) {
            // Ignored.
        }

        RequestDispatcher.dispatch(networkRequest, new ImageDownloadCallback(url, context, mimeType));
    }
}
