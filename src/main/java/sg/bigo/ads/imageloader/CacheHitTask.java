/*
 * Runnable posted to the main thread on a memory-cache hit; it gives one callback the cached
 * bitmap and a LoadResult built from the entry's stored metadata, with size 0.
 */
package sg.bigo.ads.imageloader;

import sg.bigo.ads.storage.CachedBitmap;

public final class CacheHitTask implements Runnable {

    public final ImageLoadCallback loader;
    public final CachedBitmap result;
    public final String url;

    public CacheHitTask(final ImageLoadCallback loader, final CachedBitmap result, final String url) {
        this.loader = loader;
        this.result = result;
        this.url = url;
    }

    @Override
    public final void run() {
        loader.onImageLoaded(result.bitmap, new LoadResult(2, result.mimeType, 0L, result.info, url,
                result.extensionMimeType, result.contentType, result.decodedMimeType));
    }
}
