/*
 * A two-step Runnable for an OMID load notifier. Kind 0 posts a kind-1 copy of itself, then a
 * mode-1 ListenerDispatch over the notifier's listeners. Any other kind posts a mode-0
 * ListenerDispatch over the loaded VAST ad's l list when that list exists, then copies skipOffset
 * onto the notifier. Each step logs any Throwable through ErrorLogger instead of letting it escape
 * run.
 */
package unnamed;

import io.bidmachine.iab.vast.processor.VastAd;

import java.util.ArrayList;

public final class VastAdRunnable implements Runnable {
    public final int kind;
    public final OmidAdLoadedNotifier owner;
    public final AdLoader response;

    public VastAdRunnable(OmidAdLoadedNotifier omidAdLoadedNotifier, AdLoader adLoader, int i) {
        this.kind = i;
        this.owner = omidAdLoadedNotifier;
        this.response = adLoader;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdLoader adLoader = this.response;
        OmidAdLoadedNotifier omidAdLoadedNotifier = this.owner;
        switch (i) {
            case 0:
                try {
                    // The kind-1 copy is posted before the listener dispatch, so the two tasks are
                    // handed to ThreadUtil.post in that order.
                    ThreadUtil.post(new VastAdRunnable(omidAdLoadedNotifier, adLoader, 1));
                    ArrayList listeners = omidAdLoadedNotifier.listeners;
                    ThreadUtil.post(new ListenerDispatch(omidAdLoadedNotifier, listeners, 1));
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                return;
            default:
                try {
                    VastAd vastAd = adLoader.vastAd;
                    ArrayList list = null;
                    // A missing VAST ad or a null l list skips the dispatch, but skipOffset is
                    // still copied.
                    if (vastAd != null) {
                        list = vastAd.l;
                    }
                    if (list != null) {
                        ThreadUtil.post(new ListenerDispatch(omidAdLoadedNotifier, list, 0));
                    }
                    omidAdLoadedNotifier.skipOffset = adLoader.skipOffset;
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                return;
        }
    }
}
