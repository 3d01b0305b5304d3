/*
 * Thread with two behaviors chosen by which constructor builds it. Built from a Runnable, it
 * lowers its own priority and runs that runnable. Built from a name, it runs a timeout loop over
 * TaskQueue: under TaskQueue.lock it waits for the next expired queue and fires it, and it ends
 * once the wait returns the current head.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        // kind 1 selects the plain runnable path in run.
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Watchdog loop: fires expired entries until the queue head is left idle.
                while (true) {
                    try {
                        while (true) {
                            TaskQueueCompanion companion = TaskQueue.Companion;
                            ReentrantLock reentrantLock = TaskQueue.lock;
                            reentrantLock.lock();
                            TaskQueue expired;
                            // The labeled block lets an expired queue that is not the head skip
                            // the head-clearing return.
                            check: {
                                try {
                                    expired = SharedFunctions.awaitNextTimeout();
                                    // When awaitNextTimeout returns the head itself, head is
                                    // cleared under the lock and run returns, ending the thread;
                                    // the finally unlocks before the return.
                                    if (expired != TaskQueue.head) {
                                        break check;
                                    }
                                    TaskQueue.head = null;
                                } finally {
                                    reentrantLock.unlock();
                                }
                                return;
                            }
                            // timedOut runs after the lock is released; a null result means
                            // nothing expired yet, and the loop waits again.
                            if (expired != null) {
                                expired.timedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            // Covers kind 1 and any kind other than 0.
            default:
                // setThreadPriority with no thread id applies to the calling thread, which here is
                // this thread, so the runnable runs at priority 9.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    public PriorityThread(String str) {
        super(str);
        // kind 0 selects the timeout loop in run; an InterruptedException there is ignored, and
        // the loop starts again.
        this.kind = 0;
    }
}
