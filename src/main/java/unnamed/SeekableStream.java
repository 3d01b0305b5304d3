/*
 * One seeker whose behavior depends on kind, which is fixed by the constructor used. The field
 * position holds a one-shot pending seek: the seek-position getters return it once in encoded form
 * and then reset it to -1. Seek-point queries fold a position into one block of length blockSize
 * through adjustPosition and then delegate to the DurationVectorSpec source. startSeek fills
 * position from a sorted array kept in dataHolder.
 */
package unnamed;

import ads_mobile_sdk.gs3;
import ads_mobile_sdk.nt3;
import ads_mobile_sdk.ws3;

import java.util.List;
import java.util.Optional;

public final class SeekableStream implements StreamSeeker, ContainerSeeker, TimedVectorSpec {
    public final int kind;
    public Object source;
    public long blockSize;
    public long position;
    public Object dataHolder;

    public SeekableStream(DurationVectorSpec source, RepetitionMode dataHolder) {
        this.kind = 4;
        this.source = source;
        this.dataHolder = dataHolder;
        int rate = source.getDelayMillis();
        // For example, a duration of 1500 and a delay of 500 give a blockSize of 2,000,000,000.
        long periodUs = (source.getDurationMillis() + rate) * 1000000L;
        this.blockSize = periodUs;
        this.position = 0;
    }

    public SeekableStream(gs3 source, long blockSize, long position, String dataHolder) {
        this.kind = 5;
        this.source = source;
        this.blockSize = blockSize;
        this.position = position;
        this.dataHolder = dataHolder;
    }

    public SeekableStream(int kind) {
        this.kind = kind;
    }

    public SeekableStream(int position, int blockSize, long offset) {
        // kind takes the second argument's value, blockSize becomes offset, and position becomes
        // position plus offset; for example, (5, 3, 100) gives kind 3, blockSize 100 and position
        // 105.
        this.kind = blockSize;
        switch (blockSize) {
            case 3: {
                StateChecks.checkState((SourceRef) this.source == null);
                this.blockSize = offset;
                this.position = position + offset;
                return;
            }
            default: {
                SharedHelpers.assertTrueOrFail((SourceRefCompat) this.source == null);
                this.blockSize = offset;
                this.position = position + offset;
                return;
            }
        }
    }

