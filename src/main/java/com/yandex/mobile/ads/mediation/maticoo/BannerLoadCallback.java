/*
 * Carries the outcome of the banner load task back to the adapter. A failure is mapped to a
 * request error for the mediation listener. A success continues into the adapter's static load
 * step with the wrapper, placement and listener captured at construction.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;

public final class BannerLoadCallback implements LoadCallback {
	public final MaticooBannerAdapter adapter;
	public final BannerAdWrapper adSource;
	public final String placementId;
	public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;

	public BannerLoadCallback(
		MaticooBannerAdapter maticooBannerAdapter,
		BannerAdWrapper bannerAdWrapper,
		String str,
		MediatedBannerAdapter.MediatedBannerAdapterListener mediatedBannerAdapterListener
	) {
		this.adapter = maticooBannerAdapter;
		this.adSource = bannerAdWrapper;
		this.placementId = str;
		this.listener = mediatedBannerAdapterListener;
	}

	@Override
	public final void onLoadFailed(int errorCode, String str) {
		listener.onAdFailedToLoad(adapter.errorMapper.toRequestError(errorCode, str));
	}

	@Override
	public final void onSuccess() {
		// Runs only after the task reports success; this is where the banner's listener is
		// attached and loadAd is called.
		MaticooBannerAdapter._access$load(adapter, adSource, placementId, listener);
	}
}
