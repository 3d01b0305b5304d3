/*
 * Maps kind codes to listener callbacks: 0 expired, 1 loaded, 2 clicked, 3 impression, 4 closed,
 * and any other value, negatives included, to failed. The listener is read when run executes, not
 * at construction, so a listener set or cleared in between is the one that counts.
 */
package unnamed;

/**
 * Runnable that passes one ad event, chosen by kind, to the ad's listener if it has one.
 */
public final class AdEventDispatcher implements Runnable {
    public final int kind;
    public final Ad callbackTag;

    public AdEventDispatcher(Ad callbackTag, int kind) {
        this.kind = kind;
        this.callbackTag = callbackTag;
    }

    @Override
    public final void run() {
        // Each branch rereads callbackTag.listener and skips the call when it is null, so
        // dispatching for an ad with no listener does nothing; a null callbackTag throws instead.
        switch (this.kind) {
            case 0:
                AdListener e = this.callbackTag.listener;
                if (e != null) e.onAdExpired(this.callbackTag);
                break;
            case 1:
                AdListener e2 = this.callbackTag.listener;
                if (e2 != null) e2.onAdLoaded(this.callbackTag);
                break;
            case 2:
                AdListener e3 = this.callbackTag.listener;
                if (e3 != null) e3.onAdClicked(this.callbackTag);
                break;
            case 3:
                AdListener e4 = this.callbackTag.listener;
                if (e4 != null) e4.onAdImpression(this.callbackTag);
                break;
            case 4:
                AdListener e5 = this.callbackTag.listener;
                if (e5 != null) e5.onAdClosed(this.callbackTag);
                break;
            default:
                AdListener e6 = this.callbackTag.listener;
                if (e6 != null) e6.onAdFailed(this.callbackTag);
                break;
        }
    }
}
