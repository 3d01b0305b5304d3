/*
 * Shared image loading pipeline: load checks the subclass's memory cache, then the disk path, and
 * only then calls enqueue to download. Downloads are deduplicated by URL, so a second caller for
 * the same URL only adds its callback. activeJobs maps a URL to its in-flight ImageRequest, and
 * queuedJobs holds requests waiting for a slot. Without an executor, requests wait in the queue
 * and startQueued starts as many as config.maxDownloads allows; with an executor, submit starts
 * them at once. Completion code removes the URL from activeJobs and calls startQueued to fill the
 * freed slot.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import sg.bigo.ads.config.CacheConfig;
import sg.bigo.ads.storage.CachedBitmap;
import sg.bigo.ads.storage.PathJoiner;
import sg.bigo.ads.storage.StorageDirs;
import sg.bigo.ads.task.TaskExecutor;
import sg.bigo.ads.utils.FileUtils;

public abstract class BaseImageLoader {

    /**
     * Keyed by URL, and an entry stays until the request succeeds or fails, so its presence means
     * a download for that URL is already running.
     */
    public final ConcurrentHashMap activeJobs = new ConcurrentHashMap<>();
    /**
     * Requests waiting for a download slot, in arrival order; startQueued takes from the front.
     */
    public final CopyOnWriteArrayList queuedJobs = new CopyOnWriteArrayList<>();
    /**
     * Must be assigned before enqueue or startQueued run, since both read maxDownloads from it.
     */
    public CacheConfig config;

    /**
     * -1 means no trim has run yet, so the first trimCache call always schedules one.
     */
    public long lastTrimTime = -1;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Guards request callback lists together with activeJobs and queuedJobs membership in enqueue
     * and in the completion paths.
     */
    public final byte[] lock = new byte[0];

    public abstract int getMaxSize();

    public abstract CachedBitmap getFromCache(String uid, Context context);

    public abstract void removeFromCache(String uid, Context context);

    public abstract String getCachePath(String uid, Context context);

    public abstract void putToCache(Context context, String uid, CachedBitmap bitmap);

    public abstract String getCacheDir(Context context);

    public abstract String getName();

    /**
     * Returns whether the file exists, paired with the full path built from the storage root, the
     * "image" segment and the uid, which is the decimal string of url.hashCode().
     */
    public static Pair buildCachePath(final String url, final Context context) {
        final String cacheUid;
        {
            String cacheUid0 = null;
            if (TextUtils.isEmpty(cacheUid0)) {
                cacheUid0 = String.valueOf(url.hashCode());
            }
            cacheUid = cacheUid0;
        }

        final String cachePath;

        final StringBuilder cacheDirBuilder = new StringBuilder();
        final StringBuilder rootBuilder = new StringBuilder().append(StorageDirs.getRootDir(context));
        final String separator = File.separator;
        cachePath = PathJoiner.join(rootBuilder, separator, "image", cacheDirBuilder, separator)
                .append(cacheUid)
                .toString();

        return new Pair<>(FileUtils.exists(cachePath), cachePath);
    }

    /**
     * Throttles cleanup to one LoadCleanupTask per hour (3600000 ms); calls within the hour after
     * a run do nothing. It is synchronized so two threads cannot both pass the time check.
     */
    public final synchronized void trimCache(final Context context) {
        final long current = System.currentTimeMillis();
        if (current - lastTrimTime > 3600000L) {
            lastTrimTime = current;
            TaskExecutor.execute(0, new LoadCleanupTask(this, context));
        }
    }

    /**
     * 加载方法.
     *
     * @param context 环境上下文
     * @param executor 执行器
     * @param url 加载地址
     * @param preload 是否为预加载行为
     * @param callback 加载回调
     */
    public final void load(final Context context, final Executor executor, final String url, final boolean preload,
                           final ImageLoadCallback callback) {
        // The cache key is String.valueOf(url.hashCode()), so a URL hashing to -42 is stored under
        // "-42".
        String cacheUid;
        if (!TextUtils.isEmpty(null)) {
            cacheUid = null;
        } else {
            cacheUid = String.valueOf(url.hashCode());
        }
        // 尝试从内存缓存中拿图片
        final CachedBitmap fromCacheResult = getFromCache(cacheUid, context);
        if (fromCacheResult != null) {
            // 缓存拿到了
            Bitmap thisBmp = fromCacheResult.bitmap;
            // A recycled bitmap can't be drawn, so the stale entry is dropped and the load
            // continues to the disk and network steps.
            if (!thisBmp.isRecycled()) {
                // Cache hits are reported later on the main thread, never inside this call.
                mainHandler.post(new CacheHitTask(callback, fromCacheResult, url));
                return;
            } else {
                removeFromCache(cacheUid, context);
            }
        }

        // 尝试从磁盘缓存中拿图片
        if (FileUtils.exists(getCachePath(cacheUid, context))) {
            if (TextUtils.isEmpty(null)) {
                cacheUid = String.valueOf(url.hashCode());
            }
            final String cachePath = getCachePath(cacheUid, context);
            TaskExecutor.schedule(1, null,
                    new DiskLoadTask(this, cachePath, context, cacheUid, callback, url, executor, preload), 0L);
            return;
        }

        // 走到这里代表没有缓存
        enqueue(context, executor, url, null, preload, callback);
    }

    public final void enqueue(final Context context,
                              final Executor executor,
                              final String url,
                              final String fileName,
                              final boolean preload,
                              final ImageLoadCallback callback) {
        // 判断Url合法性
        if (!URLUtil.isNetworkUrl(url)) {
            // Both early failures call the callback synchronously on the calling thread, unlike
            // cache hits.
            callback.onImageLoadFailed(1301, "Unknown scheme.", null);
            return;
        }
        // 判断最大并发下载数
        if (config.maxDownloads <= 0) {
            callback.onImageLoadFailed(1302, "Unable to download image.", null);
            return;
        }

        // 添加任务
        synchronized (lock) {
            // 如果请求键已存在
            if (activeJobs.containsKey(url)) {
                final ImageRequest request = (ImageRequest) activeJobs.get(url);
                if (request != null) {
                    ImageRequest.addCallback(request, callback);
                }
                return;
            }
            // 如果请求键不存在
            final ImageRequest request = new ImageRequest(this, url, fileName, preload, callback);
            // ImageRequest equality compares only URLs, so this finds a queued request for the
            // same URL whatever its callbacks or flags.
            final int idx = queuedJobs.indexOf(request);
            if (idx < 0) {
                // 如果该请求不在等待队列中
                if (executor != null) {
                    // 立即投递执行
                    submit(context, executor, request);
                } else {
                    // 加入等待队列
                    queuedJobs.add(request);
                    // 尝试开始队列任务
                    startQueued(context);
                }
            } else {
                // 如果该请求已在队列中等待
                final ImageRequest r = (ImageRequest) queuedJobs.get(idx);
                ImageRequest.addCallback(r, callback);
                if (executor != null) {
                    // Remove from queue and immediately execute.
                    queuedJobs.remove(r);
                    // Submit request immediately.
                    submit(context, executor, r);
                }
            }
        }
    }

    /**
     * 开始队列任务.
     *
     * @param context 环境上下文
     */
    public final synchronized void startQueued(final Context context) {
        // Fills free slots: with maxDownloads 3, one active job and five queued, two requests move
        // to activeJobs and three stay queued. Each is registered before its DownloadTask is
        // scheduled, so a concurrent enqueue for the same URL joins it.
        while (true) {
            if (activeJobs.size() < config.maxDownloads && !queuedJobs.isEmpty()) {
                final ImageRequest request = (ImageRequest) queuedJobs.remove(0);
                activeJobs.put(request.url, request);
                TaskExecutor.schedule(1, null, new DownloadTask(request, context), 0L);
            } else {
                break;
            }
        }
    }

    /**
     * 提交请求.
     *
     * @param context 环境上下文
     * @param executor 执行器
     * @param request 请求
     */
    public final synchronized void submit(final Context context, final Executor executor, final ImageRequest request) {
        // Executor-backed requests go straight into activeJobs without checking maxDownloads; with
        // a null executor nothing happens.
        if (executor != null) {
            activeJobs.put(request.url, request);
            TaskExecutor.schedule(1, null, new ExecutorDownloadTask(context, executor, request), 0L);
        }
    }
}
