/*
 * Turns Android animator callbacks into state changes on an AnimatedStateHolder. Start sets state
 * 3. End sets state 1 for type 0 and state 2 for any other type. After an end, an action the
 * holder has marked as pending is posted once to the anchor view's queue and the flag is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final int type;
    public final AnimatedStateHolder owner;
    public final AnchorView view;

    @Override
    public final void onAnimationStart(Animator animator) {
        // Every type sets the same state at start, so type only matters in onAnimationEnd.
        switch (this.type){
            case 0:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(3);
                    return;
                }
            case 1:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(3);
                    return;
                }
            default:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(3);
                }
        }
    }

    /**
     * Arguments arrive as owner, view, type, which differs from the field order.
     */
    public AnimationStateListener(AnimatedStateHolder owner, AnchorView anchorView, int type) {
        this.type = type;
        this.owner = owner;
        this.view = anchorView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type){
            case 0:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(1);
                    View anchorView = this.view;
                    // The flag is cleared after posting so that a later end does not post the same
                    // action again. Posting runs the action later from the view's queue, not
                    // inside this callback.
                    if (holder.pendingPost) {
                        anchorView.post((PendingAction) holder.pendingAction);
                        holder.pendingPost = false;
                    }
                    return;
                }
            case 1:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(2);
                    View anchorView = this.view;
                    if (holder.pendingPost) {
                        anchorView.post((PendingAction) holder.pendingAction);
                        holder.pendingPost = false;
                    }
                    return;
                }
            default:
                {
                    AnimatedStateHolder holder = this.owner;
                    holder.setState(2);
                    View anchorView = this.view;
                    if (holder.pendingPost) {
                        anchorView.post((PendingAction) holder.pendingAction);
                        holder.pendingPost = false;
                    }
                }
        }
    }
}
