/*
 * Continues a native load after the load task. On failure, the SDK code and message are mapped to
 * a request error for the listener. On success, the activity, placement, sound-disabled flag and
 * listener are handed to the adapter's loadNativeAd.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;

import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener;

public final class NativeLoadCallback implements LoadCallback {
	public final MaticooNativeAdapter adapter;
	public final Activity activity;
	public final String placementId;
	/**
	 * True when sound should be off; the adapter derives it from ad_sound_enabled.
	 */
	public final boolean soundDisabled;
	public final MediatedNativeAdapterListener listener;

	public NativeLoadCallback(MaticooNativeAdapter maticooNativeAdapter, Activity activity, String str, boolean z, MediatedNativeAdapterListener mediatedNativeAdapterListener) {
		this.adapter = maticooNativeAdapter;
		this.activity = activity;
		this.placementId = str;
		this.soundDisabled = z;
		this.listener = mediatedNativeAdapterListener;
	}

	@Override
	public final void onLoadFailed(int errorCode, String str) {
		listener.onAdFailedToLoad(adapter.errorMapper.toRequestError(errorCode, str));
	}

	@Override
	public final void onSuccess() {
		adapter.loadNativeAd(activity, placementId, soundDisabled, listener);
	}
}
