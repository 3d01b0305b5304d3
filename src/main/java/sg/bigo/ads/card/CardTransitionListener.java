/*
 * Drives a CardAnimationTask's card through an Android Transition. On start it marks the card
 * animating, turns the info container text white and starts the CTA animation for the transition's
 * duration. On end it clears that mark and either hands the card to an enabled
 * CardItemChangeListener or flushes its pending runnables onto the flow. It then sets flags[0] and
 * finishes the CTA animation.
 */
package sg.bigo.ads.card;

import android.graphics.Color;
import android.transition.Transition;

import sg.bigo.ads.anim.CardItemChangeListener;
import sg.bigo.ads.color.TextColorListener;
import sg.bigo.ads.color.TextColors;
import sg.bigo.ads.common.view.ViewFlow;
import sg.bigo.ads.flow.ItemChangeListener;

public final class CardTransitionListener extends sg.bigo.ads.transition.SimpleTransitionListener {

    public final CardAnimationTask task;
    public final MultiImgState options;

    public CardTransitionListener(CardAnimationTask task, MultiImgState options) {
        this.task = task;
        this.options = options;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        task.card.animating.set(true);
        TextColors.apply(task.card.infoContainer, Color.WHITE, new TransitionStartRunnable(transition));
        // The task's flags array itself is passed, so the animator shares it with onTransitionEnd,
        // which later sets flags[0] and reads flags[1].
        sg.bigo.ads.anim.CtaAnimator.start(task.card.ctaLayout, task.card.ctaButton,
                options.startValue, task.flags, task.animate, transition.getDuration());
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        task.card.animating.set(false);
        ViewFlow flow = task.card.flow;
        ItemChangeListener onItemChangeListener = flow != null ? flow.getOnItemChangeListener() : null;
        if (onItemChangeListener != null && onItemChangeListener instanceof CardItemChangeListener
                && ((CardItemChangeListener) onItemChangeListener).enabled) {
            CardItemChangeListener.runAfterChange(task.card.flow, new ShowAfterChangeTask(task.card));
        } else if (flow != null) {
            // Without a flow the tasks stay queued until one exists.
            for (Object pending : task.card.pendingTasks) {
                task.card.flow.post((Runnable) pending);
            }
            // Clearing after posting keeps a later transition end from posting the same runnables
            // a second time.
            task.card.pendingTasks.clear();
        }
        task.flags[0] = true;
        sg.bigo.ads.anim.CtaAnimator.finish(task.card.ctaLayout, true,
                task.flags[1], task.animate);
        // A new TextColorListener goes on the CTA button only when showCta is set.
        if (options.showCta) {
            task.card.setColorListener(task.card.ctaButton,
                    new TextColorListener());
        }
    }
}
