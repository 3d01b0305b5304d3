/*
 * Maps between segment numbers and microsecond times for a media representation, using either an
 * explicit timeline of entries or a fixed segment duration. Subclasses supply the segment count,
 * where -1 means no fixed count, and chunk creation. Every lookup counts from firstSegmentNumber
 * and converts timescale units to microseconds. The availability bounds combine these lookups with
 * the current time and the stored offsets.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentIndex extends RepresentationBase {
    public final long firstSegmentNumber;
    public final long segmentDurationUs;
    public final List segmentTimeline;
    public final long timeShiftOffset;
    public final long presentationTimeOffset;
    public final long periodStartOffset;

    public SegmentIndex(MediaChunk initialization, long timescale, long baseTimeOffset, long firstSegmentNumber, long segmentDurationUs, List segmentTimeline, long timeShiftOffset, long presentationTimeOffset, long periodStartOffset) {
        super(initialization, timescale, baseTimeOffset);
        this.firstSegmentNumber = firstSegmentNumber;
        this.segmentDurationUs = segmentDurationUs;
        this.segmentTimeline = segmentTimeline;
        this.timeShiftOffset = timeShiftOffset;
        this.presentationTimeOffset = presentationTimeOffset;
        this.periodStartOffset = periodStartOffset;
    }

    public final long getLastAvailableSegmentNumber(long periodDurationUs, long nowTimeUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        // With a known count, that count is returned. Otherwise the result is the segment number
        // at now minus periodStartOffset plus timeShiftOffset, less the first available number,
        // narrowed to int.
        return segmentCount != -1 ? segmentCount : (int) (getSegmentNumberAtTime((nowTimeUs - this.periodStartOffset) + this.timeShiftOffset, periodDurationUs) - getFirstAvailableSegmentNumber(periodDurationUs, nowTimeUs));
    }

    public final long getFirstAvailableSegmentNumber(long periodDurationUs, long nowTimeUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long firstSegment = this.firstSegmentNumber;
        // With a known count, or with presentationTimeOffset equal to -9223372036854775807, the
        // first segment is returned. Otherwise the result is the segment at now minus
        // periodStartOffset minus presentationTimeOffset, never below firstSegmentNumber.
        return (segmentCount != -1 || this.presentationTimeOffset == -9223372036854775807L) ? firstSegment : Math.max(firstSegment, getSegmentNumberAtTime((nowTimeUs - this.periodStartOffset) - this.presentationTimeOffset, periodDurationUs));
    }

    public abstract MediaChunk createChunk(ChunkSourceInfo chunkSourceInfo, long segmentNumber);

    public abstract long getSegmentCount(long periodDurationUs);

    public final long getSegmentDurationUs(long segmentNumber, long periodDurationUs) {
        long timescale = this.timescale;
        long firstSegment = this.firstSegmentNumber;
        List list = this.segmentTimeline;
        if (list != null) {
            // The timeline entry at segmentNumber minus firstSegmentNumber supplies the duration,
            // so the number must fall inside the timeline; for example, duration 90000 at
            // timescale 90000 gives 1000000.
            return (((SegmentEntry) list.get((int) (segmentNumber - firstSegment))).duration * 1000000) / timescale;
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        // Every segment gets segmentDurationUs times 1000000 over the timescale, except the last
        // one of a known count, which gets the rest of the period. Example: timescale 1000,
        // duration 2100, count 5, period 10000000. Segment 4 starts at 8400000, so it lasts
        // 1600000.
        return (segmentCount == -1 || segmentNumber != (firstSegment + segmentCount) - 1) ? (this.segmentDurationUs * 1000000) / timescale : periodDurationUs - getSegmentStartTimeUs(segmentNumber);
    }

    public final long getSegmentNumberAtTime(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long firstSegment = this.firstSegmentNumber;
        // A count of zero returns firstSegmentNumber.
        if (segmentCount != 0) {
            if (this.segmentTimeline != null) {
                long high = (segmentCount + firstSegment) - 1;
                long low = firstSegment;
                // binary search over the segment start times
                while (low <= high) {
                    long mid = ((high - low) / 2) + low;
                    long segmentStartTimeUs = getSegmentStartTimeUs(mid);
                    if (segmentStartTimeUs < timeUs) {
                        low = mid + 1;
                    } else {
                        if (segmentStartTimeUs <= timeUs) {
                            return mid;
                        }
                        high = mid - 1;
                    }
                }
                // With no exact start match, high ends on the segment that contains timeUs. For
                // example, with starts 0, 2 and 4 seconds and a time of 3 seconds, the search ends
                // with low 2 and high 1 and returns 1. If low never moved, timeUs lies before
                // every start and the first segment is returned.
                return low == firstSegment ? low : high;
            }
            // Integer division picks the segment; for example, 5000000 us with 2000000 us segments
            // gives firstSegmentNumber + 2, capped at the last segment when the count is known.
            long segmentNumber = timeUs / ((this.segmentDurationUs * 1000000) / this.timescale) + firstSegment;
            // A negative time large enough to give a number below firstSegmentNumber falls through
            // to return firstSegmentNumber.
            if (segmentNumber >= firstSegment) {
                return segmentCount == -1 ? segmentNumber : Math.min(segmentNumber, firstSegment + segmentCount - 1);
            }
        }
        return firstSegment;
    }

    public final long getSegmentStartTimeUs(long segmentNumber) {
        List list = this.segmentTimeline;
        // Timeline start times are taken relative to baseTimeOffset, while fixed-duration starts
        // are the index times the duration. Both are then passed to MathUtil.divide with 1000000,
        // the timescale and rounding down.
        long segmentStartTime = list != null ? ((SegmentEntry) list.get((int) (segmentNumber - this.firstSegmentNumber))).startTime - this.baseTimeOffset : (segmentNumber - this.firstSegmentNumber) * this.segmentDurationUs;
        int scale = MathUtil.SCALE;
        RoundingMode roundingMode = RoundingMode.DOWN;
        return MathUtil.divide(segmentStartTime, 1000000L, this.timescale, roundingMode);
    }

    public boolean isExplicit() {
        return this.segmentTimeline != null;
    }
}
