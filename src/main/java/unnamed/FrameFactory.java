/*
 * Single-method factory that builds a CollectorUtils frame from size, layout direction and
 * density.
 */
package unnamed;

public interface FrameFactory {
    CollectorUtils createFrame(long size, LayoutDir layoutDirection, ScreenDensity density);
}
