/*
 * Negative counts are rejected at construction. Chained drop and take calls fold into a single
 * node instead of nesting when possible: drops add their counts, a take after a drop becomes a
 * SubSequence range, and takes keep the smaller count. Iteration is delegated to SkipTakeIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence that drops (mode 0) or takes (mode 1) the given count of elements of the source sequence.
 */
public final class SkipTakeSequence implements SequenceSource, DropTakeMarker {
    public final SequenceSource source;
    public final int count;
    public final int mode;

    public SkipTakeSequence(SequenceSource sequence, int count, int mode) {
        this.mode = mode;
        // Only the default path checks the source for null; both paths throw on a negative count.
        switch (mode) {
            case 1:
                this.source = sequence;
                this.count = count;
                if (count < 0) {
                    Preconditions.failNegative(count, "count must be non-negative, but was ");
                    throw null;
                }
                break;
            default:
                sequence.getClass();
                this.source = sequence;
                this.count = count;
                if (count < 0) {
                    Preconditions.failNegative(count, "count must be non-negative, but was ");
                    throw null;
                }
                break;
        }
    }

    @Override
    public final SequenceSource drop(int n) {
        switch (this.mode) {
            case 0:
                int i = this.count;
                int i2 = i + n;
                // The sum can overflow past Integer.MAX_VALUE and turn negative, e.g. count
                // 2147483647 plus n 1; then this node is wrapped instead of merged.
                if (i2 < 0) {
                    return new SkipTakeSequence(this, n, 0);
                }
                return new SkipTakeSequence(this.source, i2, 0);
            default:
                // Dropping n at or past a take count leaves nothing; otherwise a range remains,
                // e.g. take 5 then drop 2 gives SubSequence(source, 2, 5).
                return n >= this.count ? EmptySequence.instance : new SubSequence(this.source, n, this.count);
        }
    }

    @Override
    public final SequenceSource take(int n) {
        switch (this.mode) {
            case 0:
                int i = this.count;
                int i2 = i + n;
                if (i2 < 0) {
                    return new SkipTakeSequence(this, n, 1);
                }
                // Taking n after dropping count becomes a range, e.g. drop 3 then take 4 gives
                // SubSequence(source, 3, 7).
                return new SubSequence(this.source, i, i2);
            default:
                // A take that is not smaller than the current count returns this node unchanged,
                // since the earlier take already limits the elements.
                return n < this.count ? new SkipTakeSequence(this.source, n, 1) : this;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SkipTakeIterator(this);
            default:
                return new SkipTakeIterator(this, (byte) 0);
        }
    }
}
