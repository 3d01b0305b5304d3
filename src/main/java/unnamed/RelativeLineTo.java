/*
 * Immutable path segment that moves by an offset from the current point, and compares equal to
 * another by its two offsets.
 */
package unnamed;

public final class RelativeLineTo extends PathSegment {
    public final float dx;
    public final float dy;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelativeLineTo) {
                RelativeLineTo relativeLineTo = (RelativeLineTo) obj;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==. This matches Float.hashCode, so equal segments always hash alike.
                return Float.compare(this.dx, relativeLineTo.dx) == 0 && Float.compare(this.dy, relativeLineTo.dy) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return "RelativeLineTo(dx=" + this.dx + "" + this.dy + ')';
    }

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }
}
