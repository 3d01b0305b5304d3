/*
 * Places content inside a space using a horizontal bias alone and pins it to the top edge. Layout
 * direction is ignored, so the horizontal offset does not flip for right-to-left layouts.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Alignment {
    public final float bias;

    public BiasAbsoluteAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
        int width = (int) (size >> 32);
        int spaceWidth = (int) (space >> 32);
        float halfWidth = (float) (spaceWidth - width) / 2.0F;
        int height = (int) (size & 4294967295L);
        int spaceHeight = (int) (space & 4294967295L);
        float halfHeight = (float) (spaceHeight - height) / 2.0F;

        // Bias -1 gives the left edge, 0 the centre and 1 the right edge. For example, width 40 in
        // a space of 100 gives halfWidth 30, so bias 0 yields x 30, bias 1 yields 60 and bias -1
        // yields 0.
        int x = Math.round((1.0F + this.bias) * halfWidth);

        // Multiplying by zero makes y 0 for every input, which matches the fixed vertical bias of
        // -1.
        int y = Math.round(halfHeight * 0.0F);
        long packedX = (long) x << 32;
        // Masking y to its low 32 bits stops a negative value from sign-extending over the x half
        // when the two are ORed.
        long packedY = 4294967295L & (long) y;
        return packedY | packedX;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BiasAbsoluteAlignment)) return false;
        BiasAbsoluteAlignment b = (BiasAbsoluteAlignment) o;

        return Float.compare(this.bias, b.bias) == 0 && Float.compare(-1.0F, -1.0F) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.bias);

        return Float.hashCode(-1.0F) + result * 31;
    }

    @Override
    public final String toString() {
        return ExceptionUtils.formatFloat("BiasAbsoluteAlignment(horizontalBias=", ", verticalBias=-1.0)", this.bias);
    }
}
