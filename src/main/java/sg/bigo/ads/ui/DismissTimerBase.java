/*
 * Keeps one CountdownTask at a time. startTimer cancels the old one and starts a new one, while
 * pause and resume act only on a timer that is neither dismissed nor finished.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.util.CountdownBase;

public abstract class DismissTimerBase {
    public CountdownTask timer;
    public boolean dismissed = false;
    public TimerListener timerListener;

    public final void startTimer(int seconds, Runnable onFinish) {
        CountdownBase previous = this.timer;
        if (previous != null) {
            previous.cancel();
        }

        // Cleared before the new timer starts. The duration uses long arithmetic, so 5 seconds
        // gives 5000 ms.
        this.dismissed = false;
        (this.timer = new CountdownTask(this, seconds * 1000L, onFinish)).start();
    }

    public void resumeTimer() {
        if (!this.dismissed && this.timer != null) {
            CountdownBase current = this.timer;
            if (!current.finished) {
                current.start();
            }
        }
    }

    public void pauseTimer() {
        if (!this.dismissed && this.timer != null) {
            CountdownBase current = this.timer;
            if (!current.finished) {
                current.pause();
            }
        }
    }
}
