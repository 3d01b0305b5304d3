/*
 * An immutable pair of ints compared by value. The parcel-reading constructor never reads its
 * reader and sets both fields to zero, so every instance built that way is equal.
 */
package unnamed;

public final class IntPair {

    public static final int DEFAULT_VALUE = 0;

    public final int firstValue;

    public final int secondValue;

    static {
        KeyFactory.key(0);
        KeyFactory.key(1);
        KeyFactory.key(2);
        KeyFactory.key(3);
    }

    public IntPair(ParcelReader parcelReader) {
        this.firstValue = DEFAULT_VALUE;
        this.secondValue = DEFAULT_VALUE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ||
                (other instanceof IntPair
                        && this.firstValue == ((IntPair) other).firstValue
                        && this.secondValue == ((IntPair) other).secondValue);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in from seed 16337 with multiplier 31. With both fields zero, this
        // gives 16337, then 506447, then 15699857.
        int hashCode = 16337 + this.firstValue;
        hashCode = 31 * hashCode + this.secondValue;
        hashCode = 31 * hashCode;
        return hashCode;
    }
}
