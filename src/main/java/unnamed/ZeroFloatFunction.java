/*
 * Float transform that ignores its input and always returns 0.
 */
package unnamed;

public final class ZeroFloatFunction implements FloatTransform {
    @Override
    public final float apply(final float value) {
        return 0.0f;
    }
}
