/*
 * Handles the reveal transition of the end card's info container. On start, it flags the card as
 * transitioning, runs the text-colour helper on the info container with a start runnable, and
 * starts the CTA reveal using the transition's duration. On end, it clears that flag, either
 * drains or defers the card's pending actions, sets flags[0], and completes the CTA reveal. The
 * reveal state it reads comes from the held EndCardRevealRunnable.
 */
package sg.bigo.ads.endpage;

import android.transition.Transition;

import java.util.Iterator;

import sg.bigo.ads.common.view.ViewFlow;

public final class RevealTransitionListener extends sg.bigo.ads.transition.SimpleTransitionListener {

    public final EndCardRevealRunnable state;

    public RevealTransitionListener(EndCardRevealRunnable state) {
        this.state = state;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Paired with the reset at the start of onTransitionEnd.
        this.state.endCard.transitioning.set(true);
        sg.bigo.ads.style.TextColors.apply(this.state.endCard.infoContainer, -1, new CardStartRunnable(transition));
        sg.bigo.ads.component.CtaAnimator.startReveal(this.state.endCard.ctaLayout, this.state.endCard.ctaButton, (Integer)this.state.ctaConfig.first, this.state.flags, ((Boolean)this.state.ctaConfig.second).booleanValue(), transition.getDuration());
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        BaseEndCard endCard = this.state.endCard;
        endCard.transitioning.set(false);
        ViewFlow viewFlow = endCard.viewFlow;
        boolean isBuffering = false;
        sg.bigo.ads.flow.OnItemChangeListener listener;
        if (viewFlow != null) {
            listener = viewFlow.getOnItemChangeListener();
        } else {
            listener = null;
        }
        // Only a FlowChangeListener whose changing field is true defers the queue. A missing flow
        // counts as idle.
        if (listener instanceof sg.bigo.ads.component.FlowChangeListener) {
            isBuffering = ((sg.bigo.ads.component.FlowChangeListener) listener).changing;
        }

        // A PendingActionsCallback handed to runWhenIdle takes over the queue until the flow
        // settles.
        if (isBuffering) {
            sg.bigo.ads.component.FlowChangeListener.runWhenIdle(endCard.viewFlow, new PendingActionsCallback(endCard));
        } else {
            Iterator it = endCard.pendingActions.iterator();
            while (it.hasNext()) {
                Runnable action = (Runnable) it.next();
                // With no flow to post to, actions run inline on the current thread.
                if (viewFlow != null) {
                    viewFlow.post(action);
                } else {
                    action.run();
                }
            }
            // Not cleared in the deferred branch, so the queue survives for the callback.
            endCard.pendingActions.clear();
        }
        // Marks the transition as done in the flags array shared with the CTA animator.
        this.state.flags[0] = true;
        sg.bigo.ads.component.CtaAnimator.finishReveal(this.state.endCard.ctaLayout, true, this.state.flags[1], ((Boolean)this.state.ctaConfig.second).booleanValue());
    }
}
