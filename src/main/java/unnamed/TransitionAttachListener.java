package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Holds one transition for its host until the next pre-draw or until the host detaches, whichever
 * comes first, then unhooks itself from both.
 */
public final class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTransition transition;
    public ViewGroup host;

    @Override
    public final boolean onPreDraw() {
        // 1. Setup the transition and host view
        ViewTransition currentTransition = this.transition;
        ViewGroup currentHost = this.host;

        // Both listeners are removed at the start, so the transition for this host is handled once
        // even if both callbacks fire.
        ViewTreeObserver observer = currentHost.getViewTreeObserver();
        observer.removeOnPreDrawListener(this);
        currentHost.removeOnAttachStateChangeListener(this);

        // 2. Only go on if the host was still waiting for its transition
        if (!TransitionRegistry.pendingTransitions.remove(currentHost)) {
            return true;
        }

        ViewTransitionMap transitionMap = TransitionRegistry.getRunningTransitions();
        ArrayList runningTransitions = (ArrayList)transitionMap.get(currentHost);
        ArrayList existingRunningTransitions = null;

        if (runningTransitions == null) {
            runningTransitions = new ArrayList();
            transitionMap.put(currentHost, runningTransitions);
        } else if (runningTransitions.size() > 0) {
            // Earlier transitions are copied before the new one is added, so only those are
            // resumed below and never the new transition.
            existingRunningTransitions = new ArrayList(runningTransitions);
        }

        // 3. Add current transition to the list and set up listener
        runningTransitions.add(currentTransition);

        currentTransition.addListener(new TransitionEndListener(this, transitionMap));
        // Values are captured before playing, so the transition starts from the host's current
        // state.
        currentTransition.captureValues(currentHost, false);

        // 4. Resume any paused existing transitions
        if (existingRunningTransitions != null) {
            int size = existingRunningTransitions.size();
            for (int i = 0; i < size; i++) {
                ((ViewTransition)existingRunningTransitions.get(i)).resume(currentHost);
            }
        }

        // 5. Start the new transition
        currentTransition.playTransition(currentHost);
        // Returning true never cancels the frame being drawn.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Do nothing
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // 1. Cleanup the transition listener and remove the host from the registry
        ViewTransition currentTransition = this.transition;
        ViewGroup currentHost = this.host;

        ViewTreeObserver observer = currentHost.getViewTreeObserver();
        observer.removeOnPreDrawListener(this);
        currentHost.removeOnAttachStateChangeListener(this);

        // Removing the pending entry makes a later pre-draw skip this transition.
        TransitionRegistry.pendingTransitions.remove(currentHost);
        ArrayList runningTransitions = (ArrayList)TransitionRegistry.getRunningTransitions().get(currentHost);

        // 2. Resume any paused transitions
        if (runningTransitions != null && runningTransitions.size() > 0) {
            int size = runningTransitions.size();
            for (int i = 0; i < size; i++) {
                ((ViewTransition)runningTransitions.get(i)).resume(currentHost);
            }
        }

        // 3. Clear values of the current transition
        currentTransition.clearValues(true);
    }
}
