/*
 * Listens to an Android Transition for an IconCardAnimationTask, in the same pattern as
 * CardTransitionListener. The differences are that it whitens the card's container layout and
 * starts through IconTransitionStartRunnable. onTransitionStart sets the card's animating mark and
 * starts the CTA animation for the transition's duration. onTransitionEnd clears the mark and
 * defers to an enabled CardItemChangeListener or posts the queued runnables. It then sets flags[0]
 * before finishing the CTA animation.
 */
package sg.bigo.ads.card;

import android.graphics.Color;
import android.transition.Transition;

import sg.bigo.ads.anim.CardItemChangeListener;
import sg.bigo.ads.color.TextColorListener;
import sg.bigo.ads.color.TextColors;
import sg.bigo.ads.common.view.ViewFlow;
import sg.bigo.ads.flow.ItemChangeListener;

public final class IconCardTransitionListener extends sg.bigo.ads.transition.SimpleTransitionListener {

    public final IconCardAnimationTask task;
    public final MultiImgState options;

    public IconCardTransitionListener(IconCardAnimationTask task, MultiImgState options) {
        this.task = task;
        this.options = options;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        task.card.animating.set(true);
        TextColors.apply(task.card.containerLayout, Color.WHITE, new IconTransitionStartRunnable(transition));
        sg.bigo.ads.anim.CtaAnimator.start(task.card.ctaLayout, task.card.ctaButton,
                options.startValue, task.flags, task.animate, transition.getDuration());
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        task.card.animating.set(false);
        ViewFlow flow = task.card.flow;
        ItemChangeListener onItemChangeListener = flow != null ? flow.getOnItemChangeListener() : null;
        // Only a CardItemChangeListener whose enabled field is true takes the deferred
        // ShowAfterChangeTask path; any other listener, or none, falls through to the flush.
        if (onItemChangeListener != null && onItemChangeListener instanceof CardItemChangeListener
                && ((CardItemChangeListener) onItemChangeListener).enabled) {
            CardItemChangeListener.runAfterChange(task.card.flow, new ShowAfterChangeTask(task.card));
        } else {
            // If no flow listener is found, flow may be null here; pending tasks then stay queued.
            if (flow != null) {
                for (Object pending : task.card.pendingTasks) {
                    flow.post((Runnable) pending);
                }
                task.card.pendingTasks.clear();
            }
        }
        // Set before CtaAnimator.finish runs; flags[1] is passed by value, so finish sees its
        // state at this moment.
        task.flags[0] = true;
        sg.bigo.ads.anim.CtaAnimator.finish(task.card.ctaLayout, true,
                task.flags[1], task.animate);
        if (options.showCta) {
            task.card.setColorListener(task.card.ctaButton,
                    new TextColorListener());
        }
    }
}
