/*
 * Moves a view vertically as an animator advances, fed by the animator's current float value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeSlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final float offset;
    public final boolean reverse;

    public FadeSlideAnimationListener(View target, float offset, boolean reverse) {
        this.target = target;
        this.offset = offset;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        // The offset is ten units per unit of progress, negated when reversed: a progress of 0.5
        // with reverse false places the view 5 below offset, and with reverse true 5 above it.
        float displacement = 10f * progress * (reverse ? -1f : 1f);
        this.target.setTranslationY(displacement + this.offset);
        this.target.setAlpha(reverse ? progress + 1f : progress * -1f);
    }
}
