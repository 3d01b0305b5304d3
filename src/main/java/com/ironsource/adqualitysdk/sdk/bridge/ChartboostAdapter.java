package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Networking.requests.models.MediationModel;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class ChartboostAdapter extends AdapterFactory {

    public static final String KEY_SDK_A = StringFog.decrypt("", "");
    public static final String KEY_SDK_B = StringFog.decrypt("", "");
    public static final String KEY_SDK_C = StringFog.decrypt("", "");
    public static final String KEY_SDK_D = StringFog.decrypt("", "");
    public static final String KEY_SDK_E = StringFog.decrypt("", "");
    public static final String KEY_SDK_F = StringFog.decrypt("", "");
    public static final String KEY_SDK_G = StringFog.decrypt("", "");
    public static final String KEY_SDK_H = StringFog.decrypt("", "");
    public static final String KEY_SDK_I = StringFog.decrypt("", "");

    public static final String CHARTBOOST_ACTIVITY_NAME = StringFog.decrypt("", "");
    public static final String CB_IMPRESSION_ACTIVITY_NAME = StringFog.decrypt("", "");
    public static final String CHARTBOOST_NAME = StringFog.decrypt("", "");
    public static final String CB_IN_PLAY_NAME = StringFog.decrypt("", "");
    public static final String CB_MEDIATION_NAME = StringFog.decrypt("", "");
    public static final String MEDIATION_MODEL_NAME = StringFog.decrypt("", "");
    public static final String HELPER_NAME = StringFog.decrypt("", "");
    public static final String LEGACY_IMPRESSION_NAME = StringFog.decrypt("", "");
    public static final String LEGACY_IMPRESSION_NAME_ALT = StringFog.decrypt("", "");
    public static final String AD_NAME = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_NAME = StringFog.decrypt("", "");
    public static final String AD_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String DISMISSIBLE_AD_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String START_CALLBACK_NAME = StringFog.decrypt("", "");

    public static final String CB_IMPRESSION_VIEW_NAME = StringFog.decrypt("", "");
    public static final String CB_IMPRESSION_VIEW_NAME_ALT = StringFog.decrypt("", "");

    public ChartboostAdapter(String mediationName) {
        super(mediationName);
    }

    @Override
    public final String computeName() {
        try {
            return Chartboost.getSDKVersion();
        } catch (Error error) {
            return StringFog.decrypt("", "");
        }
    }

    @Override
    public final HashMap createMethodMap() {
        HashMap methodMap = new HashMap();
        methodMap.put(KEY_SDK_A, new ListenerAdapterA(this));
        methodMap.put(KEY_SDK_C, new ListenerAdapterB(this));
        methodMap.put(KEY_SDK_D, new ListenerAdapterC(this));
        methodMap.put(KEY_SDK_E, new ListenerAdapterD(this));
        methodMap.put(KEY_SDK_B, new ListenerAdapterE(this));
        methodMap.put(KEY_SDK_F, new ListenerAdapterF(this));
        methodMap.put(KEY_SDK_G, new ListenerAdapterG(this));
        methodMap.put(KEY_SDK_H, new ListenerAdapterH(this));
        methodMap.put(KEY_SDK_I, new ListenerAdapterI(this));
        return methodMap;
    }

    // Maps an encoded class key to the matching Chartboost class, or null if unknown.
    @Override
    public final Class loadClass(String className) {
        Class clazz;

        if (className.equals(CHARTBOOST_ACTIVITY_NAME)) {
            clazz = ChartboostActivity.class;
        } else if (className.equals(CHARTBOOST_NAME)) {
            clazz = Chartboost.class;
        } else if (className.equals(CB_IN_PLAY_NAME)) {
            clazz = CBInPlay.class;
        } else if (className.equals(CB_MEDIATION_NAME)) {
            clazz = Chartboost.CBMediation.class;
        } else if (className.equals(MEDIATION_MODEL_NAME)) {
            clazz = MediationModel.class;
        } else if (className.equals(CB_IMPRESSION_ACTIVITY_NAME)) {
            clazz = CBImpressionActivity.class;

        } else if (className.equals(HELPER_NAME)) {
            clazz = ChartboostMediationHelper.class;
        } else if (className.equals(AD_NAME)) {
            clazz = Ad.class;
        } else if (className.equals(INTERSTITIAL_NAME)) {
            clazz = Interstitial.class;
        } else if (className.equals(REWARDED_NAME)) {
            clazz = Rewarded.class;
        } else if (className.equals(AD_CALLBACK_NAME)) {
            clazz = AdCallback.class;
        } else if (className.equals(DISMISSIBLE_AD_CALLBACK_NAME)) {
            clazz = DismissibleAdCallback.class;
        } else if (className.equals(INTERSTITIAL_CALLBACK_NAME)) {
            clazz = InterstitialCallback.class;
        } else if (className.equals(REWARDED_CALLBACK_NAME)) {
            clazz = RewardedCallback.class;
        } else if (className.equals(START_CALLBACK_NAME)) {
            clazz = StartCallback.class;

        } else if (className.equals(LEGACY_IMPRESSION_NAME)
                || className.equals(LEGACY_IMPRESSION_NAME_ALT)) {
            clazz = com.chartboost.sdk.legacy.CBImpressionActivity.class;
        } else if (className.equals(CB_IMPRESSION_VIEW_NAME)
                || className.equals(CB_IMPRESSION_VIEW_NAME_ALT)) {
            clazz = com.chartboost.sdk.view.CBImpressionActivity.class;
        } else {
            clazz = null;
        }
        return clazz;
    }
}
