/*
 * Closed float range from 0 to endInclusive, offering a containment test, an emptiness test and an
 * ordering test on two values.
 */
package unnamed;

public final class ZeroBasedFloatRange implements zx0 {
    public final float endInclusive;

    public ZeroBasedFloatRange(float endInclusive) {
        this.endInclusive = endInclusive;
    }

    public final boolean a(Comparable comparable) {
        float value = ((Number) comparable).floatValue();
        // NaN fails both comparisons, so it is never contained. For end 2.5, the values 0 and 2.5
        // are in while -0.1 is out.
        if (0.0f <= value && value <= this.endInclusive) {
            return true;
        }
        return false;
    }

    // Empty when the end lies below zero or is NaN.
    public final boolean b() {
        if (0.0f <= this.endInclusive) {
            return false;
        }
        return true;
    }

    public final boolean c(Comparable comparable, Comparable comparable2) {
        float from = ((Number) comparable).floatValue();
        float to = ((Number) comparable2).floatValue();
        if (from <= to) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ZeroBasedFloatRange) {
            // Two empty ranges are equal whatever their ends, so ends -1 and -5 compare equal;
            // otherwise the ends must match.
            if (!b() || !((ZeroBasedFloatRange) o).b()) {
                if (this.endInclusive != ((ZeroBasedFloatRange) o).endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges share hash -1, in line with equals. Otherwise the second term is 0
        // because Float.hashCode(0.0f) is 0, so end 1.0f hashes to its bit pattern 1065353216.
        if (b()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(0.0f) * 31);
    }

    @Override
    public final String toString() {
        float end = this.endInclusive;
        return "0.0.." + end;
    }
}
