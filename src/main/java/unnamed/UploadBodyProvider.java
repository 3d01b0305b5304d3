/*
 * An UploadDataProvider that in mode 0 serves its body from a ByteBuffer, and in any other mode
 * forwards length, read and rewind to another UploadDataProvider. In mode 0 the length is the
 * buffer's limit, read copies as much as fits, and rewind resets the position to zero. close is
 * forwarded only in mode 1; every other mode uses the base close.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class UploadBodyProvider extends UploadDataProvider {
    public final int mode;
    public final Object delegate;

    public UploadBodyProvider(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final long getLength() throws IOException {
        switch (this.mode) {
            case 0:
                return ((ByteBuffer) this.delegate).limit();
            default:
                return ((UploadDataProvider) this.delegate).getLength();
        }
    }

    @Override
    public final void read(UploadDataSink sink, ByteBuffer out) throws IOException {
        switch (this.mode) {
            case 0:
                ByteBuffer source = (ByteBuffer) this.delegate;
                if (out.hasRemaining()) {
                    // If the rest of the source fits, it is copied whole. Otherwise the source
                    // limit is cut to position plus the space left, put copies exactly that many
                    // bytes, and the limit is restored. For example, with 10 bytes left and 4
                    // free, 4 bytes move and 6 stay for the next read.
                    if (out.remaining() >= source.remaining()) {
                        out.put(source);
                    } else {
                        int origLimit = source.limit();
                        int pos = source.position();
                        source.limit(out.remaining() + pos);
                        out.put(source);
                        source.limit(origLimit);
                    }
                    // Every chunk is reported with finalChunk false, so the end of the body is set
                    // by the size from getLength.
                    sink.onReadSucceeded(false);
                    return;
                }
                // A destination with no space is reported through n5b.g, and the sink is not
                // called.
                n5b.g("Cronet passed a buffer with no bytes remaining");
                return;
            default:
                ((UploadDataProvider) this.delegate).read(sink, out);
                return;
        }
    }

    @Override
    public final void rewind(UploadDataSink sink) throws IOException {
        switch (this.mode) {
            // Rewinding sets the position back to 0, so the whole buffer up to its limit is sent
            // again.
            case 0:
                ((ByteBuffer) this.delegate).position(0);
                sink.onRewindSucceeded();
                return;
            default:
                ((UploadDataProvider) this.delegate).rewind(sink);
                return;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
                ((UploadDataProvider) this.delegate).close();
                return;
            default:
                super.close();
                return;
        }
    }
}
