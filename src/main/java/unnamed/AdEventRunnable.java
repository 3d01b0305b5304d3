/*
 * Delivers one ad lifecycle callback when run. The kind chosen at construction selects loaded,
 * impression, clicked, rewarded or expired. run takes the BidMachineAd held in owner.b, logs the
 * event and forwards it to that ad's listener. The listener is read when run executes, not at
 * construction, so a listener set or cleared in between is the one that counts. A null listener
 * drops the event silently.
 */
package unnamed;

import io.bidmachine.AdListener;
import io.bidmachine.AdRewardedListener;
import io.bidmachine.BidMachineAd;

public final class AdEventRunnable implements Runnable {

    public final io.bidmachine.e ad;
    /**
     * Selects the callback: 0 is loaded, 1 is impression, 2 is clicked and 3 is rewarded. Any
     * other value, including a negative one, falls to expired.
     */
    public final int kind;

    public AdEventRunnable(io.bidmachine.e adOwner, int i) {
        kind = i;
        ad = adOwner;
    }

    @Override
    public final void run() {
        final io.bidmachine.e owner = ad;
        switch (kind) {
            case 0:
                BidMachineAd ad = owner.b;
                AdListener adListener = ad.listener;
                if (adListener != null) {
                    ad.log("notify AdLoaded");
                    adListener.onAdLoaded(ad);
                    return;
                }
                return;
            case 1:
                BidMachineAd ad2 = owner.b;
                AdListener adListener2 = ad2.listener;
                if (adListener2 != null) {
                    ad2.log("notify AdImpression");
                    adListener2.onAdImpression(ad2);
                    return;
                }
                return;
            case 2:
                BidMachineAd ad3 = owner.b;
                AdListener adListener3 = ad3.listener;
                if (adListener3 != null) {
                    ad3.log("notify AdClicked");
                    adListener3.onAdClicked(ad3);
                    return;
                }
                return;
            case 3:
                BidMachineAd ad4 = owner.b;
                AdListener adListener4 = ad4.listener;
                // Rewarded is delivered only to listeners that also implement AdRewardedListener;
                // a plain AdListener receives nothing for this kind.
                if (adListener4 != null && (adListener4 instanceof AdRewardedListener)) {
                    ad4.log("notify AdRewarded");
                    ((AdRewardedListener) adListener4).onAdRewarded(ad4);
                    return;
                }
                return;
            default:
                BidMachineAd ad5 = owner.b;
                AdListener adListener5 = ad5.listener;
                if (adListener5 != null) {
                    ad5.log("notify AdExpired");
                    adListener5.onAdExpired(ad5);
                    return;
                }
                return;
        }
    }
}
