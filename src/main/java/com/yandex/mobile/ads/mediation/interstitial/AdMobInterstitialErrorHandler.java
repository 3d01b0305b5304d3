/*
 * Turns AdMob failures into onInterstitialFailedToLoad calls on the listener passed in, using one
 * AdMobAdapterErrorConverter owned by the handler. A plain message string goes through
 * convertToRequestError. LoadAdError and AdError are both reduced to their integer code and share
 * the private overload that calls convertAdMobErrorCode.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter;

import hc.k_2;

public final class AdMobInterstitialErrorHandler {

    /**
     * Created with the handler and shared by all three public overloads.
     */
    private final AdMobAdapterErrorConverter adMobAdapterErrorConverter = new AdMobAdapterErrorConverter();

    public final void handleOnAdFailedToLoad(String str, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener) {
        k_2.f(interstitialAdapterListener, "interstitialAdapterListener");
        interstitialAdapterListener.onInterstitialFailedToLoad(this.adMobAdapterErrorConverter.convertToRequestError(str));
    }

    public final void handleOnAdFailedToLoad(LoadAdError loadAdError, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener) {
        k_2.f(loadAdError, "loadAdError");
        k_2.f(interstitialAdapterListener, "interstitialAdapterListener");
        // Only the numeric code of the load error is used; its message and domain are dropped
        // before conversion.
        handleOnAdFailedToLoad(loadAdError.getCode(), interstitialAdapterListener);
    }

    /**
     * Shared by the LoadAdError and AdError overloads, so both error kinds map through the same
     * code conversion.
     */
    private final void handleOnAdFailedToLoad(int errorCode, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener) {
        listener.onInterstitialFailedToLoad(this.adMobAdapterErrorConverter.convertAdMobErrorCode(errorCode));
    }

    public final void handleOnAdFailedToLoad(AdError adError, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener interstitialAdapterListener) {
        k_2.f(adError, "adError");
        k_2.f(interstitialAdapterListener, "interstitialAdapterListener");
        handleOnAdFailedToLoad(adError.getCode(), interstitialAdapterListener);
    }
}
