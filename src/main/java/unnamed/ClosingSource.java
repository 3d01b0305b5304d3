/*
 * Wraps an upstream source like a tee: each read copies the bytes it just received into a
 * buffering sink. The closed flag makes the finish happen once. Reaching end of input closes the
 * sink. A read I/O failure, or a close that cannot drain the rest, calls the close handler's abort
 * instead.
 */
package unnamed;

import java.io.IOException;
import java.util.TimeZone;

public final class ClosingSource implements ReadableSource {
    public boolean closed;
    public final UpstreamSource source;
    public final CloseHandler onCloseHandler;
    public final BufferingSink sink;

    public ClosingSource(UpstreamSource source, CloseHandler onCloseHandler, BufferingSink sink) {
        this.source = source;
        this.onCloseHandler = onCloseHandler;
        this.sink = sink;
    }

    @Override // unnamed.ReadableSource
    public final void close() throws IOException {
        if (!this.closed) {
            TimeZone timeZone = StreamUtil.UTC;
            boolean discarded = false;
            try {
                // Drains the rest through this object's own read, so the sink still receives those
                // bytes, and reaching end of input there sets closed and closes the sink; I/O
                // failures here count as not drained.
                discarded = StreamUtil.discard(this, 100);
            } catch (Exception e) {
                // only I/O failures while discarding are ignored
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            // Draining did not finish, so the sink's copy is incomplete and is aborted rather than
            // closed.
            if (!discarded) {
                this.closed = true;
                this.onCloseHandler.abort();
            }
        }
        // The upstream is closed on every call, even when the flag was already set.
        this.source.close();
    }

    @Override // unnamed.ReadableSource
    public final long read(SegmentBuffer buffer, long j) {
        long read;
        try {
            read = this.source.read(buffer, j);
        } catch (Exception e) {
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.onCloseHandler.abort();
            }
            throw e;
        }
        // A result of -1 means end of input; the flag keeps the sink from being closed twice.
        if (read == -1L) {
            if (!this.closed) {
                this.closed = true;
                this.sink.close();
            }
            return -1L;
        }
        // New bytes sit at the buffer's tail: with size 10 after a read of 4, offsets 6 to 9 are
        // copied.
        buffer.copyTo(this.sink.buffer, buffer.size - read, read);
        this.sink.emitCompleteSegments();
        return read;
    }

    @Override // unnamed.ReadableSource
    public final TimeoutPolicy timeout() {
        return this.source.timeout();
    }
}
