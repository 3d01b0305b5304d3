/*
 * Concrete loader for ordinary images: downloads land in the "image" folder under the storage
 * root, and decoded bitmaps are kept only in the memory side of the shared ImageCache. Each loader
 * creates its own CacheConfig, so maxDownloads and maxSize start from that class's defaults.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;

import java.io.File;

import sg.bigo.ads.config.CacheConfig;
import sg.bigo.ads.storage.CachedBitmap;
import sg.bigo.ads.storage.PathJoiner;
import sg.bigo.ads.storage.PathUtils;
import sg.bigo.ads.storage.StorageDirs;

/**
 * Load normal image.
 */
public final class ImageLoader extends BaseImageLoader {

    public ImageLoader() {
        super();
        // enqueue and startQueued read config, so it must exist before any load.
        config = new CacheConfig();
    }

    @Override
    public final int getMaxSize() {
        // A size of 0 means unlimited.
        return config.maxSize == 0 ? Integer.MAX_VALUE : config.maxSize;
    }

    @Override
    public final String getCachePath(final String uid, final Context context) {
        StringBuilder cacheDirBuilder = new StringBuilder();
        StringBuilder rootBuilder = new StringBuilder().append(StorageDirs.getRootDir(context));
        String separator = File.separator;
        return PathJoiner.join(rootBuilder, separator, "image", cacheDirBuilder, separator)
                .append(uid)
                .toString();
    }

    @Override
    public final void removeFromCache(final String key, final Context context) {
        // Only memory is cleared; the file stays on disk, so a later load can still find it
        // through getCachePath.
        ImageCache.getInstance(context).removeMemory(key);
    }

    @Override
    public final CachedBitmap getFromCache(final String key, final Context context) {
        return ImageCache.getInstance(context).getMemory(key);
    }

    @Override
    public final void putToCache(final Context context, final String key, final CachedBitmap bitmap) {
        ImageCache.getInstance(context).putMemory(key, bitmap);
    }

    @Override
    public final String getCacheDir(final Context context) {
        final StringBuilder photoDir = new StringBuilder().append(StorageDirs.getRootDir(context));
        // The storage root joined with "image"; ImageDownloadCallback writes downloads here under
        // their cache uid.
        return PathUtils.joinToString(photoDir, File.separator, "image");
    }

    @Override
    public final String getName() {
        return "ImageLoader";
    }
}
