/*
 * Loads one banner from the network SDK for the mediation framework and tears it down on
 * invalidation. loadBanner checks for an Activity context, resolves the app key and placement,
 * applies any user consent, builds a banner without a close control or auto-refresh, and launches
 * a LoadTask on the shared coroutine scope. When BannerLoadCallback reports success, the static
 * load step attaches listeners and calls loadAd. The placement, wrapper and listener bridge fields
 * link these steps, and onInvalidate clears them.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdOptions;
import com.maticoo.sdk.core.MaticooAds;
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.quarilin.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import unnamed.Continuation;
import unnamed.LaunchUtils;
import unnamed.StringsUtils;

public abstract class MaticooBannerAdapter extends MediatedBannerAdapter implements MediatedAdapterInitializer {
	/**
	 * Shared banner helpers from MaticooSdkConfig; its loader holds the registry and the
	 * pending-listener slot that both load and invalidate touch.
	 */
	public final BannerComponents components;
	public final ConsentHelper consentHelper;
	public final MaticooErrorMapper errorMapper;
	public final AdapterInitializer initializer;
	/**
	 * Set only by the static load step, so it stays null if the load task fails.
	 */
	public BannerListenerBridge listenerBridge;
	public String placementId;
	public final CoroutineScopeHolder coroutineScopeHolder;
	/**
	 * Set before the load task is launched, so getAdObject can return the banner even before the
	 * SDK load finishes.
	 */
	public BannerAdWrapper bannerWrapper;

	public MaticooBannerAdapter(
	) {
		MaticooErrorMapper maticooErrorMapper = new MaticooErrorMapper();
		this.errorMapper = maticooErrorMapper;
		this.components = ((BannerComponents) MaticooSdkConfig.bannerComponents.getValue());
		this.consentHelper = ((ConsentHelper) MaticooSdkConfig.consentHelper.getValue());

		CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) MaticooSdkConfig.scopeHolder.getValue();

		this.coroutineScopeHolder = coroutineScopeHolder;
		this.initializer = new AdapterInitializer(coroutineScopeHolder);
	}

	/**
	 * Called from BannerLoadCallback.onSuccess. The bridge is registered under the placement and
	 * placed in the loader's pending slot before loadAd is called, so both are in place when the
	 * ad starts loading.
	 */
	public static final void _access$load(MaticooBannerAdapter maticooBannerAdapter, BannerAdSource bannerAdSource, String str, MediatedBannerAdapterListener mediatedBannerAdapterListener) {
		maticooBannerAdapter.getClass();
		BannerListenerBridge listenerBridge = new BannerListenerBridge(bannerAdSource, mediatedBannerAdapterListener);
		maticooBannerAdapter.listenerBridge = listenerBridge;
		BannerComponents components = maticooBannerAdapter.components;
		BannerLoader bannerLoader = components.loader;
		// The source is the adapter's own BannerAdWrapper, as passed by BannerLoadCallback, so
		// this cast holds.
		BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) bannerAdSource;
		bannerAdWrapper.getClass();
		BannerAdListener2 bannerAdListener = new BannerAdListener2(bannerLoader);
		bannerAdWrapper.bannerAd.setAdListener(bannerAdListener);
		components.loader.registry.register(str, listenerBridge);
		components.loader.pending.listener = listenerBridge;
		bannerAdWrapper.bannerAd.loadAd();
	}

	public static Object initialize$suspendImpl(MaticooBannerAdapter maticooBannerAdapter, Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
		return maticooBannerAdapter.initializer.initialize(context, map, continuation);
	}

	@Override
	public MediatedAdObject getAdObject() {
		BannerAdWrapper bannerAdWrapper = this.bannerWrapper;
		BannerAd bannerAd2 = bannerAdWrapper != null ? bannerAdWrapper.bannerAd : null;
		MediatedAdObject mediatedAdObject = null;
		if (bannerAd2 != null) {
			mediatedAdObject = new MediatedAdObject(bannerAd2, new MediatedAdObjectInfo.Builder().setAdUnitId(this.placementId).build());
		}
		return mediatedAdObject;
	}

	@Override
	public MediatedAdapterInfo getAdapterInfo() {
		return new MediatedAdapterInfo.Builder().setAdapterVersion("1.8.5.15").setNetworkName("maticoo").setNetworkSdkVersion("1.8.5.15").build();
	}

	@Override
	public Object initialize(Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
		return initialize$suspendImpl(this, context, map, continuation);
	}

	@Override
	public void loadBanner(Context context, MediatedBannerAdapterListener mediatedBannerAdapterListener, Map<String, ? extends Object> map, Map<String, String> map2) {
		// A non-Activity context fails at once with the fixed-code error, and nothing is created.
		if (!(context instanceof Activity)) {
			this.errorMapper.getClass();
			mediatedBannerAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires an Activity context to initialize"));
			return;
		}
		try {
			String appKey = (String) map2.get("app_key");
			String str2 = (String) map2.get("placement_id");
			MaticooIdentifiers maticooIdentifiers = null;
			// Explicit keys are used only when both are non-empty; otherwise a composite_id such
			// as "k1/p9" gives appKey "k1" and placement "p9".
			if (appKey != null && appKey.length() != 0 && str2 != null && str2.length() != 0) {
				maticooIdentifiers = new MaticooIdentifiers(appKey, str2);
			} else {
				String str3 = (String) map2.get("composite_id");
				if (str3 != null) {
					String[] parts = (String[]) StringsUtils.split(str3, new String[]{"/"}, 0, 6).toArray(new String[0]);
					if (parts.length > 1) {
						maticooIdentifiers = new MaticooIdentifiers(parts[0], parts[1]);
					}
				}
			}
			if (maticooIdentifiers == null) {
				this.errorMapper.getClass();
				mediatedBannerAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"));
				return;
			}
			this.consentHelper.getClass();
			// Only a real Boolean is applied; a string "true" or an absent value leaves the SDK's
			// consent setting untouched.
			Boolean boolValueOf = map.get("user_consent") instanceof Boolean ? (Boolean) map.get("user_consent") : null;
			if (boolValueOf != null) {
				MaticooAds.setGDPRConsent(boolValueOf.booleanValue());
			}
			this.placementId = maticooIdentifiers.placementId;
			BannerComponents bannerComponents = this.components;
			BannerErrorFactory2 bannerErrorFactory2 = bannerComponents.errorFactory;
			String str4 = this.placementId;
			bannerErrorFactory2.getClass();
			BannerAdOptions.Builder builder = new BannerAdOptions.Builder(str4);
			builder.setCanCloseAd(false);
			builder.setAutoRefresh(false);
			BannerAdOptions bannerAdOptionsBuild = builder.build();
			Activity activity = (Activity) context;
			BannerAd bannerAd = new BannerAd(activity, bannerAdOptionsBuild);
			BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(bannerAd);
			// Stored before launching, so onInvalidate can destroy the banner even while the load
			// task is still running.
			this.bannerWrapper = bannerAdWrapper;
			LoadCallback bannerLoadCallback = new BannerLoadCallback(this, bannerAdWrapper, str4, mediatedBannerAdapterListener);
			CoroutineScopeHolder coroutineScopeHolder = this.coroutineScopeHolder;
			// The task receives the Activity and app key; its outcome arrives at the callback,
			// which either maps the error or continues into the static load step.
			LaunchUtils.launch(coroutineScopeHolder.scope, null, null, new LoadTask(coroutineScopeHolder, bannerLoadCallback, (Activity) context, maticooIdentifiers.appKey, null), 3);
		} catch (Throwable th) {
			MaticooErrorMapper maticooErrorMapper = this.errorMapper;
			String message = th.getMessage();
			maticooErrorMapper.getClass();
			mediatedBannerAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError(message));
		}
	}

	@Override
	public void onInvalidate() {
		BannerComponents bannerComponents = this.components;
		String placementId = this.placementId;
		BannerAdWrapper bannerAdWrapper = this.bannerWrapper;
		BannerListenerBridge listenerBridge = this.listenerBridge;
		bannerComponents.getClass();
		if (bannerAdWrapper != null) {
			BannerAd bannerAd = bannerAdWrapper.bannerAd;
			bannerComponents.errorFactory.getClass();
			bannerAd.destroy();
		}
		if (placementId != null && listenerBridge != null) {
			bannerComponents.loader.registry.unregister(placementId, listenerBridge);
			bannerComponents.loader.pending.listener = null;
		}
		this.listenerBridge = null;
		this.bannerWrapper = null;
		this.placementId = null;
	}
}
