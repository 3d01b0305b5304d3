/*
 * One pending download for a URL, shared by every caller who asked for it. Its callbacks list
 * collects their listeners under the owning loader's lock, and equality by URL lets the queue find
 * an existing request. notifyFailure reports an error to all of them, then removes the URL from
 * activeJobs and starts the next queued download.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;

import java.util.ArrayList;

import sg.bigo.ads.log.Logger;

public final class ImageRequest {
    public final String url;
    public final String fileName;
    public final boolean preload;

    public final BaseImageLoader loader;

    public final ArrayList callbacks;
    /**
     * Set by the download tasks before dispatch and cleared when the response or failure arrives;
     * volatile so every thread sees the change.
     */
    public volatile boolean loading = false;

    public ImageRequest(final BaseImageLoader loader, final String url,
                        final String fileName, final boolean preload,
                        final ImageLoadCallback callback) {
        this.loader = loader;
        callbacks = new ArrayList<>();
        this.url = url;
        this.fileName = fileName;
        this.preload = preload;
        callbacks.add(callback);
    }

    public static void addCallback(final ImageRequest request, final ImageLoadCallback callback) {
        // Takes the loader's lock because completion iterates this list under the same lock.
        synchronized (request.loader.lock) {
            request.callbacks.add(callback);
        }
    }

    public static void notifyFailure(final ImageRequest request,
                                     final Context context,
                                     final int errorCode, final String errorMessage,
                                     final LoadResult result) {
        synchronized (request.loader.lock) {
            Logger.error(request.loader.getName(), "Failed to download image: " + request.url);
            final ArrayList callbacks = request.callbacks;
            // Failure callbacks run synchronously on the reporting thread while the lock is held;
            // success callbacks are posted to the main thread instead.
            for (final Object obj : callbacks) {
                ((ImageLoadCallback) obj).onImageLoadFailed(errorCode, errorMessage, result);
            }

            request.loader.activeJobs.remove(request.url);
            request.loader.startQueued(context);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            final ImageRequest request = (ImageRequest) o;
            // Only the URL counts, so two requests with different callbacks, fileName or preload
            // are equal.
            return url.equals(request.url);
        }
    }
}
