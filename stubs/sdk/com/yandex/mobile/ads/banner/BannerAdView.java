// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads, served by no registry): the
// banner view. Ads are not rebuilt: loadAd loads a blank ad (the view stays empty) and reports it
// loaded, then its impression, to the listener on the main thread.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdEvents;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a blank ad. The result goes to the listener set when it arrives, so a listener set
     * right after this call still hears it; a new load replaces one still pending.
     */
    public void loadAd(AdRequest request) {
        mainHandler.removeCallbacksAndMessages(null);
        final String unit = adUnitId != null ? adUnitId : request.getAdUnitId();
        mainHandler.post(() -> {
            if (listener == null) return;
            AdRequestError error = AdEvents.INSTANCE.checkAdUnit(unit);
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            listener.onAdLoaded();
            if (listener != null) listener.onImpression(AdEvents.INSTANCE.impression(unit));
        });
    }

    /** Drops a pending load and the listener. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
