/*
 * Steps a long cursor through the inclusive range from start to endInclusive. next() advances the
 * cursor and reports whether it is still within endInclusive. checkInRange sends an out-of-range
 * cursor to RangeErrors.
 */
package unnamed;

public abstract class LongRangeIterator implements ProgressionIterator {
    public final long endInclusive;
    public long next;
    public final long start;

    public LongRangeIterator(long start, long endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
        // Starting one below start makes the first next() land exactly on start; for start 3 and
        // end 4, next() returns true, true, then false.
        this.next = start - 1;
    }

    public final void checkInRange() {
        long longValue = this.next;
        if (longValue < this.start || longValue > this.endInclusive) {
            RangeErrors.outOfRange();
        }
    }

    @Override
    public final boolean next() {
        long longValue = this.next + 1;
        this.next = longValue;
        return longValue <= this.endInclusive;
    }
}
