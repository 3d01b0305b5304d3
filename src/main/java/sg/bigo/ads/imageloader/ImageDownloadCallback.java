/*
 * Completes one image download. On a response it writes the body to a file in the loader's cache
 * directory, decodes it, and stores the bitmap in the loader's cache. It then posts success to
 * every waiting callback on the main thread. Any failure is reported through
 * ImageRequest.notifyFailure. Either way the loading flag is cleared, the URL leaves
 * loader.activeJobs, and startQueued lets the next queued download begin.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import sg.bigo.ads.net.ErrorInfo;
import sg.bigo.ads.net.RequestCallback;
import sg.bigo.ads.request.NetworkRequest2;
import sg.bigo.ads.request.RequestBase;
import sg.bigo.ads.response.NetworkResponse;
import sg.bigo.ads.response.ResponseBase;
import sg.bigo.ads.storage.CachedBitmap;
import sg.bigo.ads.utils.BitmapDecoder;
import sg.bigo.ads.utils.FileUtils;
import sg.bigo.ads.utils.IoUtils;
import sg.bigo.ads.utils.StringUtils;

public final class ImageDownloadCallback extends RequestCallback {

    public final ImageRequest request;
    public final Context context;
    /**
     * MIME type guessed from the URL extension, kept apart from the server's Content-Type.
     */
    public final String mimeType;

    public ImageDownloadCallback(final ImageRequest request, final Context context, final String mimeType) {
        this.request = request;
        this.context = context;
        this.mimeType = mimeType;
    }

    @Override
    public final ResponseBase toResponse(final NetworkResponse response) {
        return response;
    }

    @Override
    public final void onResponse(final RequestBase request, final ResponseBase response) {
        final NetworkRequest2 realRequest = (NetworkRequest2) request;
        final NetworkResponse realResponse = (NetworkResponse) response;

        // The request stays in activeJobs until the success or failure branch below removes it.
        this.request.loading = false;

        // 获取Mime类型
        final String mimeType = realResponse.getHeader("Content-Type");

        // 检查Android 9.0下请求webp的情况
        if (Build.VERSION.SDK_INT == 28 && "image/webp".equalsIgnoreCase(mimeType)) {
            ImageRequest.notifyFailure(this.request, context, 1303,
                    "Not support parsing webp images in Android P.", new LoadResult(1, null,
                            0, null, this.request.url, this.mimeType, mimeType, null));
            return;
        }

        final String cacheUid;
        final String url = this.request.url;
        {
            // A file name given at enqueue wins; without one, the name is the URL hash, matching
            // the key that load uses.
            String cacheUid0 = this.request.fileName;
            if (TextUtils.isEmpty(cacheUid0)) {
                cacheUid0 = String.valueOf(url.hashCode());
            }
            cacheUid = cacheUid0;
        }

        CachedBitmap result = null;

        final BaseImageLoader loader = this.request.loader;
        final Context context = this.context;

        // 网络读取流
        final InputStream is = realResponse.inputStream;
        // A response with no body skips writing, so result stays null and the request fails with
        // 1304.
        if (is != null) {
            // 拼接缓存文件的路径
            final String parentPath = loader.getCacheDir(context);
            final String childPath = cacheUid;
            FileUtils.prepareFile(parentPath, childPath);
            final File imageFile = new File(parentPath, childPath);

            FileOutputStream fos = null;
            boolean saved = false;
            try {
                // 创建io流
                fos = new FileOutputStream(imageFile);
                // 把输入流写到新建的本地文件上
                final byte[] buffer = new byte[4096];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
                saved = true;
            } catch (IOException ignored) {
                // The partial file is removed below.
            } finally {
                // 关闭流
                IoUtils.closeQuietly((Closeable) is);
                IoUtils.closeQuietly(fos);
            }

            final String path = imageFile.getPath();
            if (!saved) {
                // The partial file is deleted so a later load does not find it on disk.
                imageFile.delete();
            } else if (loader instanceof SimpleImageLoader) {
                result = BitmapDecoder.decode(path);
            } else {
                result = BitmapDecoder.decodeSampled(path, context);
            }
        }

        if (result != null) {
            // 写入内存
            final String rawMimeType = result.mimeType;
            if (StringUtils.isEmpty(result.mimeType)) {
                result.mimeType = mimeType;
            }
            result.extensionMimeType = this.mimeType;
            result.contentType = mimeType;
            result.decodedMimeType = rawMimeType;
            loader.putToCache(context, cacheUid, result);

            // The size is read back from the cache path after the bitmap is stored.
            final long loadSize = FileUtils.getSize(2, loader.getCachePath(cacheUid, context));
            // 回调
            final Bitmap bitmap = result.bitmap;
            final LoadResult loadResult = new LoadResult(1, result.mimeType, loadSize,
                    result.info, this.request.url, this.mimeType, mimeType, rawMimeType);
            // Holding the lock stops enqueue from adding a callback between this loop and removing
            // the URL from activeJobs, which would leave that caller unnotified.
            synchronized (loader.lock) {
                final ArrayList callbacks = this.request.callbacks;
                for (final Object obj : callbacks) {
                    loader.mainHandler.post(new LoadSuccessTask((ImageLoadCallback) obj, bitmap, loadResult));
                }
                loader.activeJobs.remove(this.request.url);
                loader.startQueued(context);
            }
            // Trimming runs only after successes, and at most once an hour.
            loader.trimCache(context);
        } else {
            // Covers an empty body, a failed copy and an undecodable file alike.
            ImageRequest.notifyFailure(this.request, context, 1304,
                    "Failed to parse image.", new LoadResult(1, null,
                            0, null, this.request.url, this.mimeType, mimeType, null));
        }
    }

    @Override
    public final void onFailure(final RequestBase request, final ErrorInfo error) {
        final NetworkRequest2 realRequest = (NetworkRequest2) request;
        this.request.loading = false;
        // Network errors pass the transport's code and message through; the Content-Type slot is
        // null because no response was read.
        ImageRequest.notifyFailure(this.request, context, error.code, error.message, new LoadResult(1, null,
                0, null, this.request.url, this.mimeType, null, null));
    }
}
