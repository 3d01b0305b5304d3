/*
 * Reads an audio stream inside Ogg pages by parsing header packets into StreamMetadata and a
 * StreamSeeker, then sizing each audio packet in samples. readHeaders is called once per packet in
 * order. streamInfo and pendingSeekMap keep the state between calls until reset(true) clears both.
 */
package unnamed;

import java.util.Arrays;

public final class OggAudioReader extends OggStreamReader {
    public StreamSeeker pendingSeekMap;
    public StreamMetadata streamInfo;

    @Override
    public final long findTimestamp(ParsableBytes data) {
        byte[] bytes = data.data;

        // A first byte of 0xFF marks a frame packet; any other start returns -1.
        if ((bytes[0] & 255) == 255) {
            int headerByte = bytes[2] & 255;
            int blockSizeKey = (headerByte >> 4) & 15;
            // For keys 6 and 7, the position is moved past four bytes and a UTF-8-coded long
            // before readBlockSizeSamples reads from data; other keys need no reading first.
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                data.skipBytes(4);
                data.readUtf8EncodedLong();
            }
            int samples = CollectorUtils.readBlockSizeSamples(blockSizeKey, data);
            // The position is reset to 0, so later reading starts at the beginning of the packet.
            data.setPosition(0);
            return samples;
        }
        return -1L;
    }

    @Override
    public final boolean readHeaders(ParsableBytes data, long timestamp, HeaderData callback) {
        byte[] bytes = data.data;

        StreamMetadata streamInfo = this.streamInfo;
        // The first header packet creates streamInfo and the output format, with the container
        // type set to audio/ogg.
        if (streamInfo == null) {

            StreamMetadata metadata = new StreamMetadata(bytes, 17, 1);
            this.streamInfo = metadata;

            FormatBuilder format = metadata.getFormat(Arrays.copyOfRange(bytes, 9, data.limit), null).a();
            format.containerMimeType = MimeTypeUtil.normalize("audio/ogg");
            callback.format = new androidx.media3.common.b(format);

            return true;
        }

        byte headerType = bytes[0];
        // Header type 3, with the top bit masked off, carries a seek table; streamInfo is rebuilt
        // with that table and keeps every other field.
        if ((headerType & 127) == 3) {

            SeekTable seekTable = MetadataReader.readSeekTable(data);

            StreamMetadata updated = new StreamMetadata(streamInfo.minBlockSizeSamples, streamInfo.maxBlockSizeSamples, streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate, streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples, seekTable, (TrackMetadata) streamInfo.metadata);

            this.streamInfo = updated;

            StreamSeeker seeker = new StreamSeeker(1);
            seeker.streamMetadata = updated;
            seeker.seekTable = seekTable;
            // Both offsets start at -1 until an audio packet supplies firstFrameOffset.
            seeker.firstFrameOffset = -1L;
            seeker.pendingSeekGranule = -1L;
            this.pendingSeekMap = seeker;

            return true;
        } else if (headerType != -1) {
            return true;
        } else {
            // A packet starting with 0xFF is the only case that returns false. If a seek table was
            // seen, the seeker gets the timestamp argument as its first frame offset and is handed
            // to the callback.
            StreamSeeker pendingSeeker = this.pendingSeekMap;
            if (pendingSeeker != null) {
                pendingSeeker.firstFrameOffset = timestamp;
                callback.seeker = pendingSeeker;
            }
            // The format must already have been set by the first packet; a null format throws
            // here.
            callback.format.getClass();
            return false;
        }
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // Only a full reset drops the parsed stream state; reset(false) keeps it.
        if (z) {
            this.streamInfo = null;
            this.pendingSeekMap = null;
        }
    }

    public OggAudioReader(int type) {
        super(type);
    }
}
