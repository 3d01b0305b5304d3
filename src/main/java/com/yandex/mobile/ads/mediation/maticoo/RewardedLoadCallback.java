/*
 * Continues a rewarded load after the load task. On failure, the SDK code and message are mapped
 * to a request error for the rewarded listener. On success, the bid response is read from the
 * request parameters and passed, with the activity and placement, to the rewarded adapter's static
 * load step.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;

import com.quarilin.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedLoadCallback implements LoadCallback {
	public final MaticooRewardedAdapter adapter;
	public final Activity activity;
	public final String placementId;
	public final MediatedRewardedAdapterListener listener;
	public final AdRequestParams requestParams;

	public RewardedLoadCallback(
		AdRequestParams adRequestParams,
		MaticooRewardedAdapter maticooRewardedAdapter,
		Activity activity,
		String str,
		MediatedRewardedAdapterListener mediatedRewardedAdapterListener
	) {
		this.requestParams = adRequestParams;
		this.adapter = maticooRewardedAdapter;
		this.activity = activity;
		this.placementId = str;
		this.listener = mediatedRewardedAdapterListener;
	}

	@Override
	public final void onLoadFailed(int errorCode, String str) {
		listener.onRewardedAdFailedToLoad(adapter.errorMapper.toRequestError(errorCode, str));
	}

	@Override
	public final void onSuccess() {
		// The bid response is read only at success time, from the same parameters the load began
		// with.
		String bidResponse = requestParams.getBidResponse();
		MaticooRewardedAdapter._access$load(adapter, activity, placementId, bidResponse, listener);
	}
}
