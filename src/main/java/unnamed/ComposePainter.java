/*
 * Draws a vector image through VectorPainterCore with the alpha and tint filter last set on it,
 * falling back to the core's default filter when none is set. When the mirrored state is true and
 * the layout is right-to-left, drawing happens inside a horizontal flip around the center, and the
 * canvas is restored afterwards. Intrinsic size comes from the size state, which starts at a
 * packed value of zero.
 */
package unnamed;

public final class ComposePainter extends PaymentInfo {

    public final VectorPainterCore vectorPainter;
    public final LazyValue drawTrigger;
    public final LazyValue size = androidx.compose.runtime.d.j(new PackedSize(0L));
    public TintFilter colorFilter;
    public float alpha;
    public final LazyValue mirrored = androidx.compose.runtime.d.j(Boolean.FALSE);

    public ComposePainter(VectorSource source) {
        super();
        VectorPainterCore painter = new VectorPainterCore(source);
        painter.invalidateCallback = new IndexedCallback(this, 15);
        this.vectorPainter = painter;
        this.drawTrigger = androidx.compose.runtime.d.i(Unit.INSTANCE, LinkMerger.policy);
        this.alpha = 1.0f;
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Only stored here; it takes effect on the next onDraw.
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(TintFilter filter) {
        this.colorFilter = filter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) ((StateValue) this.size).getValue()).value;
    }

    @Override
    public final void onDraw(PaintScope scope) {
        TintFilter filter = this.colorFilter;
        VectorPainterCore painter = this.vectorPainter;
        if (filter == null) {
            filter = (TintFilter) ((StateValue) painter.defaultColorFilter).getValue();
        }
        // Both the mirrored flag and a right-to-left direction are needed; otherwise the else
        // branch draws unflipped.
        if (((Boolean) ((StateValue) this.mirrored).getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = scope.getCenter();
            EventRequestBuilder drawContext = scope.getDrawContext();
            // The size is saved before transforming and passed to restore in finally, so the
            // canvas is restored even if draw throws.
            long r = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                // Mirror horizontally around the center for right-to-left layouts.
                ((ViewConfigHolder) drawContext.transform).scale(-1.0f, 1.0f, center);
                painter.draw(scope, this.alpha, filter);
            } finally {
                DrawContextUtils.restore(drawContext, r);
            }
        } else {
            painter.draw(scope, this.alpha, filter);
        }
        // Reads the trigger state; the value itself is unused.
        ((StateValue) this.drawTrigger).getValue();
    }
}
