/*
 * Process-wide holder of two LRU caches of decoded bitmaps, both keyed by cache uid: a memory one
 * and one named disk. getInstance sets the shared size from DeviceInfo2 while it is still zero,
 * then returns ImageCacheHolder.instance. The constructor sizes both caches from that shared
 * value. Recycled bitmaps are never stored.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import sg.bigo.ads.storage.CachedBitmap;
import sg.bigo.ads.utils.DeviceInfo2;

public final class ImageCache {

    public final LruMemoryCache memoryCache;
    public final LruDiskCache diskCache;

    public ImageCache() {
        memoryCache = new LruMemoryCache(cacheSize.get());
        diskCache = new LruDiskCache(cacheSize.get());
    }

    public final void putMemory(final String key, final CachedBitmap bitmap) {
        // A recycled bitmap could not be drawn on a later hit, so it is dropped silently.
        if (bitmap.bitmap.isRecycled()) {
            return;
        }
        memoryCache.put(key, bitmap);
        cacheSize.get();
        memoryCache.size();
    }

    public final void putDisk(final String key, final CachedBitmap bitmap) {
        if (bitmap.bitmap.isRecycled()) {
            return;
        }
        diskCache.put(key, bitmap);
        cacheSize.get();
        memoryCache.size();
    }

    public final void removeMemory(final String key) {
        memoryCache.remove(key);
    }

    public final void removeDisk(final String key) {
        diskCache.remove(key);
    }

    public final CachedBitmap getMemory(final String key) {
        return (CachedBitmap) memoryCache.get(key);
    }

    public final CachedBitmap getDisk(final String key) {
        return (CachedBitmap) diskCache.get(key);
    }

    public static ImageCache getInstance(final Context context) {
        // Only a call that finds the size still zero reads the device value; later calls keep it
        // even when given another context.
        if (cacheSize.get() == 0) {
            cacheSize.set(DeviceInfo2.getCacheSize(context));
            cacheSize.get();
        }
        return ImageCacheHolder.instance;
    }

    public final void clearMemory() {
        memoryCache.evictAll();
    }

    /**
     * Zero until getInstance sets it; shared by both caches.
     */
    public static final AtomicInteger cacheSize = new AtomicInteger(0);
}
