/*
 * Maps between playback time and byte position using an optional table of 100 entries, each a byte
 * fraction. Positions are offsets from dataStartPosition, and table values are in 256ths of
 * dataSize, with 256 as the implied end after the last entry. Without a table the map is not
 * seekable: every seek goes to the start plus minSeekOffset, and every time lookup returns 0.
 */
package unnamed;

public final class XingSeekMap implements PositionSeeker {
    public final long dataEndPosition;
    public final long dataSize;
    public final long dataStartPosition;
    public final long durationUs;
    public final int minSeekOffset;
    public final long[] seekTable;
    public final int bitrate;

    public XingSeekMap(long j, int i, long j2, int i2, long j3, long[] jArr) {
        this.dataStartPosition = j;
        this.minSeekOffset = i;
        this.durationUs = j2;
        this.bitrate = i2;
        this.dataSize = j3;
        this.seekTable = jArr;
        // When the data size is unknown (-1) the end position is -1; otherwise it is start plus
        // size, e.g. 1000 + 50000 = 51000.
        this.dataEndPosition = j3 != -1 ? j + j3 : -1L;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final TimePositionPair getSeekPoints(long j) {
        if (!isSeekable()) {
            TimePosition point = new TimePosition(0L, this.dataStartPosition + this.minSeekOffset);
            return new TimePositionPair(point, point);
        }
        long i = ArrayMath.clamp(j, 0L, this.durationUs);
        // The clamped time becomes a percentage of the duration, e.g. 30 s of 120 s gives 25.0,
        // which selects table entry 25.
        double d = (i * 100.0d) / this.durationUs;
        double d2 = 0.0d;
        if (!(d <= 0.0d)) {
            if (d >= 100.0d) {
                d2 = 256.0d;
            } else {
                int i2 = (int) d;
                long[] jArr = this.seekTable;
                Checks.requireNonNull(jArr);
                double d3 = jArr[i2];
                // Interpolates linearly between entry i2 and the next one, using 256 after entry
                // 99; e.g. d = 25.5 with entries 60 and 64 gives 62.0.
                d2 = (((i2 == 99 ? 256.0d : jArr[i2 + 1]) - d3) * (d - i2)) + d3;
            }
        }
        // The fraction is scaled back to bytes, e.g. 62/256 of a 1,000,000-byte dataSize rounds to
        // 242188.
        long j2 = Math.round((d2 / 256.0d) * this.dataSize);
        int i3 = this.minSeekOffset;
        // The offset is clamped to the range minSeekOffset to dataSize-1, so a seek never lands
        // before minSeekOffset or past the last data byte.
        long i4 = ArrayMath.clamp(j2, i3, this.dataSize - 1);
        TimePosition point2 = new TimePosition(i, this.dataStartPosition + i4);
        return new TimePositionPair(point2, point2);
    }

    @Override
    public final long getTimeUs(long j) {
        long j2 = j - this.dataStartPosition;
        // A position no more than minSeekOffset past the start, or any position when there is no
        // table, maps to time 0.
        if (isSeekable() && j2 > this.minSeekOffset) {
            long[] jArr = this.seekTable;
            Checks.requireNonNull(jArr);
            // The byte offset is converted to the table's 0 to 256 scale, and binarySearch on the
            // table picks the segment index e.
            double d = (j2 * 256.0d) / this.dataSize;
            int e = ArrayMath.binarySearch(jArr, (long) d, true);
            long j3 = this.durationUs;
            // Segment e covers e% to (e+1)% of the duration, e.g. e = 25 of 120 s spans 30 s to
            // 31.2 s. The fraction of the way from jArr[e] to the next entry (256 after entry 99)
            // is applied to that span.
            long j4 = (e * j3) / 100;
            long j5 = jArr[e];
            long j6 = (((e + 1) * j3) / 100) - j4;
            long j7 = e == 99 ? 256L : jArr[e + 1];
            double d2 = 0.0d;
            // Equal neighbouring entries would divide by zero, so the fraction stays 0 and the
            // segment's start time is returned.
            if (j5 != j7) {
                d2 = (d - j5) / (j7 - j5);
            }
            return Math.round(d2 * j6) + j4;
        }
        return 0L;
    }

    @Override
    public final boolean isSeekable() {
        // Seekability depends only on whether a table was supplied.
        return this.seekTable != null;
    }
}
