package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;
import android.widget.FrameLayout;

import hc.k_2;

/**
 * 提供者，根据 adView 类型决定使用 ViewWrapper
 */
public final class AdMobViewWrapperProvider
{

    /**
     * 通过自定义原生广告视图提供与其兼容的视图转换器。
     */
    public final AdMobViewWrapper<? extends View> getAdMobWrapper(View adView)
    {
        k_2.f(adView, "adView");
        // 如果 adView 是 FrameLayout 类型，使用 AdMobFrameLayoutWrapper，否则使用 AdMobCustomViewWrapper
        return adView instanceof FrameLayout ? new AdMobFrameLayoutWrapper() :
                new AdMobCustomViewWrapper();
    }
}
