/*
 * Keeps a per-stream table of sample numbers and byte offsets and answers time lookups from it.
 * The constructor derives the chunk ids and a total duration from the stream format. seekPointAt
 * turns one table entry into a time and an offset, and findSeekPoints picks the entry at or around
 * a requested time.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * Seek entries of one stream, mapping times to seek points.
 */
public final class SeekMapBuilder {

    public final StreamFormat format;
    public final fv8 output;
    public final int sampleRate;
    public final int header;
    public final long totalDuration;

    public int entryCount;
    public long[] offsets;
    public int[] sampleNumbers;
    public int timeScale;
    public int sampleIndex;
    public int packetIndex;
    public int pageIndex;
    public int granuleIndex;
    public long lastGranule;

    public SeekMapBuilder(int id, StreamFormat format, fv8 output) {
        int sampleRate = format.sampleRate;
        this.format = format;

        int type = format.getType();
        Checks.assertTrue(type == 1 || type == 2);

        // Chunk id built from the two ASCII digits of the stream id and a type tag
        int typeTag = type == 2 ? 1667497984 : 1651965952;
        // For id 3 this gives (51 << 8) | 48 = 13104, with the ones digit in the high byte and the
        // tens digit in the low byte.
        int digits = ((id % 10 + 48) << 8) | (id / 10 + 48);
        this.header = typeTag | digits;
        this.totalDuration = NumberUtils.multiplyAndDivide(sampleRate, format.numerator * 1000000L, format.denominator, RoundingMode.DOWN);
        this.output = output;
        this.sampleRate = (type == 2) ? digits | 0x62640000 : -1;
        this.lastGranule = -1L;
        this.offsets = new long[512];
        this.sampleNumbers = new int[512];
        this.timeScale = sampleRate;
    }

    public final qs7 seekPointAt(int index) {
        // Dividing before multiplying truncates. A totalDuration of 10,000,000 and a timeScale of
        // 100 give 100,000 per unit, so sample number 5 maps to 500,000.
        long timeUs = totalDuration / timeScale * sampleNumbers[index];
        long byteOffset = offsets[index];
        return new qs7(timeUs, byteOffset);
    }

    public final ks7 findSeekPoints(long timeUs) {
        // With no entries, both points are time 0 at lastGranule, which starts at -1.
        if (entryCount == 0) {
            qs7 start = new qs7(0L, lastGranule);
            return new ks7(start, start);
        }

        long s = timeUs / (totalDuration / timeScale);
        int sampleIndex = (int) s;
        int secondIndex = NumberUtils.binarySearchInt(sampleNumbers, sampleIndex, true, true);
        if (sampleNumbers[secondIndex] == sampleIndex) {
            qs7 exact = seekPointAt(secondIndex);
            return new ks7(exact, exact);
        } else {
            qs7 firstSeekPoint = seekPointAt(secondIndex);
            // The next entry is paired only when it lies inside the offsets array; otherwise the
            // found point is returned twice.
            return (secondIndex + 1) < offsets.length
                    ? new ks7(firstSeekPoint, seekPointAt(secondIndex + 1))
                    : new ks7(firstSeekPoint, firstSeekPoint);
        }
    }
}
