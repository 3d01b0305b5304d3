/*
 * Draw callback that draws the content first and then a rounded-rect border over it. It takes one
 * of three paths: fill the whole area; draw the full rect clipped to the stroke band when the
 * corner radius is less than half the stroke; or draw a stroked rect whose radius is shrunk by
 * half the stroke.
 */
package unnamed;

public final class CanvasDrawAction implements CoroutineScopeMarker {
    public final boolean fillArea;
    public final BorderBrush brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final BorderStroke borderStroke;

    public CanvasDrawAction(boolean fillArea, BorderBrush brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long borderSize, BorderStroke borderStroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.borderStroke = borderStroke;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.drawContent();
        CanvasScope canvasScope = drawScope.canvasScope;
        BorderBrush brush = this.brush;
        long cornerRadius = this.cornerRadius;
        if (this.fillArea) {
            DrawScopeExtensions.drawRoundRect(drawScope, brush, 0L, 0L, cornerRadius, null, 246);
        } else {
            // The corner radius is packed as two float bit patterns in a long, and the high 32
            // bits hold the x radius.
            float cornerRadiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
            float halfStroke = this.halfStroke;
            // For example, with halfStroke 4 an x radius of 2 takes this clipped path, while an x
            // radius of 6 takes the stroked path below.
            if (cornerRadiusX < halfStroke) {
                float width = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                float strokeWidth = this.strokeWidth;
                float right = width - strokeWidth;
                // Width and height come from the high and low 32 bits of the packed size, and
                // right and bottom inset them by the full stroke width.
                float bottom = Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL)) - strokeWidth;
                RoundedRectFactory drawContext = canvasScope.drawContext;
                long previousSize = drawContext.getSize();
                // The canvas is saved before clipping and restored in finally together with the
                // previous size, so the clip does not carry over to later drawing even if drawing
                // throws.
                drawContext.getCanvas().save();
                try {
                    // Clip away the inner area so only the stroke band gets drawn
                    ((RoundedRectFactory) ((ViewConfigHolder) drawContext.transform).target).getCanvas().clipRect(strokeWidth, strokeWidth, right, bottom, 0);
                    DrawScopeExtensions.drawRoundRect(drawScope, brush, 0L, 0L, cornerRadius, null, 246);
                } finally {
                    DrawContextUtils.restore(drawContext, previousSize);
                }
            } else {
                // The stroked rect uses the given top-left, border size and stroke style, with the
                // radius reduced by half the stroke.
                long shrunkRadius = SharedUtils.shrink(halfStroke, cornerRadius);
                DrawScopeExtensions.drawRoundRect(drawScope, brush, this.topLeft, this.borderSize, shrunkRadius, this.borderStroke, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
