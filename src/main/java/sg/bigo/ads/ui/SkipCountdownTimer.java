/*
 * Counts down with one-second ticks and does nothing on each tick. When time runs out it marks the
 * interstitial ad data's countdown as finished. It then hands the page's start timer, plus a task
 * wrapping this timer, to the page's countdown-end handler.
 */
package sg.bigo.ads.ui;

import sg.bigo.ads.data.InterstitialAdData;
import sg.bigo.ads.model.AdInfo;
import sg.bigo.ads.utils.CountdownBase;

public final class SkipCountdownTimer extends CountdownBase {

    public final AdPageBase page;
    public final AdInfo adData;

    public SkipCountdownTimer(AdPageBase page, long millisInFuture, AdInfo adData) {
        super(millisInFuture, 1000L);
        this.page = page;
        this.adData = adData;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        ((InterstitialAdData) adData).countdownFinished = true;
        AdPageBase adPageBase = page;
        adPageBase.onCountdownEnd(adPageBase.startTimer, new CountdownFinishTask(this));
    }
}
