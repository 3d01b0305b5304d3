package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class AdSdkBridgeRegistry extends AdapterFactory {
    public static final String AD_ADAPTER_CLASS_KEY = StringFog.decrypt("", "");
    public static final String AD_CLASS_KEY = StringFog.decrypt("", "");
    public static final String AD_ERROR_CLASS_KEY = StringFog.decrypt("", "");
    public static final String AD_LISTENER_CLASS_KEY = StringFog.decrypt("", "");
    public static final String AD_PLACEMENT_TYPE_KEY = StringFog.decrypt("", "");
    public static final String AD_VIEW_CLASS_KEY = StringFog.decrypt("", "");
    public static final String AD_VIEW_CLASS_KEY_2 = StringFog.decrypt("", "");
    public static final String AUDIENCE_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String AUDIENCE_ACTIVITY_KEY_2 = StringFog.decrypt("", "");
    public static final String CLASS_FORGE_KEY = StringFog.decrypt("", "");
    public static final String DISPLAY_AD_CONTROLLER_KEY = StringFog.decrypt("", "");
    public static final String DYNAMIC_LOADER_KEY = StringFog.decrypt("", "");
    public static final String FALLBACK_KEY = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_1 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_2 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_3 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_4 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_5 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_6 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_7 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_8 = StringFog.decrypt("", "");
    public static final String HANDLER_KEY_9 = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String NATIVE_AD_BASE_KEY = StringFog.decrypt("", "");
    public static final String NATIVE_AD_KEY = StringFog.decrypt("", "");
    public static final String NATIVE_AD_VIEW_KEY = StringFog.decrypt("", "");
    public static final String NATIVE_BANNER_KEY = StringFog.decrypt("", "");
    public static final String NATIVE_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String PROGRESS_VIEW_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_AD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_KEY = StringFog.decrypt("", "");

    public AdSdkBridgeRegistry(String str) {
        super(str);
    }

    @Override
    public final Class loadClass(String str) {
        int i;
        switch (str.hashCode()) {
            case -2107186802:
                if (str.equals(NATIVE_LISTENER_KEY)) {
                    i = 19;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1585374524:
                if (str.equals(REWARDED_LISTENER_KEY)) {
                    i = 10;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1513928064:
                if (str.equals(AUDIENCE_ACTIVITY_KEY_2)) {
                    i = 13;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -1256969519:
                if (str.equals(PROGRESS_VIEW_KEY)) {
                    i = 20;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -501313640:
                if (str.equals(DYNAMIC_LOADER_KEY)) {
                    i = 14;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -498709917:
                if (str.equals(INTERSTITIAL_LISTENER_KEY)) {
                    i = 8;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case -105717264:
                if (str.equals(REWARDED_AD_KEY)) {
                    i = 11;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 2115:
                if (str.equals(AD_CLASS_KEY)) {
                    i = 0;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 289409084:
                if (str.equals(AD_PLACEMENT_TYPE_KEY)) {
                    i = 6;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 320151695:
                if (str.equals(INTERSTITIAL_AD_KEY)) {
                    i = 9;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 435867927:
                if (str.equals(CLASS_FORGE_KEY)) {
                    i = 22;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 488344453:
                if (str.equals(AD_ERROR_CLASS_KEY)) {
                    i = 2;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 535330969:
                if (str.equals(AUDIENCE_ACTIVITY_KEY)) {
                    i = 12;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 553704929:
                if (str.equals(DISPLAY_AD_CONTROLLER_KEY)) {
                    i = 7;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1165508119:
                if (str.equals(AD_LISTENER_CLASS_KEY)) {
                    i = 3;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1237162638:
                if (str.equals(FALLBACK_KEY)) {
                    i = 21;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1476063628:
                if (str.equals(AD_ADAPTER_CLASS_KEY)) {
                    i = 1;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1838933446:
                if (str.equals(NATIVE_BANNER_KEY)) {
                    i = 16;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1908493505:
                if (str.equals(AD_VIEW_CLASS_KEY_2)) {
                    i = 5;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 1955913096:
                if (str.equals(AD_VIEW_CLASS_KEY)) {
                    i = 4;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 2035065003:
                if (str.equals(NATIVE_AD_BASE_KEY)) {
                    i = 15;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 2035668095:
                if (str.equals(NATIVE_AD_VIEW_KEY)) {
                    i = 18;
                    break;
                } else {
                    i = -1;
                    break;
                }
            case 2110329530:
                if (str.equals(NATIVE_AD_KEY)) {
                    i = 17;
                    break;
                } else {
                    i = -1;
                    break;
                }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return FallbackAdClass.class;
            case 22: {
                int unusedFlag = IntHolder.value;
                String className = StringFog.decrypt("", "");
                String unusedValue = StringHolder.value;
                try {
                    return Class.forName(className);
                } catch (Throwable unused) {
                    return null;
                }
            }
            default:
                return null;
        }
    }

    @Override
    public final String computeName() {
        try {
            return (String) CacheCleaner.getInstance().fieldLookup.findField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable unused) {
            try {
                return (String) CacheCleaner.getInstance().fieldLookup.findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable unused2) {
                try {
                    CacheCleaner.getInstance().referenceFinder.getClass();
                    return ReferenceFinder.readField(null, BuildConfig.class, StringFog.decrypt("", ""));
                } catch (Throwable unused3) {
                    return null;
                }
            }
        }
    }

    @Override
    public final HashMap createMethodMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(HANDLER_KEY_1, new AdSdkHandler1(this));
        hashMap.put(HANDLER_KEY_2, new AdSdkHandler2(this));
        hashMap.put(HANDLER_KEY_3, new AdSdkHandler3(this));
        hashMap.put(HANDLER_KEY_4, new AdSdkHandler4(this));
        hashMap.put(HANDLER_KEY_5, new AdSdkHandler5(this));
        hashMap.put(HANDLER_KEY_6, new AdSdkHandler6(this));
        hashMap.put(HANDLER_KEY_7, new AdSdkHandler7(this));
        hashMap.put(HANDLER_KEY_8, new AdSdkHandler8(this));
        hashMap.put(HANDLER_KEY_9, new AdSdkHandler9(this));
        return hashMap;
    }
}
