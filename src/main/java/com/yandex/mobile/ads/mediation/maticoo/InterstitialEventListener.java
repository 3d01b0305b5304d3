/*
 * Receives load events keyed by placement and forwards them to one interstitial mediation
 * listener, ignoring events for any other placement. The interstitial adapter creates one per load
 * and registers it under its placement.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.quarilin.ads.mediation.base.MediatedAdRequestError;
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;

import unnamed.Objects2;

public final class InterstitialEventListener implements AdEventCallback {
	public final String placementId;
	public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;

	public InterstitialEventListener(String str, MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener) {
		this.placementId = str;
		this.listener = mediatedInterstitialAdapterListener;
	}

	@Override
	public final void onAdLoaded(String str) {
		// An event for placement "p2" that reaches a listener built for "p1" is dropped here.
		if (Objects2.areEqual(this.placementId, str)) {
			this.listener.onInterstitialLoaded();
		}
	}

	@Override
	public final void onAdFailed(String str, MediatedAdRequestError mediatedAdRequestError) {
		if (Objects2.areEqual(this.placementId, str)) {
			this.listener.onInterstitialFailedToLoad(mediatedAdRequestError);
		}
	}
}
