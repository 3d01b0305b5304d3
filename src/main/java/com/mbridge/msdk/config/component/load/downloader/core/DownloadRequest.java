/*
 * Represents one download job and its life cycle. Settings are copied from a
 * DownloadRequestConfig, and start hands the request to DownloadManager, which numbers and submits
 * it. The notify, dispatch, markCompleted and fail methods post the matching DownloadTask callback
 * to the single result executor, so callbacks run one after another, off the caller's thread. All
 * of them except notifySuccess post nothing once the state is CANCELLED. notifySuccess,
 * markCompleted and a final failure end with finish, which drops the task reference and lets the
 * manager start the next request waiting on the same callback URL.
 */
package com.mbridge.msdk.config.component.load.downloader.core;

import android.text.TextUtils;

import com.mbridge.msdk.config.component.load.downloader.DownloadCallback;
import com.mbridge.msdk.config.component.load.downloader.DownloadError;
import com.mbridge.msdk.config.component.load.downloader.DownloadPriority;
import com.mbridge.msdk.config.component.load.downloader.DownloadProgress;
import com.mbridge.msdk.config.component.load.downloader.DownloadState;
import com.mbridge.msdk.config.component.load.downloader.DownloadTask;
import com.mbridge.msdk.config.component.load.downloader.utils.CollectionUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class DownloadRequest<T> {

    private String tag;

    private long startPosition;

    // Volatile variable, will be updated dynamically.
    private volatile int retryCount = 0;

    private long downloadedSize;

    /**
     * Bytes counted in the current attempt; fail resets this and downloadedSize to 0 before a
     * retry.
     */
    private long currentSize = 0;

    private long totalSize;

    /**
     * Holds the sequence number that DownloadManager.enqueue assigns on each enqueue.
     */
    private int progress;

    private DownloadState state;

    private String url;

    private DownloadCallback<T> callback;

    private long timeoutMillis;

    /**
     * Set to null by finish; after that, every callback path skips the task.
     */
    private volatile DownloadTask task;

    private long retryDelay;

    private int maxRetry;

    private DownloadPriority priority;

    private HashMap<String, List<String>> headers;

    private Map<String, String> extraParams;

    /**
     * Future from the priority pool, stored by DownloadManager so that cancel can stop a request
     * that has not started.
     */
    private Future future;

    public DownloadRequest(DownloadRequestConfig<T> config) {
        headers = config.headers;
        priority = config.priority;
        totalSize = config.totalSize;
        startPosition = config.startPosition;
        url = config.url;
        callback = config.callback;
        timeoutMillis = config.timeoutMillis;
        task = config.task;
        maxRetry = config.maxRetry;
        retryDelay = config.retryDelay;
        extraParams = config.extraParams;
    }

    /**
     * Get an extra param
     *
     * @param key the name of param
     * @param defaultValue the default value
     * @return the value of param
     */
    public String getExtraParam(String key, String defaultValue) {
        // Returns defaultValue when CollectionUtils reports the map empty, when the key is absent
        // or empty, or when the stored value is empty; with {"a": ""}, getExtraParam("a", "x")
        // gives "x".
        if(CollectionUtils.isEmpty(extraParams)||!extraParams.containsKey(key)||
                TextUtils.isEmpty(key)) return defaultValue;
        String result = extraParams.get(key);
        return !TextUtils.isEmpty(result)?result:defaultValue;
    }

    /**
     * Runs the task's onCancel and then finish; unlike the other notify methods, it posts even
     * when the state is CANCELLED, which is how cancelByKey reports parked requests.
     */
    public void notifySuccess(final DownloadCallback<T> callback) {
        ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                new Runnable() {
                    public void run() {
                        try {
                            if (getTask(DownloadRequest.this) != null) {
                                getTask(DownloadRequest.this).onCancel(callback);
                            }
                            finish(DownloadRequest.this);
                        } catch (Exception e) {
                            Logger.logError("DownloadRequest", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Skipped when cancelled; if finish already ran, the task is null and nothing is called.
     */
    public void notifyStart(final DownloadCallback<T> callback) {
        if (this.state != DownloadState.CANCELLED) {
            ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                    new Runnable() {
                        public void run() {
                            try {
                                if (getTask(DownloadRequest.this) != null) {
                                    getTask(DownloadRequest.this).onStart(callback);
                                }
                            } catch (Exception e) {
                                Logger.logError("DownloadRequest", e.getMessage());
                            }
                        }
                    });
        }
    }

    public void notifyComplete(final DownloadCallback<T> callback) {
        if (this.state != DownloadState.CANCELLED) {
            ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                    new Runnable() {
                        public void run() {
                            try {
                                if (getTask(DownloadRequest.this) != null) {
                                    getTask(DownloadRequest.this).onComplete(callback);
                                }
                            } catch (Exception e) {
                                Logger.logError("DownloadRequest", e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sets COMPLETED on the calling thread before posting, so the state is already final when the
     * callback runs.
     */
    public void markCompleted(final DownloadCallback<T> callback) {
        if (this.state != DownloadState.CANCELLED) {
            setState(DownloadState.COMPLETED);
            ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                    new Runnable() {
                        public void run() {
                            try {
                                // A non-empty "responseHeaders" extra param is copied onto the
                                // callback before onSuccess runs.
                                if(getExtraParams(DownloadRequest.this)!=null&&!getExtraParams(DownloadRequest.this).isEmpty()){
                                   String headers = (String) getExtraParams(DownloadRequest.this).get("responseHeaders");
                                   if(!TextUtils.isEmpty(headers)) callback.putExtra("responseHeaders",headers);
                                }

                                if (getTask(DownloadRequest.this) != null) {
                                    getTask(DownloadRequest.this).onSuccess(callback);
                                }

                                finish(DownloadRequest.this);
                            } catch (Exception e) {
                                Logger.logError("DownloadRequest", e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * The URL comes from the callback and is DownloadManager's key for running and waiting
     * requests; it is null when there is no callback.
     */
    public String getCallbackUrl() {
        DownloadCallback<T> currentCallback = this.callback;
        return currentCallback != null ? currentCallback.getUrl() : null;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public int getProgress() {
        return this.progress;
    }

    public DownloadState getState() {
        return this.state;
    }

    /**
     * Requests with the same callback URL run one at a time; calling start while another is active
     * parks this request.
     */
    public void start() {
        DownloadManager.getInstance().enqueue(this);
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public static void finish(DownloadRequest request) {
        request.finishInternal();
    }

    /**
     * Clears the task first so that callbacks posted after this point do nothing, then frees the
     * URL key for the next waiting request.
     */
    private void finishInternal() {
        clearTask();
        DownloadManager.getInstance().dequeueNext(this);
    }

    public long getStartPosition() {
        return this.startPosition;
    }

    public DownloadCallback<T> getCallback() {
        return this.callback;
    }

    public static int getRetryCount(DownloadRequest request) {
        return request.retryCount;
    }

    public static int getMaxRetry(DownloadRequest request) {
        return request.maxRetry;
    }

    public DownloadPriority getPriority() {
        return this.priority;
    }

    public static int setRetryCount(DownloadRequest request, int count) {
        return request.retryCount = count;
    }

    public long getCurrentSize() {
        return this.currentSize;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public static DownloadRequest create(DownloadRequestConfig config) {
        return new DownloadRequest(config);
    }

    /**
     * CANCELLED blocks later progress, start, completion and failure posts; cancel(false) leaves a
     * running download thread uninterrupted and only stops a task still waiting in the pool queue.
     */
    public void cancel(DownloadCallback<T> callback) {
        this.state = DownloadState.CANCELLED;
        Future currentFuture = this.future;
        if (currentFuture != null) {
            currentFuture.cancel(false);
        }
    }

    public static Map getExtraParams(DownloadRequest request) {
        return request.extraParams;
    }

    public static DownloadTask getTask(DownloadRequest request) {
        return request.task;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private void clearTask() {
        this.task = null;
    }

    public void fail(final DownloadCallback<T> callback, final DownloadError error) {
        if (this.state != DownloadState.CANCELLED) {
            // FAILED is set before posting, so the state shows the failure even while a retry is
            // pending.
            setState(DownloadState.FAILED);
            ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                    new Runnable() {
                        public void run() {
                            try {
                                int retryCountValue = getRetryCount(DownloadRequest.this);
                                int maxRetryValue = getMaxRetry(DownloadRequest.this);
                                // With maxRetry 2, the first two failures retry (retryCount goes 0
                                // to 1, then 1 to 2) and the third reports onFailed, so up to
                                // maxRetry + 1 attempts run.
                                if (retryCountValue < maxRetryValue) {
                                    DownloadRequest.this.setState(DownloadState.RETRY);
                                    setRetryCount(DownloadRequest.this, getRetryCount(DownloadRequest.this) + 1);
                                    DownloadRequest.this.setDownloadedSize(0);
                                    DownloadRequest.this.setCurrentSize(0);
                                    // dequeueNext must come first to release the URL key; enqueue
                                    // then either resubmits this request at once or, if a waiting
                                    // request was promoted, parks it behind that one with its
                                    // RETRY state kept.
                                    DownloadManager.getInstance().dequeueNext(DownloadRequest.this);
                                    DownloadManager.getInstance().enqueue(DownloadRequest.this);
                                    return;
                                }

                                DownloadRequest.this.setState(DownloadState.FAILED);

                                if (getTask(DownloadRequest.this) != null) {
                                    getTask(DownloadRequest.this).onFailed(callback, error);
                                }

                                // finish runs only when no retry is scheduled, so the next waiting
                                // request starts after the final outcome.
                                finish(DownloadRequest.this);
                            } catch (Exception e) {
                                Logger.logError("DownloadRequest", e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Progress updates are posted like the other callbacks and arrive in posting order on the
     * single result thread.
     */
    public void dispatchProgress(final DownloadCallback<T> callback, final DownloadProgress downloadProgress) {
        if (this.state != DownloadState.CANCELLED) {
            ExecutorRegistry.getInstance().getExecutorProvider().getDownloadResultTasks().execute(
                    new Runnable() {
                        public void run() {
                            try {
                                if (getTask(DownloadRequest.this) != null) {
                                    getTask(DownloadRequest.this).onProgress(callback, downloadProgress);
                                }
                            } catch (Exception e) {
                                Logger.logError("DownloadRequest", e.getMessage());
                            }
                        }
                    });
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }
}
