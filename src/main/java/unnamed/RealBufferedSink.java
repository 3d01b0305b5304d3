/*
 * Buffers writes in a SegmentBuffer and forwards them to a wrapped DataSink. Each write method
 * first checks closed, appends to the buffer, then calls emitCompleteSegments, which pushes only
 * the bytes counted as complete segments and keeps the rest buffered. flush pushes whatever
 * remains and flushes the sink. close does the same push, closes the sink, marks the object closed
 * and rethrows the first failure. After closing, every write, flush and emit reports "closed".
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    public final DataSink sink;
    public final SegmentBuffer buffer;
    /**
     * Set only by close and checked by every write method, flush and emitCompleteSegments.
     */
    public boolean closed;

    public RealBufferedSink(DataSink sink) {
        this.sink = sink;
        this.buffer = new SegmentBuffer();
    }

    @Override
    public final long writeAll(DataSource source) {
        long total = 0;
        while (true) {
            // Up to 8192 bytes are read per pass until the source returns -1. For example, reads
            // of 8192, 8192 and 3616 bytes return 20000. There is no closed check before the first
            // read; it happens in emitCompleteSegments afterwards.
            long read = source.read(this.buffer, 8192L);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final BufferedSink write(int offset, int byteCount, byte[] source) {
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final void close() {
        DataSink sink = this.sink;
        // Calling close a second time does nothing.
        if (this.closed) {
            return;
        }
        // Only the first failure is kept, so a failed final write does not stop sink.close from
        // running.
        Throwable error = null;
        try {
            SegmentBuffer buffer = this.buffer;
            long size = buffer.size;
            if (size > 0) {
                sink.write(buffer, size);
            }
        } catch (Throwable flushError) {
            error = flushError;
        }
        try {
            sink.close();
        } catch (Throwable closeError) {
            // When both the write and the close fail, the close error is dropped and the write
            // error is rethrown.
            if (error == null) {
                error = closeError;
            }
        }
        // closed is set even when an error is about to be thrown, so a retried close is a no-op
        // and the bytes that failed to write are not retried.
        this.closed = true;
        if (error == null) {
            return;
        }
        throw sneakyThrow(error);
    }

    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            IllegalStateHandler.throwIllegalStateWithMessage("closed");
            return null;
        }
        SegmentBuffer buffer = this.buffer;
        // Only this many bytes go to the sink; any remainder waits in the buffer for a later
        // write, flush or close.
        long byteCount = buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(buffer, byteCount);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            SegmentBuffer buffer = this.buffer;
            long size = buffer.size;
            DataSink sink = this.sink;
            if (size > 0) {
                sink.write(buffer, size);
            }
            // The sink is flushed even when the buffer was empty.
            sink.flush();
            return;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
    }

    @Override
    public final SegmentBuffer getBuffer() {
        // The internal buffer is returned directly; bytes written to it skip both the closed check
        // and emitCompleteSegments until the next write or flush here.
        return this.buffer;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
    }

    @Override
    public final BufferedSink write(ByteSequence byteString) {
        if (!this.closed) {
            this.buffer.writeByteSequence(byteString);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final SinkTimeout timeout() {
        return this.sink.timeout();
    }

    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final BufferedSink write(byte[] source) {
        if (!this.closed) {
            this.buffer.write(source, 0, source.length);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            // Returns the byte count reported by the buffer rather than this sink.
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return 0;
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        IllegalStateHandler.throwIllegalStateWithMessage("closed");
        return null;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at runtime, so any Throwable, checked
        // or not, is thrown unchanged and unwrapped.
        throw (T) thrown;
    }
}
