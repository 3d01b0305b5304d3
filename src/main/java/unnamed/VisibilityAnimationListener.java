/*
 * Animation listener with two modes chosen by constructor. Mode 0 makes the target view visible on
 * start and, on end, applies the stored visibility unless the animation was canceled. Mode 1
 * reports start to the group's listener once and counts finished animators, reporting end when the
 * count reaches the group's animator list size, then resets for reuse.
 */
package unnamed;

import java.util.ArrayList;

public final class VisibilityAnimationListener extends MappingUtil {
        public final int kind;
        public final Object owner;
        /**
         * Mode 0: visibility applied on end. Mode 1: animators ended so far.
         */
        public int count;
        /**
         * Mode 0: set by cancel so end skips the visibility change. Mode 1: keeps start from being
         * reported twice.
         */
        public boolean started;

        public VisibilityAnimationListener(VisibilityTarget owner, int count) {
            super();
            this.kind = 0;
            this.owner = owner;
            this.count = count;
            this.started = false;
        }

        public VisibilityAnimationListener(AnimatorGroup owner) {
            super();
            this.kind = 1;
            this.owner = owner;
            this.started = false;
            this.count = 0;
        }

        @Override
        public final void onAnimationStart() {
            AnimationListener listener;
            switch (this.kind) {
                case 0:
                    VisibilityTarget nb = (VisibilityTarget) this.owner;
                    // 0 is View.VISIBLE.
                    nb.view.setVisibility(0);
                    return;
                default:
                    boolean wasStarted = this.started;
                    AnimatorGroup group = (AnimatorGroup) this.owner;
                    if (wasStarted) {
                        return;
                    } else {
                        this.started = true;
                        listener = (AnimationListener) group.listener;
                        if (listener != null) {
                            listener.onAnimationStart();
                        }

                        return;
                    }
            }
        }

        @Override
        public void onAnimationCancel() {
            switch (this.kind) {
                case 0:
                    this.started = true;
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void onAnimationEnd() {
            switch (this.kind) {
                case 0:
                    if (this.started) {
                        return;
                    }

                    VisibilityTarget nb = (VisibilityTarget) this.owner;
                    nb.view.setVisibility(this.count);
                    return;
                default:
                    // E.g. with three animators, the third end makes i 3, notifies the listener,
                    // and clears count and both started flags so the group can run again.
                    int i = this.count + 1;
                    this.count = i;
                    AnimatorGroup group = (AnimatorGroup) this.owner;
                    // Notify the group's listener once every animator has finished
                    if (i == ((ArrayList) group.animators).size()) {
                        AnimationListener listener = (AnimationListener) group.listener;
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }

                        this.count = 0;
                        this.started = false;
                        group.started = false;
                    }

            }
        }
}
