/*
 * Thread pool that, in mode 1, wraps each submitted task with a helper before queuing it, and
 * otherwise runs tasks as given. close shuts the pool down and blocks until every task has ended,
 * which fits try-with-resources.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdg;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappingThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public static volatile WrappingThreadPoolExecutor instance;
    public final int mode;

    public WrappingThreadPoolExecutor(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            int mode) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.mode = mode;
    }

    @Override
    public final void close() {
        // Every mode shuts down alike: wait until terminated, forcing shutdown once if interrupted.
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day steps and loops until termination, so close blocks for
                        // as long as any task keeps running.
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt calls shutdownNow to cancel running tasks;
                        // later interrupts just keep waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status the catch cleared, so callers still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 1:
                // Mode 1 submits the Runnable that zzdg.zza().zza returns in place of the raw
                // command.
                super.execute(zzdg.zza().zza(command));
                return;
            default:
                super.execute(command);
                return;
        }
    }
}
