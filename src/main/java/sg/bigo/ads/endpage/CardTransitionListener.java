/*
 * Drives the secondary card's transition on the end card. On start, it marks the card as
 * transitioning, passes the card container and a start runnable to the text-colour helper, and
 * begins the CTA reveal using the transition's duration. On end, it clears the flag, releases the
 * card's queued actions and finishes the CTA reveal. The holder's flags array is passed to the CTA
 * animator, and index 0 is set once the transition has ended.
 */
package sg.bigo.ads.endpage;

import android.transition.Transition;

import java.util.Iterator;

import sg.bigo.ads.common.view.ViewFlow;

public final class CardTransitionListener extends sg.bigo.ads.transition.SimpleTransitionListener {

    public final SecondaryRevealHolder state;

    public CardTransitionListener(SecondaryRevealHolder state) {
        this.state = state;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Set before the helpers run, and cleared again in onTransitionEnd.
        this.state.endCard.transitioning.set(true);
        sg.bigo.ads.style.TextColors.apply(this.state.endCard.cardContainer, -1, new SecondaryCardStartRunnable(transition));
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
        // isBuffering is true only when the flow's item-change listener is a FlowChangeListener
        // reporting changing. A null flow or any other listener type leaves it false.
        if (listener instanceof sg.bigo.ads.component.FlowChangeListener) {
            isBuffering = ((sg.bigo.ads.component.FlowChangeListener) listener).changing;
        }

        // While the flow is changing items, draining is deferred through runWhenIdle rather than
        // done now.
        if (isBuffering) {
            sg.bigo.ads.component.FlowChangeListener.runWhenIdle(endCard.viewFlow, new PendingActionsCallback(endCard));
        } else {
            Iterator it = endCard.pendingActions.iterator();
            while (it.hasNext()) {
                Runnable action = (Runnable) it.next();
                // Each queued action is posted to the flow's queue when a flow exists, and
                // otherwise runs synchronously here.
                if (viewFlow != null) {
                    viewFlow.post(action);
                } else {
                    action.run();
                }
            }
            // Clearing after the loop stops the same actions from running again on a later
            // transition end.
            endCard.pendingActions.clear();
        }
        // Records that the transition finished before finishReveal reads flags[1].
        this.state.flags[0] = true;
        sg.bigo.ads.component.CtaAnimator.finishReveal(this.state.endCard.ctaLayout, true, this.state.flags[1], ((Boolean)this.state.ctaConfig.second).booleanValue());
    }
}
