/*
 * Thread pool whose queue is a PriorityBlockingQueue, so waiting download tasks are taken in
 * PriorityFutureTask order rather than arrival order; close shuts the pool down and blocks until
 * it terminates.
 */
package com.mbridge.msdk.config.component.load.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public PriorityThreadPool(int coreThreadCount, ThreadFactory threadFactory,
                              RejectedExecutionHandler handler) {
        // The 15 microsecond keep-alive also applies to core threads once allowCoreThreadTimeOut
        // is enabled, as DefaultExecutorProvider does, so idle workers end almost at once.
        super(coreThreadCount , coreThreadCount*2 , 15L, TimeUnit.MICROSECONDS,
                new PriorityBlockingQueue<>(),
                threadFactory, handler);
    }

    @Override
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day rounds until terminated; the first interrupt escalates to
                // shutdownNow, and the interrupt status is restored for the caller after waiting
                // ends.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    @Override
    public Future<?> submit(Runnable runnable) {
        // Wrapping before execute puts a Comparable element in the priority queue; the argument
        // must be a DownloadRunnable, or the cast throws ClassCastException.
        PriorityFutureTask future = new PriorityFutureTask((DownloadRunnable) runnable);
        execute(future);
        return future;
    }
}
