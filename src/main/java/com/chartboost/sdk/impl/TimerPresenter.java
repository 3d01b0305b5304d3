package com.chartboost.sdk.impl;

import unnamed.BrushSpec;

/**
 * Presenter for the timer.
 *
 * @param host The [ControlsView] that hosts the timer.
 */
public final class TimerPresenter {
    public final ControlsView host;
    public CountdownTimer timer;
    public BrushSpec listener;

    public TimerPresenter(final ControlsView host) {
        host.getClass();
        this.host = host;
    }

    /**
     * Bit 2 makes the style ARC; bits 4, 8 and 0x10 null out the description, label and listener.
     * Bit 1 is never read, so duration is always taken as passed.
     */
    public static void start(TimerPresenter self, long duration, TimerStyle style, String textDescription, String accessibilityLabel, BrushSpec listener, int DEFAULT_ANDROID_BITS, Object DontCare)
    {
        self.start(duration,
                (DEFAULT_ANDROID_BITS & 2)!=0
                        ? TimerStyle.ARC
                        : style,
                (DEFAULT_ANDROID_BITS & 4) != 0
                        ? null
                        : textDescription,
                (DEFAULT_ANDROID_BITS & 8) != 0
                        ? null
                        : accessibilityLabel,
                (DEFAULT_ANDROID_BITS & 0x10) != 0
                        ? null
                        : listener
                );
    }


    /**
     * Starts a new timer, removing the previous one.
     *
     * @param duration The duration of the timer.
     * @param style The timer style
     * @param textDescription The text description of the timer
     * @param accessibilityLabel The accessibility label of the timer
     * @param listener The listener passed to the timer.
     */
    public final void start(
            final long duration,
            final TimerStyle style,
            final String textDescription,
            final String accessibilityLabel,
            final BrushSpec listener
    ) {
        // Throws on a null style before any state changes, so a failed call leaves the old timer
        // running.
        style.getClass();
        // Stored before the new timer is built because the constructor reads this field, not the
        // parameter.
        this.listener = listener;
        CountdownTimer timer = this.timer;
        // The previous timer is dismissed first so only one timer is ever attached to the host
        // chip view.
        if ( timer != null )
            timer.dismiss();

        CountdownTimer countdownTimer = new CountdownTimer(duration, this.listener, null, 4, null);
        countdownTimer.attach(this.host.getTimerChipView());
        countdownTimer.start(style,textDescription,accessibilityLabel);
        // Assigned only after attach and start succeed; if either throws, the field still points
        // at the dismissed timer.
        this.timer = countdownTimer;
    }

    /**
     * The timer.
     */
    public final CountdownTimer getTimer() {
        return this.timer;
    }

    /**
     * Pause the timer.
     */
    public final void pause() {
        // Each control method is a no-op until start has run once, because the timer stays null
        // until then.
        CountdownTimer timer = this.timer;
        if (timer != null) {
            timer.pause();
        }
    }

    /**
     * Resume the timer.
     */
    public final void resume() {
        CountdownTimer timer = this.timer;
        if (timer != null) {
            timer.resume();
        }
    }

    /**
     * Stop the timer.
     */
    public final void stop() {
        CountdownTimer timer = this.timer;
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Hide the timer.
     */
    public final void hide() {
        CountdownTimer timer = this.timer;
        if (timer != null) {
            timer.dismiss();
        }
    }
}
