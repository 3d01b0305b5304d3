/*
 * Per-stream state: a source and sink fixed at construction, a ParsableBuffer over a new 64-byte
 * array, header and final-block flags, and a running total length.
 */
package unnamed;

public final class StreamState {
    public boolean finalBlock;
    public boolean hasHeader;
    public boolean headerComplete;
    public long totalLength;

    public final StreamSource source;

    public final StreamSink sink;

    public final ParsableBuffer buffer;

    public StreamState(StreamSource source, StreamSink sink) {
        this.source = source;
        this.sink = sink;
        this.buffer = new ParsableBuffer(new byte[64], 64, 3, (byte) 0);
    }
}
