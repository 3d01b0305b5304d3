/*
 * Shows an image from a URL in one ImageView, chosen by scheme. "res" loads a drawable
 * synchronously by integer id, "http" and "https" schedule an ImageViewLoadTask on TaskExecutor,
 * and "file" schedules a FileLoadTask with the URI path. Empty URLs and other schemes leave the
 * view unchanged. Listeners added through addCallback are held weakly and receive network results
 * through ImageViewCallback.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sg.bigo.ads.task.TaskExecutor;
import sg.bigo.ads.task.TaskExecutor2;
import sg.bigo.ads.utils.ResourceUtils;

/**
 * An image loader that display images on {@link android.widget.ImageView}.
 */
public final class ImageViewLoader {

    public final ImageView imageView;
    /**
     * True only for loaders built with the mode constructor; ImageViewLoadTask then uses
     * LocalImageLoader instead of NetImageLoader.
     */
    public boolean ready = false;
    /**
     * Holds WeakReferences, so a caller must keep its own strong reference, or the listener may be
     * collected and skipped.
     */
    public final ArrayList callbacks = new ArrayList<>();

    /**
     * 初始化Image视图加载器，在线资源改由{@link LocalImageLoader}加载
     *
     * @param imageView 绑定的Image视图
     * @param mode      未使用
     */
    public ImageViewLoader(final ImageView imageView, final int mode) {
        this.imageView = imageView;
        // Lets the view resize to keep the loaded image's aspect ratio.
        this.imageView.setAdjustViewBounds(true);
        ready = true;
    }

    /**
     * 初始化Image视图加载器
     *
     * @param imageView 绑定的Image视图
     */
    public ImageViewLoader(final ImageView imageView) {
        this.imageView = imageView;
        this.imageView.setAdjustViewBounds(true);
    }

    public final void addCallback(final ImageLoadCallback callback) {
        if (callback == null) {
            return;
        }
        // Null listeners are ignored rather than stored.
        callbacks.add(new WeakReference(callback));
    }

    /**
     * 为视图加载资源
     *
     * @param executor  执行线程池（仅限在线资源）
     * @param url       资源地址
     * @param cacheable 是否缓存
     */
    public void load(final TaskExecutor2 executor, final String url, final boolean cacheable) {
        if (!TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            // Scheme comparison ignores case, so "HTTPS" is handled like "https".
            final String scheme = uri.getScheme();
            if ("res".equalsIgnoreCase(scheme)) {
                final String id = uri.getHost();
                int resId;
                try {
                    resId = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    return;
                }
                imageView.setImageDrawable(ResourceUtils.getDrawable(imageView.getContext(), resId));
            } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                // The view is passed weakly so the scheduled task does not keep it alive.
                final WeakReference target = new WeakReference<>(imageView);
                TaskExecutor.schedule(3, null, new ImageViewLoadTask(this, executor, url, cacheable, target), 0L);
            } else if ("file".equalsIgnoreCase(scheme)) {
                final String path = uri.getPath();
                final WeakReference target = new WeakReference<>(imageView);
                final Context context = imageView.getContext().getApplicationContext();
                TaskExecutor.schedule(3, null, new FileLoadTask(this, path, context, target), 0L);
            }
        }
    }
}
