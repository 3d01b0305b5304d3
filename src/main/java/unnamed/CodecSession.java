/*
 * Holds a MediaCodec with its handler thread and runs a blocking flush against that thread through
 * a ConditionFlag. Errors raised on the handler side are parked in pendingError and rethrown on
 * the caller's thread by throwPendingError. CodecMessage objects come from one static pool that
 * every session shares.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecSession {
    /**
     * Shared by all sessions; access is guarded by synchronizing on the deque itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final AtomicReference pendingError = new AtomicReference();
    public final MediaCodec codec;
    public final ConditionFlag condition;
    public CodecHandler handler;
    public final HandlerThread thread;
    public boolean released;

    public CodecSession(MediaCodec codec, HandlerThread handlerThread) {
        ConditionFlag conditionFlag = new ConditionFlag();
        this.codec = codec;
        this.thread = handlerThread;
        this.condition = conditionFlag;
    }

    public static CodecMessage obtain() {
        // Reuses a pooled message when one is available and allocates otherwise, so callers cannot
        // assume a fresh object.
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (CodecMessage) pool.removeFirst();
            }
            return new CodecMessage();
        }
    }

    /**
     * Drops queued handler work, closes the condition, posts message 3 and blocks until the
     * handler thread reopens the condition; nothing happens unless released is true.
     */
    public final void flush() {
        if (this.released) {
            try {
                CodecHandler codecHandler = this.handler;
                codecHandler.getClass();
                codecHandler.removeCallbacksAndMessages(null);
                ConditionFlag conditionFlag = this.condition;
                synchronized (conditionFlag) {
                    conditionFlag.isOpen = false;
                }
                CodecHandler codecHandler2 = this.handler;
                codecHandler2.getClass();
                codecHandler2.obtainMessage(3).sendToTarget();
                // Blocks until the handler thread opens the condition again
                synchronized (conditionFlag) {
                    while (!conditionFlag.isOpen) {
                        conditionFlag.clock.getClass();
                        conditionFlag.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so code further up the stack still sees the
                // interruption.
                Thread.currentThread().interrupt();
                ErrorUtils.report(e);
            }
        }
    }

    public final void throwPendingError() {
        // getAndSet(null) hands each stored error out once, so an immediate second call returns
        // quietly.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}
