/*
 * Sizes and draws a painter as a layout-and-draw modifier node. Sizes are packed into a long, with
 * the width's float bits in the high 32 bits and the height's in the low 32 bits; the all-NaN
 * value marks an unspecified size. measure and the four intrinsic methods go through
 * calculateScaledSize, which builds new constraints from the painter's intrinsic size scaled by
 * filterHelper. draw repeats that scaling against the canvas size, shifts the result by alignment,
 * paints the painter and then the node's content. All of them read the public mutable fields, so
 * changes to painter or sizeToIntrinsics show at the next measure or draw.
 */
package unnamed;

public final class PainterModifier extends ModifierNode implements LayoutNodeModifier, DrawNodeModifier {
    /**
     * Positions the scaled painter inside the canvas during draw.
     */
    public ContentAlignment alignment;
    public float alpha;
    public ColorFilterValue colorFilter;
    /**
     * When false, hasIntrinsicSize is false and measurement ignores the painter's own size.
     */
    public boolean sizeToIntrinsics;
    /**
     * Supplies the intrinsic size and the drawing; here it is used only through getIntrinsicSize
     * and drawInto.
     */
    public PaymentInfo painter;
    /**
     * Gives the scale factor from a source size to a destination size, in both draw and measure.
     */
    public ContentScaling filterHelper;

    // 9205357640488583168L is 0x7FC000007FC00000: a packed size whose width and height are both NaN (unspecified)
    public static boolean isHeightFinite(long packedSize) {
        // The height is the float stored in the low 32 bits.
        if (!SizeValues.equal(packedSize, 9205357640488583168L)) {
            float height = Float.intBitsToFloat((int)(packedSize & 4294967295L));
            // Masking off the sign bit makes the test ignore sign, so a height of -5 gives the
            // same answer as 5.
            return (Float.floatToRawIntBits(height) & Integer.MAX_VALUE) < 2139095040;
        } else {
            return false;
        }
    }

    public static boolean isWidthFinite(long packedSize) {
        if (!SizeValues.equal(packedSize, 9205357640488583168L)) {
            float width = Float.intBitsToFloat((int)(packedSize >> 32));
            return (Float.floatToRawIntBits(width) & Integer.MAX_VALUE) < 2139095040;
        } else {
            return false;
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void draw(DrawScope scope) {
        CanvasScope canvas = scope.canvasScope;
        // Each unspecified intrinsic dimension is replaced by the canvas dimension, so a painter
        // with no width stretches to the canvas width.
        long intrinsicSize = this.painter.getIntrinsicSize();
        float width;
        if (isWidthFinite(intrinsicSize)) {
            width = Float.intBitsToFloat((int)(intrinsicSize >> 32));
        } else {
            width = Float.intBitsToFloat((int)(canvas.getSize() >> 32));
        }

        float height;
        if (isHeightFinite(intrinsicSize)) {
            height = Float.intBitsToFloat((int)(intrinsicSize & 4294967295L));
        } else {
            height = Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L));
        }

        long srcSize = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
        long scaledSize;
        // If either canvas dimension is 0, scaling is skipped and the painter is drawn at size 0.
        if (Float.intBitsToFloat((int)(canvas.getSize() >> 32)) == 0.0F
                || Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) == 0.0F) {
            scaledSize = 0L;
        } else {
            scaledSize = Composables.scaleSize(srcSize, this.filterHelper.computeScaleFactor(srcSize, canvas.getSize()));
        }

