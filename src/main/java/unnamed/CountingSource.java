/*
 * Wraps a body Source to count the bytes read through it, reject bodies longer than contentLength,
 * and report completion to Exchange.completeBody. Completion can come from end of stream, the
 * codec reporting the response complete, close, a zero length or an IOException. The
 * responseCompleted flag lets only the first of these reach completeBody. The call's event
 * listener gets responseBodyStart at most once, guarded by responseStartPending.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CountingSource extends ForwardingSource {
    public final Exchange exchange;
    public final long contentLength;
    public final boolean requestBody;
    public boolean closed;
    public boolean responseStartPending;
    public long totalBytesRead;
    public boolean responseCompleted;

    public CountingSource(Exchange exchange, Source delegate, long contentLength, boolean requestBody) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.requestBody = requestBody;
        this.responseStartPending = true;
        // A zero-length body completes here, so completeBody runs and responseBodyStart fires even
        // if nothing is ever read.
        if (contentLength == 0L) {
            this.complete(null);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (!this.closed) {
            try {
                long bytesRead = delegate().read(sink, byteCount);
                // Fires on the first read, before the -1 check, so it precedes completion even for
                // an empty stream; clearing the flag first stops complete from firing it again.
                if (this.responseStartPending) {
                    this.responseStartPending = false;
                    ((RealCall) this.exchange.call).eventListener.responseBodyStart((RealCall) this.exchange.call);
                }
                if (bytesRead == -1L) {
                    this.complete(null);
                    return -1L;
                }

                long newTotalBytesRead = this.totalBytesRead + bytesRead;
                // A contentLength of -1 means unknown length and skips the check. Example: limit
                // 100 with 90 already read, a read of 20 gives 110 and throws; ProtocolException
                // is an IOException, so the catch below completes with it.
                if (this.contentLength != -1L && newTotalBytesRead > this.contentLength) {
                    throw new ProtocolException("expected " + this.contentLength + " bytes but received " + newTotalBytesRead);
                }

                this.totalBytesRead = newTotalBytesRead;
                // Lets completion happen right after the last byte, without waiting for a -1 read
                // or close.
                if (((ExchangeCodec) this.exchange.codec).isResponseComplete()) {
                    this.complete(null);
                }
                return bytesRead;
            } catch (IOException e) {
                // Throws whatever completeBody hands back for e, unchecked, because read declares
                // no checked exceptions.
                throw sneakyThrow(this.complete(e));
            }
        }
        ErrorUtils.illegalState("closed");
        return 0L;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Set before closing the delegate, so a second close returns early even if the first one
        // threw.
        this.closed = true;
        try {
            super.close();
            this.complete(null);
        } catch (IOException e) {
            throw sneakyThrow(this.complete(e));
        }
    }

    /**
     * On repeat calls e is returned untouched. On the first call a pending responseBodyStart fires
     * only when there is no error, then completeBody gets the byte count so far.
     */
    public final IOException complete(IOException e) {
        if (this.responseCompleted) {
            return e;
        }
        this.responseCompleted = true;
        if (e == null && this.responseStartPending) {
            this.responseStartPending = false;
            ((RealCall) this.exchange.call).eventListener.responseBodyStart((RealCall) this.exchange.call);
        }
        return Exchange.completeBody(this.exchange, this.totalBytesRead, this.requestBody, e, 8);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
