/*
 * Animator and transition listener that manages a view's layer and transition alpha during a fade.
 * At animation start it puts the view on a hardware layer if the view has overlapping rendering
 * and no layer yet. At the end it removes the layer only if it set it. Cancel and a forward end
 * restore transition alpha to 1. A paused transition stores the view's alpha in a view tag, and
 * resuming clears the tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R;

public final class TransitionLayerListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Set only when this listener added the layer, so the end hook does not remove a layer set
     * elsewhere.
     */
    public boolean hadLayerSet = false;
    public final View targetView;

    public TransitionLayerListener(View view) {
        this.targetView = view;
    }

    @Override
    public final void onTransitionReady(ViewTransition viewTransition) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        ViewUtilsHolder.impl.setTransitionAlpha(this.targetView, 1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onTransitionCancel(ViewTransition viewTransition) {
    }

    @Override
    public final void onTransitionEnd(ViewTransition viewTransition) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.targetView;
        // Layer type 0 is LAYER_TYPE_NONE; the 2 below is LAYER_TYPE_HARDWARE.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.hadLayerSet = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionPause(ViewTransition viewTransition) {
        View view = this.targetView;
        // Visibility 0 is VISIBLE; a hidden view records alpha 0.
        float f = view.getVisibility() == 0 ? ViewUtilsHolder.impl.getTransitionAlpha(view) : 0.0f;
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(f));
    }

    @Override
    public final void onTransitionResume(ViewTransition viewTransition) {
        this.targetView.setTag(R.id.transition_pause_alpha, null);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        View view = this.targetView;
        if (this.hadLayerSet) {
            view.setLayerType(0, null);
        }
        // The flag is the isReverse argument; a reversed end keeps whatever alpha the animation
        // left.
        if (!z) {
            ViewUtilsHolder.impl.setTransitionAlpha(view, 1.0f);
        }
    }

    @Override
    public final void onTransitionStart(ViewTransition viewTransition) {
    }
}
