/*
 * Immutable path command holding the four relative offsets of a quadratic segment, with
 * value-based equality, hashing and text.
 */
package unnamed;

public final class RelativeQuadTo extends PathCommand {

    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RelativeQuadTo)) {
                return false;
            }
            RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0. This keeps equals
            // consistent with the Float.hashCode values used in hashCode.
            if (Float.compare(this.dx1, relativeQuadTo.dx1) == 0) {
                if (Float.compare(this.dy1, relativeQuadTo.dy1) == 0) {
                    if (Float.compare(this.dx2, relativeQuadTo.dx2) == 0) {
                        return Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order dx1, dy1, dx2, dy2 with multiplier 31, matching the fields
        // compared in equals.
        return Float.hashCode(this.dy2) + HashCodes.combineFloat(this.dx2, HashCodes.combineFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.of("RelativeQuadTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")")
                .toString();
    }
}
