/*
 * Value type for a fixed touch-bounds expansion of 10 at the start and end edges and 40 at the top
 * and bottom edges, marked as layout-direction aware.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpTouchBoundsExpansion)) {
            return false;
        }
        // Every value compared here is a constant, so any two instances are equal.
        return DpMath.isEqual(10.0f, 10.0f) && DpMath.isEqual(40.0f, 40.0f) && DpMath.isEqual(10.0f, 10.0f) && DpMath.isEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same constants, so every instance gets the same hash, which
        // stays consistent with equals.
        return (((((((Float.hashCode(10.0f) * 31) + Float.hashCode(40.0f)) * 31) + Float.hashCode(10.0f)) * 31) + Float.hashCode(40.0f)) * 31) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + DpMath.asString(10.0f) + ", top=" + DpMath.asString(40.0f) + ", end=" + DpMath.asString(10.0f) + ", bottom=" + DpMath.asString(40.0f) + ", isLayoutDirectionAware=true)";
    }
}
