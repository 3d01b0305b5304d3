/*
 * Immutable wrapper for a float multiplier whose equality, hash and text form depend only on that
 * value.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object object) {
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which agrees with
        // Float.hashCode below.
        if (object instanceof BaselineShift && Float.compare(this.multiplier, ((BaselineShift) object).multiplier) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return ExceptionUtil.format("BaselineShift(multiplier=", ")", this.multiplier);
    }
}
