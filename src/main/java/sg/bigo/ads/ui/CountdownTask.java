/*
 * A countdown with one-second ticks that do nothing. When it ends, it runs the action only if the
 * owner is not dismissed, and it hands the action to the owner's timerListener instead when one is
 * set.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.util.CountdownBase;

public final class CountdownTask extends CountdownBase {
    public final DismissTimerBase owner;

    public final Runnable action;

    public CountdownTask(DismissTimerBase owner, long durationMs, Runnable action) {
        super(durationMs, 1000L);
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onTick(long remainingMillis) {
    }

    @Override
    public final void onFinish() {
        if (!this.owner.dismissed && this.action != null) {
            if (this.owner.timerListener != null) {
                this.owner.timerListener.onTimerFinished(this.action);
            } else {
                this.action.run();
            }
        }
    }

}