    public static SeekableStream parse(gs3 input, byte[] data, boolean withSuffix) throws DecodeException, LoadException {
        input.a();
        nt3 protoHttp = input.a;
        int length = data.length;
        byte[] copy;
        // The input is copied into a new array before it is handed on, so later writes to data by
        // the caller do not reach the reader; an empty input yields a new empty array.
        if (length == 0) {
            copy = new byte[0];
        } else {
            copy = new byte[length];
            System.arraycopy(data, 0, copy, 0, length);
        }
        protoHttp.c.d = new ws3(copy);
        // The call must yield at least three offsets: the first is passed back to input.a, the
        // second becomes blockSize and the third becomes position.
        final List<Long> sectionOffsets = (List) input.a(Optional.empty());
        long njJson = sectionOffsets.get(0);
        long threeUproto = sectionOffsets.get(1);
        long headerEnd = sectionOffsets.get(2);
        input.a(njJson, Optional.empty());

        // The tag is a fixed prefix plus the encoded gs3.b() value, with -s appended when
        // withSuffix is true.
        return new SeekableStream(input, threeUproto, headerEnd, "3.945319811." + Encodings.defaultEncoding.encode(gs3.b()) + (withSuffix ? "-s" : ""));

    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getPendingSeekPosition(InputReader input) {
        // A pending position p comes back once as -(p + 2), so 0 gives -2 and 100 gives -102,
        // which keeps it below -1. Resetting the field makes later calls return -1 until position
        // is set again.
        if (this.position >= 0) {
            long y = this.position;
            this.position = -1;
            return -(y + 2);
        }
        return -1;
    }

    public long adjustPosition(long position) {
        // Sums at or below 0 are clamped to 0.
        if (this.position + position <= 0) {
            return 0;
        }
        long newPosition = this.position + position;
        // With position 0 and blockSize 10, an input of 13 gives index 1; outside restart mode the
        // result is 20 - 13 = 7, and in restart mode it is 13 - 10 = 3.
        long index = newPosition / blockSize;
        // Outside restart mode, every odd repetition runs backwards.
        if (this.dataHolder != RepetitionMode.Restart && index % 2 != 0) {
            return (index + 1) * blockSize - newPosition;
        }
        return newPosition - index * blockSize;
    }

    @Override
    public SeekPositionMap createSeekMap_2() {
        // A blockSize of -1 fails this check, so the block length must be known before a seek map
        // is built.
        SharedHelpers.assertTrueOrFail(this.blockSize != -1);
        return new SeekTableIndex((StreamInfo) this.source, this.blockSize, 1);
    }

    @Override
    public long getMaxPosition(ValueVector floorSeekPoint, ValueVector nextSeekPoint, ValueVector sessionDurationRange) {
        return Long.MAX_VALUE;
    }

    @Override
    public long getSeekPosition(InputSource input) {
        if (this.position >= 0) {
            long y = this.position;
            this.position = -1;
            return -(y + 2);
        }
        return -1;
    }

    public ValueVector getTailRange(long playerTime, ValueVector floorSeekPoint, ValueVector nextSeekPoint, ValueVector sessionDurationRange) {
        long newPosition = this.position + playerTime;
        // Once position plus playerTime passes the end of the block, the source is asked for floor
        // points at the remaining length blockSize - position; otherwise nextSeekPoint is returned
        // unchanged.
        if (newPosition > blockSize) {
            return ((DurationVectorSpec) this.source).getFloorSeekPoints(this.blockSize - this.position, floorSeekPoint, sessionDurationRange, nextSeekPoint);
        }
        return nextSeekPoint;
    }

    @Override
    public ValueVector getFloorSeekPoints(long position, ValueVector floorSeekPoint, ValueVector nextSeekPoint, ValueVector sessionDurationRange) {
        // The source receives the position folded into one block, and its last argument comes from
        // getTailRange.
        return ((DurationVectorSpec) this.source).getFloorSeekPoints(adjustPosition(position), floorSeekPoint, nextSeekPoint, getTailRange(position, floorSeekPoint, sessionDurationRange, nextSeekPoint));
    }

    @Override
    public ValueVector getNextSeekPoints(long position, ValueVector floorSeekPoint, ValueVector nextSeekPoint, ValueVector sessionDurationRange) {
        return ((DurationVectorSpec) this.source).getNextSeekPoints(adjustPosition(position), floorSeekPoint, nextSeekPoint, getTailRange(position, floorSeekPoint, sessionDurationRange, nextSeekPoint));
    }

    @Override
    public void startSeek(long seekWindow) {
        // Kind 0 reads the sorted array from a RegistryBuilder and every other kind reads it from
        // a DataHolder. In both cases position becomes the entry at the index that
        // binarySearchFloor returns for seekWindow, and the next seek-position call hands that
        // value out.
        switch (this.kind) {
            case 0: {
                long[] offsetDataLens = (long[]) ((RegistryBuilder) this.dataHolder).values;
                this.position = offsetDataLens[SortedArrays.binarySearchFloor(offsetDataLens, seekWindow, true)];
                return;
            }
            default: {
                long[] offsetDataLens = (long[]) ((DataHolder) this.dataHolder).primary;
                this.position = offsetDataLens[SortedArraysCompat.binarySearchFloor(offsetDataLens, seekWindow, true)];
                return;
            }
        }
    }

    @Override
    public SeekPointMap createSeekMap() {
        StateChecks.checkState(this.blockSize != -1);
        return new SeekTableMap((StreamInfo) this.source, this.blockSize, 1);
    }
}
