/*
 * An immutable pair of ints, start and end, with value equality and a matching hash.
 */
package unnamed;

public final class IntPair2 {
    public static final int DEFAULT;
    public final int end;
    public final int start;

    static {
        DEFAULT = 0;
        KeyUtil.fieldKey(0);
        KeyUtil.fieldKey(1);
        KeyUtil.fieldKey(2);
        KeyUtil.fieldKey(3);
    }

    /**
     * The builder is ignored, so every instance has start 0 and end 0 and any two instances are
     * equal.
     */
    public IntPair2(PairBuilder builder) {
        this.start = 0;
        this.end = 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IntPair2) {
                IntPair2 intPair2 = (IntPair2) obj;
                if (this.start == intPair2.start && this.end == intPair2.end) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With start 0 and end 0 the hash is ((0 + 16337) * 31 + 0) * 31 = 15699857.
        return (((this.start + 16337) * 31) + this.end) * 31;
    }
}
