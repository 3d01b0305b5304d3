/*
 * Loads native ads from the network SDK for the mediation framework. loadAd checks the context,
 * resolves the app key and placement, derives a sound flag and launches a LoadTask.
 * NativeLoadCallback then calls loadNativeAd, which builds the load listener and a NativeAdLoader
 * whose result callback stores the ad on this adapter. getAdObject exposes that stored ad with the
 * placement as ad unit id.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.quarilin.ads.mediation.base.MediatedAdapterInfo;
import com.quarilin.ads.mediation.base.model.MediatedAdObject;
import com.quarilin.ads.mediation.base.model.MediatedAdObjectInfo;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapter;
import com.quarilin.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import unnamed.FunctionWrapper;
import unnamed.LaunchUtils;
import unnamed.StringsUtils;
import unnamed.Unit;

public abstract class MaticooNativeAdapter extends MediatedNativeAdapter {
    /**
     * Created per adapter, unlike the banner and interstitial adapters, which take theirs from
     * MaticooSdkConfig.
     */
    public final NativeComponents components;
    public final MaticooErrorMapper errorMapper;
    /**
     * Null until NativeAdLoader hands a loaded ad to setNativeAd.
     */
    public NativeAd nativeAd;
    public String placementId;

    public MaticooNativeAdapter() {
        MaticooErrorMapper maticooErrorMapper = new MaticooErrorMapper();
        this.errorMapper = maticooErrorMapper;
        NativeComponents nativeComponents = new NativeComponents();
        this.components = nativeComponents;
    }

    /**
     * Runs after the load task succeeds; z is the sound-disabled flag computed in loadAd. This
     * method only sets up the loader, and reporting success or failure to the mediation listener
     * is left to NativeAdLoadListener.
     */
    public final void loadNativeAd(final Context context, final String str, final boolean z, final MediatedNativeAdapterListener mediatedNativeAdapterListener) {
        NativeComponents nativeComponents = this.components;
        MaticooErrorMapper maticooErrorMapper = this.errorMapper;
        NativeAdDataMapper nativeAdDataMapper = new NativeAdDataMapper();
        nativeComponents.getClass();
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(context, maticooErrorMapper, mediatedNativeAdapterListener, nativeAdDataMapper);
        NativeSdkHolder nativeSdkHolder = (NativeSdkHolder) MaticooSdkConfig.nativeSdkHolder.getValue();
        // Stores the loaded ad on this adapter (see setNativeAd)
        FunctionWrapper onNativeAdLoaded = new FunctionWrapper(this, 8);
        new NativeAdLoader(context, nativeSdkHolder.sdk, onNativeAdLoaded).load(str, z, nativeAdLoadListener);
    }

    @Override
    public MediatedAdObject getAdObject() {
        // Null before a load has stored an ad.
        NativeAd loadedNativeAd = this.nativeAd;
        if (loadedNativeAd != null) {
            return new MediatedAdObject(loadedNativeAd, new MediatedAdObjectInfo.Builder().setAdUnitId(this.placementId).build());
        }
        return null;
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.8.5.15").setNetworkName("maticoo").setNetworkSdkVersion("1.8.5.15").build();
    }

    @Override
    public void loadAd(Context  context, MediatedNativeAdapterListener  mediatedNativeAdapterListener, Map<String, ? extends Object>  map, Map<String, String>  map2) {
        String str;
        MaticooIdentifiers identifiers;
        // A non-Activity context fails immediately with the fixed-code error.
        if (!(context instanceof Activity)) {
            this.errorMapper.getClass();
            mediatedNativeAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires an Activity context to initialize"));
            return;
        }
        try {
            String str2 = (String) map2.get("app_key");
            String str3 = (String) map2.get("placement_id");

            // If either explicit key is missing or empty, both are ignored and composite_id is
            // split on "/"; for example, "k1/p9" gives appKey "k1" and placement "p9".
            if (str2 == null || str2.length() == 0 || str3 == null || str3.length() == 0) {
                String str4 = (String) map2.get("composite_id");
                if (str4 != null) {
                    String[] array = (String[]) StringsUtils.split(str4, new String[]{"/"}, 0, 6).toArray(new String[0]);
                    if (array.length > 1) {
                        identifiers = new MaticooIdentifiers(array[0], array[1]);
                    } else {
                        identifiers = null;
                    }
                } else {
                    identifiers = null;
                }
            } else {
                identifiers = new MaticooIdentifiers(str2, str3);
            }
            if (identifiers == null) {
                this.errorMapper.getClass();
                mediatedNativeAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"));
                return;
            }
            str = identifiers.appKey;
            this.placementId = identifiers.placementId;
            // Sound is disabled unless the value parses as true: "true" gives false, while
            // "false", "yes" or a missing value give true.
            boolean zEquals = true ^ Boolean.parseBoolean((String) map2.get("ad_sound_enabled"));
            LoadCallback nativeLoadCallback = new NativeLoadCallback(this, (Activity) context, this.placementId, zEquals, mediatedNativeAdapterListener);
            CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) MaticooSdkConfig.scopeHolder.getValue();
            LaunchUtils.launch(coroutineScopeHolder.scope, null, null, new LoadTask(coroutineScopeHolder, nativeLoadCallback, (Activity) context, str, null), 3);
        } catch (Throwable th) {
            MaticooErrorMapper maticooErrorMapper = this.errorMapper;
            String message = th.getMessage();
            maticooErrorMapper.getClass();
            mediatedNativeAdapterListener.onAdFailedToLoad(MaticooErrorMapper.toRequestError(message));
        }

    }

    /**
     * Target of the loader's result callback; it returns Unit so it can serve as a function value.
     */
    public static final Unit setNativeAd(MaticooNativeAdapter adapter, NativeAd loadedNativeAd) {
        adapter.nativeAd = loadedNativeAd;
        return Unit.INSTANCE;
    }
}
