package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

/**
 * 提供了一种方法来包装 AdMob NativeAdView 中给定的视图，然后将其暴露给媒介。
 */
public interface AdMobViewWrapper<T extends View>
{
    /** 用于标识 AdMobMediaViewContainer 容器的 ID */
    int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;
    /** 用于标识 NativeAdView 的 ID */
    int ADMOB_VIEW_ID = 2309;
    /** 用于标识包装容器的 ID */
    int WRAPPING_FRAME_ID = 1997;
    /**
     * The constants appear both as interface fields and as Companion fields with equal values; any
     * change must be made in both places.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * 取消广告视图的包装
     */
    void unwrapAdView(T adView);

    /**
     * 包装广告视图
     */
    void wrapAdView(T adView, NativeAdView adMobView,
            AdMobMediationDataParser mediationDataParser);

    final class Companion
    {
        public static final Companion $$INSTANCE = new Companion();
        /** 用于标识包装容器的 ID */
        public static final int WRAPPING_FRAME_ID = 1997;
        /** 用于标识 NativeAdView 的 ID */
        public static final int ADMOB_VIEW_ID = 2309;
        /** 用于标识 AdMobMediaViewContainer 容器的 ID */
        public static final int ADMOB_MEDIA_VIEW_CONTAINER_ID = 2310;

        private Companion()
        {
        }
    }
}
