/*
 * Wraps a stream so that close() does its work at most once, even across threads. The shared
 * CloseFlag, checked under CloseLock, decides which caller closes the wrapped stream and cancels
 * the subscription.
 */
package unnamed;

public final class OnceCloseStream extends StreamWrapper {
    public final CloseLock lock;
    public final CloseFlag flag;

    public OnceCloseStream(CloseLock lock, CloseFlag flag, StreamSource source) {
        super(source);
        this.lock = lock;
        this.flag = flag;
    }

    @Override
    public final void close() {
        CloseLock closeLock = this.lock;
        CloseFlag closeFlag = this.flag;
        // The flag is tested and set inside the lock, but closing and cancelling happen outside
        // it, so only the first caller reaches them and no other thread is held up by them.
        synchronized (closeLock) {
            if (closeFlag.closed) {
                return;
            }
            closeFlag.closed = true;
        }
        super.close();
        ((SubscriptionState) this.flag.subscription).cancel();
    }
}
