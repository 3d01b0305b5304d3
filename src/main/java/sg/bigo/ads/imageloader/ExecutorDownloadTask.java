/*
 * Starts the download for a request submitted with a caller-supplied executor, and runs the
 * network request on that executor. Only when the executor is null does it build a "CreativeNet"
 * executor from ExecutorFactory.config, as DownloadTask does. The request's loading flag keeps it
 * from being dispatched twice. ImageDownloadCallback receives the URL-extension MIME type and
 * completes or fails the request.
 */
package sg.bigo.ads.imageloader;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.concurrent.Executor;

import sg.bigo.ads.executor.ExecutorFactory;
import sg.bigo.ads.ids.RequestIdCounter;
import sg.bigo.ads.net.RequestDispatcher;
import sg.bigo.ads.netconfig.NetworkConfig2;
import sg.bigo.ads.request.NetworkRequest2;
import sg.bigo.ads.request.RequestUrl;

/**
 * 执行器下载任务
 */
public final class ExecutorDownloadTask implements Runnable {

    public final ImageRequest url;
    public final Executor executor;
    public final Context context;

    public ExecutorDownloadTask(final Context context, final Executor executor, final ImageRequest url) {
        this.url = url;
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final void run() {
        // Guards against dispatching the same ImageRequest twice; ImageDownloadCallback clears the
        // flag once the network call ends.
        if (url.loading) {
            return;
        }
        url.loading = true;

        // 初始化网络请求
        final NetworkRequest2 networkRequest = new NetworkRequest2(
                RequestIdCounter.counter.incrementAndGet(),
                new RequestUrl(url.url),
                url.preload,
                context);
        // 填充请求线程池
        Executor helloExecutor = executor;
        // Used only for a null executor, with the same thread count and flag as DownloadTask,
        // defaulting to five threads.
        if (helloExecutor == null) {
            final NetworkConfig2 config = ExecutorFactory.config;
            final int threadNum;
            final boolean preferCache;
            if (config != null) {
                threadNum = config.threadCount;
                preferCache = config.hasFlag(12);
            } else {
                threadNum = 5;
                preferCache = false;
            }
            helloExecutor = ExecutorFactory.create("CreativeNet", threadNum, preferCache);
        }
        networkRequest.executor = helloExecutor;
        // Mime类型
        String mimeType = null;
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
