/*
 * Draws a progress ring as two arcs on the canvas. The fraction read from one state value becomes
 * the swept angle, drawn in one color, and the rest of the circle, trimmed at both ends by the
 * angle the stroke (and gap) spans, is drawn in the other. The whole drawing is rotated about the
 * center and then restored.
 */
package unnamed;

public final class ArcSweepDrawable implements UnaryFunction {
    public final ValueProvider2 sweepState;
    public final int segments;
    public final float strokeWidth;
    public final float gapWidth;
    public final ValueProvider2 startAngleState;
    public final ValueProvider2 sweepAngleState;
    public final long frontColor;
    public final StrokeStyle arcPaint;
    public final long backColor;

    public ArcSweepDrawable(StateValue sweepState, int segments, float strokeWidth, float gapWidth, StateValue startAngleState, StateValue sweepAngleState, long frontColor, StrokeStyle arcPaint, long backColor) {
        this.sweepState = sweepState;
        this.segments = segments;
        this.strokeWidth = strokeWidth;
        this.gapWidth = gapWidth;
        this.startAngleState = startAngleState;
        this.sweepAngleState = sweepAngleState;
        this.frontColor = frontColor;
        this.arcPaint = arcPaint;
        this.backColor = backColor;
    }

    @Override
    public final Object invoke(Object obj) {
        long frontColor = this.frontColor;
        StrokeStyle paint = this.arcPaint;
        long backColor = this.backColor;
        DrawScope2 drawScope = (DrawScope2) obj;
        // The state holds a fraction, so 0.25 becomes 90 degrees.
        float currentSweep = ((Number) sweepState.getValue()).floatValue() * 360.0f;
        int segments = this.segments;
        // Below, the stroke (plus gap) becomes the angle it spans on a circle whose diameter is
        // the width in dp: with stroke 4, gap 2 and toDp giving 100, (6 / (100π)) × 360 ≈ 6.88
        // degrees.
        float strokeWidth = this.strokeWidth;
        // The size is packed with the width in the high 32 bits and the height in the low 32 bits;
        // the gap is added only when segmented and the height does not exceed the width
        float segmentAngle = ((segments != 0
                && !(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSize() >> 32)))
                ? strokeWidth + this.gapWidth : strokeWidth)
                / (float) (drawScope.toDp(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) * Math.PI)) * 360.0f;
        float startAngle = ((Number) startAngleState.getValue()).floatValue();
        // The rotation is the sum of two state values.
        float rotation = ((Number) sweepAngleState.getValue()).floatValue() + startAngle;
        long center = drawScope.getCenter();
        EventRequestBuilder drawContext = drawScope.getDrawContext();
        long savedSize = drawContext.getCanvasSize();
        // The rotation goes on only after the save, and the finally block restores it even if a
        // draw throws.
        drawContext.getCanvas().save();
        try {
            ((ViewConfigHolder) drawContext.transform).rotate(rotation, center);
            // The spacer is capped at the sweep, so a zero sweep makes this arc a full 360. With a
            // sweep of 90 and a spacer of 6.88, it starts at 96.88 and sweeps 256.24, leaving 6.88
            // degrees clear at each end.
            ArcRenderer.drawArc(drawScope, Math.min(currentSweep, segmentAngle) + currentSweep, 360.0f - currentSweep - Math.min(currentSweep, segmentAngle) * 2.0f, frontColor, paint);
            ArcRenderer.drawArc(drawScope, 0.0f, currentSweep, backColor, paint);
        } finally {
            DrawStateUtils.restore(drawContext, savedSize);
        }
        return UnitValue.INSTANCE;
    }
}
