/*
 * Immutable value holding a packed value, a time in milliseconds and an apply-immediately flag.
 * merge combines two instances. equals compares the packed value through PackedOffset.areEqual,
 * and toString prints it as MouseWheelScrollDelta(...).
 */
package unnamed;

public final class SnapBoundsRange {

    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public SnapBoundsRange(boolean shouldApplyImmediately, long value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the values with PackedOffset.add and keeps the later time, but always takes this
     * instance's flag: times 100 and 150 give 150, and the other instance's flag is dropped.
     */
    public final SnapBoundsRange merge(SnapBoundsRange other) {
        long sum = PackedOffset.add(this.value, other.value);
        long max = Math.max(this.timeMillis, other.timeMillis);
        return new SnapBoundsRange(this.shouldApplyImmediately, sum, max);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SnapBoundsRange) {
                SnapBoundsRange snapBoundsRange = (SnapBoundsRange) obj;
                if (PackedOffset.areEqual(this.value, snapBoundsRange.value) && this.timeMillis == snapBoundsRange.timeMillis && this.shouldApplyImmediately == snapBoundsRange.shouldApplyImmediately) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the value's hash times 31 with the time through hashStep, then adds the flag's
        // hash.
        return Boolean.hashCode(this.shouldApplyImmediately) + StringUtils.hashStep(Long.hashCode(this.value) * 31, 31, this.timeMillis);
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + PackedOffset.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
