/*
 * Process-wide scheduler that allows one running download per callback URL. enqueue either submits
 * a request to the priority pool and records it as active, or parks it in a per-URL waiting list.
 * dequeueNext runs when a request finishes or retries: it frees the URL and submits the oldest
 * waiting request. cancelByKey clears both the waiting list and the active entry for a URL.
 * enqueue, dequeueNext and cancelByKey are synchronized on the instance, so their map updates do
 * not interleave.
 */
package com.mbridge.msdk.config.component.load.downloader.core;

import android.text.TextUtils;

import com.mbridge.msdk.config.component.load.downloader.DownloadState;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager<T> {

    private DownloadManager(){}

    private final AtomicInteger sequence = new AtomicInteger();

    /**
     * Active request per callback URL; there is at most one entry per URL.
     */
    private final ConcurrentHashMap<String, DownloadRequest<T>> requests = new ConcurrentHashMap();

    /**
     * Requests parked behind the active one for the same URL, kept in arrival order.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadRequest<T>>> waitingRequests = new ConcurrentHashMap();

    /**
     * Holder class whose static field is built when the class is first used, giving one shared
     * instance.
     */
    public static final class SingletonHolder {
        private static final DownloadManager instance = new DownloadManager();

        public static DownloadManager getInstance() {
            return SingletonHolder.instance;
        }
    }

    public synchronized void enqueue(DownloadRequest<T> request) {
        // The callback URL is the key; a request with no callback yields null, and
        // ConcurrentHashMap rejects null keys with a NullPointerException.
        String requestKey = request.getCallbackUrl();
        // Every enqueue, retries included, draws a new increasing number stored as progress; the
        // first call gets 1, the next 2.
        request.setProgress(nextSequence());
        if (this.requests.containsKey(requestKey)) {
            // A request with the same key is already running; park this one until it finishes.
            request.setState(request.getState() == DownloadState.RETRY ?
                    DownloadState.RETRY : DownloadState.DELAY) ;
            CopyOnWriteArrayList<DownloadRequest<T>> waitingList ;
            if (this.waitingRequests.containsKey(requestKey)) {
                waitingList = this.waitingRequests.get(requestKey);
                if (waitingList != null) {
                    waitingList.add(request);
                    this.waitingRequests.remove(requestKey);
                    this.waitingRequests.put(requestKey, waitingList);
                }
            } else {
                waitingList = new CopyOnWriteArrayList();
                waitingList.add(request);
                this.waitingRequests.put(requestKey, waitingList);
            }
        } else {
            request.setState(request.getState() == DownloadState.RETRY ?
                    DownloadState.RETRY : DownloadState.QUEUED);
            this.requests.put(requestKey, request);
            // The future is kept so that cancel can stop the request while it is still queued.
            request.setFuture(ExecutorRegistry.getInstance().getExecutorProvider().getDownloadTasks().submit(new DownloadRunnable(request)));
        }
    }

    public synchronized void dequeueNext(DownloadRequest request) {
        String requestUrl = request.getCallbackUrl();
        this.requests.remove(requestUrl);
        if (this.waitingRequests.containsKey(requestUrl)) {
            CopyOnWriteArrayList<DownloadRequest<T>> requestList =
                    this.waitingRequests.remove(requestUrl);
            if (requestList != null && requestList.size() > 0) {
                // Promotes the oldest waiting request and forces it to QUEUED, even if it was
                // parked as RETRY; for a list [B, C], B is submitted and [C] is stored back.
                DownloadRequest nextRequest = requestList.remove(0);
                nextRequest.setState(DownloadState.QUEUED);
                this.requests.put(requestUrl, nextRequest);
                nextRequest.setFuture(ExecutorRegistry.getInstance().getExecutorProvider().getDownloadTasks().submit(new DownloadRunnable(nextRequest)));
                if (requestList.size() > 0) {
                    this.waitingRequests.put(requestUrl, requestList);
                }
            }
        }
    }

    private int nextSequence() {
        return this.sequence.incrementAndGet();
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public synchronized void cancelByKey(String requestKey) {
            if(!TextUtils.isEmpty(requestKey)&&
                this.waitingRequests.containsKey(requestKey)){
                CopyOnWriteArrayList<DownloadRequest<T>> requestListt = this.waitingRequests.get(requestKey);
                if (requestListt != null && requestListt.size() > 0) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so removing elements
                    // during the loop is allowed; each removed request gets notifySuccess, which
                    // runs the task's onCancel and then finish on the result executor.
                    for (DownloadRequest request : requestListt) {
                        requestListt.remove(request);
                        request.notifySuccess(request.getCallback());
                    }

                    if (requestListt.size() > 0) {
                        this.waitingRequests.remove(requestKey);
                        this.waitingRequests.put(requestKey, requestListt);
                    } else {
                        this.waitingRequests.remove(requestKey);
                    }
                }
            }

        if(!TextUtils.isEmpty(requestKey)){
            // The active request is marked cancelled and its entry is dropped, so a later enqueue
            // for this URL starts at once.
            removeActive(this.requests.get(requestKey),requestKey);
        }
    }

    private void removeActive(DownloadRequest request,String KEY) {
        if (request != null) {
            request.cancel(request.getCallback());
            this.requests.remove(KEY);
        }
    }

    public void release() {

    }


}
