/*
 * Runnable that hands a stored interstitial ad object to one of two static adapter hooks chosen by
 * type, so the call can run wherever a Runnable is executed.
 */
package unnamed;

import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.inmobi.rewarded.InMobiRewardedAdapter;

public final class InMobiCallbackRunnable implements Runnable {
    public final int type;
    public final InMobiInterstitial interstitial;

    public InMobiCallbackRunnable(InMobiInterstitial interstitial, int type) {
        this.type = type;
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        int x = this.type;
        InMobiInterstitial interstitial = this.interstitial;
        // Type 0 goes to the interstitial adapter; any other value goes to the rewarded adapter.
        switch (x) {
            case 0:
                InMobiInterstitialAdapter.b(interstitial);
                break;
            default:
                InMobiRewardedAdapter.a(interstitial);
                break;
        }
    }
}
