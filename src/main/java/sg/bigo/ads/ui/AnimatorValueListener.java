/*
 * Forwards each animation frame's value to a ValueCallback, but only when that value is an Integer
 * and a callback was given, so integer animators drive the receiver directly.
 */
package sg.bigo.ads.ui;

import android.animation.ValueAnimator;
import android.webkit.ValueCallback;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final ValueCallback callback;

    public AnimatorValueListener(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        Object animatedValue = value.getAnimatedValue();
        if (animatedValue instanceof Integer && callback != null) {
            callback.onReceiveValue(animatedValue);
        }
    }
}
