/*
 * Supplies the two executors the downloader uses: a priority pool that runs download work and a
 * single-thread executor that delivers results. Both drop tasks they reject and let idle core
 * threads end.
 */
package com.mbridge.msdk.config.component.load.downloader.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultExecutorProvider implements ExecutorProvider{

    private final PriorityThreadPool taskPool;

    private final ThreadPoolExecutor resultExecutor;


    public DefaultExecutorProvider(int poolSize) {
        // A non-positive size falls back to 10 core threads; for example, both 0 and -3 give a
        // pool of 10.
        if(poolSize<=0) poolSize = 10;
        // Handler for rejected tasks that silently discards the rejected task.
        RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
        DownloadThreadFactory threadFactory = new DownloadThreadFactory(10);
        taskPool = new PriorityThreadPool(poolSize,threadFactory,handler);
        taskPool.allowCoreThreadTimeOut(true);

        BlockingQueue queue = new LinkedBlockingQueue();
        ThreadFactory threadFactory2 = new DownloadThreadFactory(10);
        RejectedExecutionHandler handler2 = new ThreadPoolExecutor.DiscardPolicy();
        // One thread with an unbounded queue runs result callbacks one at a time, in the order
        // they were posted; the thread ends after 10 seconds idle and a new one starts with the
        // next task.
        resultExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, queue, threadFactory2, handler2);
        resultExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public ExecutorService getDownloadResultTasks() {
        return resultExecutor;
    }

    @Override
    public PriorityThreadPool getDownloadTasks() {
        return taskPool;
    }

    
}
