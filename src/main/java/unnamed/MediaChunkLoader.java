/*
 * Loads one media chunk into a ChunkOutput through a ChunkExtractor and can resume after an
 * interruption. On the first pass (loadPosition 0), load sets each sample queue's time offset and
 * initializes the extractor. It then reads from the saved position until the extractor stops or
 * cancelLoad sets the volatile flag. The bytes consumed are saved in loadPosition inside a finally
 * block, so a later load resumes from there.
 */
package unnamed;

import java.io.IOException;

public final class MediaChunkLoader extends BaseMediaChunk {
    public volatile boolean cancelled;
    public final ChunkExtractor extractorHolder;
    public boolean loadCompleted;
    public long loadPosition;
    public final int sampleOffset;
    public final long seekTimeUs;

    public MediaChunkLoader(UpstreamSource upstreamSource, SourceSpec sourceSpec, io.bidmachine.media3.common.b format, int i, Object obj, long j, long j2, long j3, long j4, long j5, int sampleOffset, long seekTimeUs, ChunkExtractor extractorHolder) {
        super(upstreamSource, sourceSpec, format, i, obj, j, j2, j3, j4, j5);
        this.sampleOffset = sampleOffset;
        this.seekTimeUs = seekTimeUs;
        this.extractorHolder = extractorHolder;
    }

    @Override
    public final long getNextChunkIndex() {
        // The next index is this chunk's index plus sampleOffset; for example, index 10 with
        // offset 3 gives 13.
        long offset = this.sampleOffset;
        return this.chunkIndex + offset;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        ChunkOutput output = this.output;
        Checks.checkStateNotNull(output);
        if (this.loadPosition == 0L) {
            long seekTimeUs = this.seekTimeUs;
            for (SampleBuffer sampleBuffer : (SampleBuffer[]) output.sampleQueues) {
                // Queues whose offset differs get the seek time and are flagged for format
                // adjustment; queues that already match are left alone.
                if (sampleBuffer.sampleOffsetUs != seekTimeUs) {
                    sampleBuffer.sampleOffsetUs = seekTimeUs;
                    sampleBuffer.formatAdjustmentRequired = true;
                }
            }
            ChunkExtractor extractorHolder = this.extractorHolder;
            long clippedStart = this.clippedStartTimeUs;
            // The sentinel is kept as is; otherwise the clipped bounds are made relative to
            // seekTimeUs. For example, start 5000000 with seek 2000000 gives 3000000.
            long startTimeUs = clippedStart == -9223372036854775807L ? -9223372036854775807L : clippedStart - this.seekTimeUs;
            long clippedEnd = this.clippedEndTimeUs;
            extractorHolder.init(output, startTimeUs, clippedEnd != -9223372036854775807L ? clippedEnd - this.seekTimeUs : -9223372036854775807L);
        }
        try {
            SourceSpec loadSpec = dataSpec.subrange(this.loadPosition);
            CountingSource dataSource = this.dataSource;
            SourceInput input = new SourceInput(dataSource, loadSpec.position, dataSource.open(loadSpec));
            try {
                while (!this.cancelled) {
                    // Result 0 continues the loop, result 1 fails the state check, and any other
                    // value ends the loop.
                    int result = this.extractorHolder.extractor.read(input, ChunkExtractor.POSITION_HOLDER);
                    Checks.checkState(result != 1);
                    if (result != 0) {
                        break;
                    }
                }
                io.bidmachine.media3.common.b format = this.trackFormat;
                String mimeType = format.m;
                int tilesX = format.K;
                int tilesY = format.L;
                // Emit an empty sample for every additional tile of a tiled image
                if (MimeTypeUtils.isImageType(mimeType) && (tilesX > 1 || tilesY > 1) && tilesX != -1 && tilesY != -1) {
                    SampleOutput trackOutput = output.track(4);
                    int tileCount = tilesX * tilesY;
                    // For example, a 2x3 grid over 6000000 us gives 6 tiles of 1000000 us each,
                    // and tiles 1 to 5 get empty samples at 1000000 to 5000000 us. Grids with a -1
                    // dimension are skipped.
                    long tileDurationUs = (this.endTimeUs - this.startTimeUs) / tileCount;
                    for (int tile = 1; tile < tileCount; tile++) {
                        trackOutput.sampleData(new ParsableByteArray(), 0, 0);
                        trackOutput.sampleMetadata(tile * tileDurationUs, 0, 0, 0, null);
                    }
                }
            } finally {
                // Measured from dataSpec.position, so it records progress within this chunk, and
                // it is updated even when reading throws.
                this.loadPosition = input.position - dataSpec.position;
            }
        } finally {
            SharedUtils.closeQuietly(this.dataSource);
        }
        // A cancelled load is never marked complete.
        this.loadCompleted = !this.cancelled;
    }
}
