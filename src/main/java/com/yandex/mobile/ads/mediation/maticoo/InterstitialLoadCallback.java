/*
 * Continues an interstitial load once the load task finishes. On failure, the SDK code and message
 * are mapped to a request error for the listener. On success, the bid response is read from the
 * request parameters and the adapter's static load step starts the SDK load with it.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;

import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;

public final class InterstitialLoadCallback implements LoadCallback {
	public final MaticooInterstitialAdapter adapter;
	public final Activity activity;
	public final String placementId;
	public final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener listener;
	public final AdRequestParams requestParams;

	public InterstitialLoadCallback(
		AdRequestParams adRequestParams,
		MaticooInterstitialAdapter maticooInterstitialAdapter,
		Activity activity,
		String str,
		MediatedInterstitialAdapter.MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener
	) {
		this.requestParams = adRequestParams;
		this.adapter = maticooInterstitialAdapter;
		this.activity = activity;
		this.placementId = str;
		this.listener = mediatedInterstitialAdapterListener;
	}

	@Override
	public final void onLoadFailed(int errorCode, String str) {
		listener.onInterstitialFailedToLoad(adapter.errorMapper.toRequestError(errorCode, str));
	}

	@Override
	public final void onSuccess() {
		// A null bid response makes the adapter do a plain load; any non-null value is passed to
		// the SDK's bidding load.
		String bidResponse = requestParams.getBidResponse();
		MaticooInterstitialAdapter._access$load(adapter, activity, placementId, bidResponse, listener);
	}
}
