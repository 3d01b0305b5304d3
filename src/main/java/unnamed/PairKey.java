/*
 * A hash key over IntPair's two ints; it is equal only to another PairKey with the same first and
 * second.
 */
package unnamed;

public final class PairKey extends IntPair {
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        IntPair other = (PairKey) obj;
        return this.first == other.first && this.second == other.second;
    }

    public int hashCode() {
        // For example, (2, 5) hashes to 67; large values wrap on int overflow.
        return (this.first * 31) + this.second;
    }

    public PairKey(int first, int second) {
        super(first, second);
    }
}