        // Both the scaled size and the canvas size are rounded to whole pixels and repacked as int
        // pairs before alignment. For example, 99.6 by 50.2 becomes 100 by 50.
        long offset = this.alignment.align((long)Math.round(Float.intBitsToFloat((int)(scaledSize >> 32))) << 32 | (long)Math.round(Float.intBitsToFloat((int)(scaledSize & 4294967295L))) & 4294967295L, (long)Math.round(Float.intBitsToFloat((int)(canvas.getSize() >> 32))) << 32 | (long)Math.round(Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L))) & 4294967295L, scope.getLayoutDirection());
        // the offset packs two ints, x in the high half and y in the low half
        float dx = (float)(int)(offset >> 32);
        float dy = (float)(int)(offset & 4294967295L);
        ((ViewConfigHolder)canvas.drawContext.transform).translate(dx, dy);

        // The translation is undone in finally, so scope.drawContent below and any later drawing
        // are not shifted, even if drawInto throws.
        try {
            this.painter.drawInto(scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((ViewConfigHolder)canvas.drawContext.transform).translate(-dx, -dy);
        }

        scope.drawContent();
    }

    /**
     * Only the all-NaN size counts as missing, so a painter with just one unspecified dimension
     * still has an intrinsic size.
     */
    public final boolean hasIntrinsicSize() {
        boolean result;
        if (this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Turns incoming constraints into constraints for the child. Each unspecified intrinsic
     * dimension falls back to the minimum constraint, the result is clamped to the constraints,
     * and when there is an intrinsic size it is scaled by filterHelper and clamped again.
     */
    public final long calculateScaledSize(long constraints) {
        boolean hasBoundedDimens = ConstraintValues.hasBoundedWidth(constraints) && ConstraintValues.hasBoundedHeight(constraints);
        boolean hasFixedDimens = ConstraintValues.hasFixedWidth(constraints) && ConstraintValues.hasFixedHeight(constraints);
        // Without a usable intrinsic size but with bounded constraints, or with both dimensions
        // fixed, the painter is ignored. A copy is then built from the maximum width and height.
        if (!this.hasIntrinsicSize() && hasBoundedDimens || hasFixedDimens) {
            return ConstraintValues.copyConstraints(ConstraintValues.getMaxWidth(constraints), constraints, 0, ConstraintValues.getMaxHeight(constraints), 0, 10);
        }

        long intrinsicSize = this.painter.getIntrinsicSize();
        int width;
        if (isWidthFinite(intrinsicSize)) {
            width = Math.round(Float.intBitsToFloat((int)(intrinsicSize >> 32)));
        } else {
            width = ConstraintValues.getMinWidth(constraints);
        }

        int height;
        if (isHeightFinite(intrinsicSize)) {
            height = Math.round(Float.intBitsToFloat((int)(intrinsicSize & 4294967295L)));
        } else {
            height = ConstraintValues.getMinHeight(constraints);
        }

        int constrainedWidth = ConstraintHelpers.constrainWidth(width, constraints);
        int constrainedHeight = ConstraintHelpers.constrainHeight(height, constraints);
        long size = (long)Float.floatToRawIntBits((float)constrainedWidth) << 32 | 4294967295L & (long)Float.floatToRawIntBits((float)constrainedHeight);
        // The clamped size becomes the destination for filterHelper, and each unspecified
        // intrinsic dimension uses the destination's value as its source.
        if (this.hasIntrinsicSize()) {
            float srcWidth;
            if (!isWidthFinite(this.painter.getIntrinsicSize())) {
                srcWidth = Float.intBitsToFloat((int)(size >> 32));
            } else {
                srcWidth = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() >> 32));
            }

            float srcHeight;
            if (!isHeightFinite(this.painter.getIntrinsicSize())) {
                srcHeight = Float.intBitsToFloat((int)(size & 4294967295L));
            } else {
                srcHeight = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() & 4294967295L));
            }

            long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | (long)Float.floatToRawIntBits(srcHeight) & 4294967295L;
            // A zero-width or zero-height destination collapses the size to 0, so the child gets
            // the minimum constraints.
            if (Float.intBitsToFloat((int)(size >> 32)) == 0.0F || Float.intBitsToFloat((int)(size & 4294967295L)) == 0.0F) {
                size = 0L;
            } else {
                size = Composables.scaleSize(srcSize, this.filterHelper.computeScaleFactor(srcSize, size));
            }
        }

        return ConstraintValues.copyConstraints(ConstraintHelpers.constrainWidth(Math.round(Float.intBitsToFloat((int)(size >> 32))), constraints), constraints, 0,
                ConstraintHelpers.constrainHeight(Math.round(Float.intBitsToFloat((int)(size & 4294967295L))), constraints), 0, 10);
    }

    @Override
    public final LayoutResult measure(MeasureContext context, MeasurableChild child, long constraints) {
        // The child is measured with the computed constraints, and the node reports the child's
        // measured width and height.
        PlacedChild placed = child.measure(this.calculateScaledSize(constraints));
        return context.layout(placed.width, placed.height, NoEntriesMap.INSTANCE, new IndexedAction(placed, 8));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int height) {
        // With an intrinsic size, the answer is the larger of the scaled min width at this height
        // and the child's own min intrinsic width; otherwise the child's value passes through.
        if (this.hasIntrinsicSize()) {
            long size = this.calculateScaledSize(ConstraintHelpers.createConstraints(0, 0, 0, height, 7));
            return Math.max(ConstraintValues.getMinWidth(size), child.minIntrinsicWidth(height));
        } else {
            return child.minIntrinsicWidth(height);
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int width) {
        // Same as minIntrinsicWidth but for height at a given width.
        if (this.hasIntrinsicSize()) {
            long size = this.calculateScaledSize(ConstraintHelpers.createConstraints(0, width, 0, 0, 13));
            return Math.max(ConstraintValues.getMinHeight(size), child.minIntrinsicHeight(width));
        } else {
            return child.minIntrinsicHeight(width);
        }
    }

    /**
     * Lists painter, sizeToIntrinsics, alignment, alpha and colorFilter; filterHelper is not
     * included.
     */
    @Override
    public final String toString() {
        PaymentInfo painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        ContentAlignment alignment = this.alignment;
        float alpha = this.alpha;
        ColorFilterValue colorFilter = this.colorFilter;
        StringBuilder builder = new StringBuilder();
        builder.append("PainterModifier(painter=");
        builder.append(painter);
        builder.append(", sizeToIntrinsics=");
        builder.append(sizeToIntrinsics);
        builder.append(", alignment=");
        builder.append(alignment);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", colorFilter=");
        builder.append(colorFilter);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int height) {
        // Takes the larger of the scaled min width and the child's max intrinsic width.
        if (this.hasIntrinsicSize()) {
            long size = this.calculateScaledSize(ConstraintHelpers.createConstraints(0, 0, 0, height, 7));
            return Math.max(ConstraintValues.getMinWidth(size), child.maxIntrinsicWidth(height));
        } else {
            return child.maxIntrinsicWidth(height);
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int width) {
        // Takes the larger of the scaled min height and the child's max intrinsic height.
        if (this.hasIntrinsicSize()) {
            long size = this.calculateScaledSize(ConstraintHelpers.createConstraints(0, width, 0, 0, 13));
            return Math.max(ConstraintValues.getMinHeight(size), child.maxIntrinsicHeight(width));
        } else {
            return child.maxIntrinsicHeight(width);
        }
    }
}
