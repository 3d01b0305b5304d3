/*
 * Groups the style, colors, animation state and progress value for a progress indicator. The
 * initial float goes through androidx.compose.runtime.d.f, and the result is held as a
 * MutableFloatValue.
 */
package unnamed;

public final class ProgressIndicatorParams {
    public final IndicatorStyle style;
    public final IndicatorColors colors;
    public final MutableFloatValue progress;
    public final AnimationState animationState;

    public ProgressIndicatorParams(IndicatorStyle style, IndicatorColors colors, float f, AnimationState animationState) {
        this.style = style;
        this.colors = colors;
        this.progress = androidx.compose.runtime.d.f(f);
        this.animationState = animationState;
    }
}
