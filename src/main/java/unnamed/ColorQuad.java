/*
 * Holds four long values, one per corner (top-left, top-right, bottom-right, bottom-left). copy
 * builds a new instance and keeps the current corner wherever an argument equals 16. equals
 * compares corners through ColorValue.sameColor, and hashCode folds the corners together with
 * multiplier 31.
 */
package unnamed;

public final class ColorQuad {
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public ColorQuad(final long topLeft, final long topRight, final long bottomRight, final long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /**
     * Each argument equal to 16 keeps this instance's corner, and any other value replaces it. For
     * example, copy(16, 5, 16, 16) on corners (1, 2, 3, 4) yields (1, 5, 3, 4), so a corner can
     * never be set to 16 itself.
     */
    public final ColorQuad copy(final long newTopLeft, final long newTopRight, final long newBottomRight,
            final long newBottomLeft) {
        final long topLeft = this.topLeft;
        long resultTopLeft = newTopLeft;
        if (newTopLeft == 16L) {
            resultTopLeft = topLeft;
        }
        final long topRight = this.topRight;
        long resultTopRight = newTopRight;
        if (newTopRight == 16L) {
            resultTopRight = topRight;
        }
        final long bottomRight = this.bottomRight;
        long resultBottomRight = newBottomRight;
        if (newBottomRight == 16L) {
            resultBottomRight = bottomRight;
        }
        final long bottomLeft = this.bottomLeft;
        long resultBottomLeft = newBottomLeft;
        if (newBottomLeft == 16L) {
            resultBottomLeft = bottomLeft;
        }
        return new ColorQuad(resultTopLeft, resultTopRight, resultBottomRight, resultBottomLeft);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Two quads are equal only when all four corner pairs pass ColorValue.sameColor, not when
        // the raw longs are identical.
        if (o != null && o instanceof ColorQuad) {
            final ColorQuad colorQuad = (ColorQuad)o;
            if (ColorValue.sameColor(this.topLeft, colorQuad.topLeft) && ColorValue.sameColor(this.topRight, colorQuad.topRight) && ColorValue.sameColor(this.bottomRight, colorQuad.bottomRight) && ColorValue.sameColor(this.bottomLeft, colorQuad.bottomLeft)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int h = ColorValue.HASH_BASE;
        // Starts from topLeft's hash times 31, folds in topRight and then bottomRight through
        // StringUtils.hashLong with multiplier 31, and finally adds bottomLeft's hash.
        final int partial = StringUtils.hashLong(StringUtils.hashLong(Long.hashCode(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
        return Long.hashCode(this.bottomLeft) + partial;
    }
}
