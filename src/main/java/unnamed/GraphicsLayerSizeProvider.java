/*
 * Reads three captured values from the source lambda: a measure source, an inner frame factory and
 * a density. It maps a zero-origin rectangle of the given size through the measure source's
 * current delegate, asks the inner factory for a frame of the mapped size, draws that frame into a
 * fresh path holder, writes the rectangle's origin and closes the stream before wrapping the
 * holder in a PathPainter. Equality and hashing follow the identity of the source.
 */
package unnamed;

/**
 * Builds a path from the captured shape's frame for the bounds mapped through the
 * captured measure source, moved to those bounds' top-left corner.
 */
public final class GraphicsLayerSizeProvider implements FrameFactory {

    public final ModPageLambda source;

    public GraphicsLayerSizeProvider(ModPageLambda source) {
        this.source = source;
    }

    @Override
    public final CollectorUtils createFrame(long sizeLong, LayoutDirection layoutDirection, Density density) {
        PathHolder outlineHolder = PathHolderFactory.create();

        ModPageLambda src = this.source;
        MeasureSource measureSource = (MeasureSource) src.captured1;
        FrameFactory shape = (FrameFactory) src.captured2;
        Density capturedDensity = (Density) src.captured3;

        // The rectangle starts at offset 0 with the packed size, so after the transform its left
        // and top give where the shape must sit.
        BoundsRect rect = measureSource.delegate.current().transformRect(OffsetUtils.of(0L, sizeLong));

        Background.draw(
                outlineHolder,
                shape.createFrame(rect.size(), layoutDirection, capturedDensity));

        // Packs left and top into a single offset value.
        float left = rect.left;
        float top = rect.top;
        // Left's float bits fill the high 32 bits and top's the low 32; the mask keeps a negative
        // top from sign-extending over left, e.g. top -1.0f has bits 0xBF800000 and without the
        // mask would set every high bit.
        outlineHolder.write(
                (((long) Float.floatToRawIntBits(left)) << 32)
                        | ((long) Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
        // Closed only after the last write, since the holder is handed to PathPainter as finished.
        outlineHolder.stream.close();
        return new PathPainter(outlineHolder);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            GraphicsLayerSizeProvider other = o instanceof GraphicsLayerSizeProvider ? (GraphicsLayerSizeProvider) o : null;
            // Two providers are equal only when they hold the very same source instance, which
            // keeps equals consistent with hashCode delegating to that source.
            if ((other != null ? other.source : null) != this.source) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
