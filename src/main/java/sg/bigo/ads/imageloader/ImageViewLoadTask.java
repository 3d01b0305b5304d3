/*
 * Background step for http and https URLs scheduled by ImageViewLoader.load: it builds an
 * ImageViewCallback for the target view and passes the URL to one of two loaders with the
 * application context.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import sg.bigo.ads.task.TaskExecutor2;

public final class ImageViewLoadTask implements Runnable {

    public final ImageViewLoader owner;
    public final Executor executor;
    public final String url;
    public final boolean cacheable;
    public final WeakReference target;

    public ImageViewLoadTask(final ImageViewLoader owner,
                             final TaskExecutor2 executor,
                             final String url,
                             final boolean cacheable,
                             final WeakReference target) {
        this.owner = owner;
        this.executor = executor;
        this.url = url;
        this.cacheable = cacheable;
        this.target = target;
    }

    @Override
    public final void run() {
        final ImageViewCallback callback = new ImageViewCallback(owner, target);
        // The context comes from the owner's strongly held imageView and is read when the task
        // runs.
        final Context context = owner.imageView.getContext().getApplicationContext();
        // Loaders built with the two-argument constructor have ready set and go through
        // LocalImageLoader; the rest use NetImageLoader.
        if (owner.ready) {
            LocalImageLoader.instance.load(context, executor, url, cacheable, callback);
            return;
        }
        NetImageLoader.load(context, executor, url, cacheable, callback);
    }
}
