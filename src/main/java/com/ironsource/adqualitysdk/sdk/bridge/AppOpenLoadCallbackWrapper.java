package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppOpenLoadCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements Event2 {

    public final AdLoadTracker tracker;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final CallContext requestInfo;

    public AppOpenLoadCallbackWrapper(AdLoadTracker adLoadTracker, AppOpenAd.AppOpenAdLoadCallback callback, CallContext requestInfo) {
        super();
        this.tracker = adLoadTracker;
        this.callback = callback;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        tracker.report(
                this,
                requestInfo,
                StringFog.decrypt("", ""),
                error);

        if (this.callback != null) {

            this.callback.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd adObj) {
        tracker.report(
                this,
                requestInfo,
                StringFog.decrypt("", ""),
                adObj);

        if (this.callback != null) {

            this.callback.onAdLoaded(adObj);
        }
    }

    @Override
    public final void onAppOpenAdFailedToLoad(int errorCode) {
        tracker.report(
                this,
                requestInfo,
                StringFog.decrypt("", ""),
                errorCode);

        if (this.callback != null) {
            this.callback.onAppOpenAdFailedToLoad(errorCode);
        }
    }

    @Override
    public final void onAppOpenAdLoaded(AppOpenAd ad) {
        tracker.report(
                this,
                requestInfo,
                StringFog.decrypt("", ""),
                ad);

        if (this.callback != null) {
            this.callback.onAppOpenAdLoaded(ad);
        }
    }

    @Override
    public final Object getCallback() {
        return callback;
    }

    @Override
    public final void onAppOpenAdFailedToLoad(LoadAdError error) {
        tracker.report(
                this,
                requestInfo,
                StringFog.decrypt("", ""),
                error);

        if (this.callback != null) {

            this.callback.onAppOpenAdFailedToLoad(error);
        }
    }
}
