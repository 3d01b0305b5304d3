/*
 * Adds the AdMob NativeAdView straight into a FrameLayout ad view and tags it with ADMOB_VIEW_ID,
 * so the ad view itself becomes the outer container and nothing in its parent changes. Unwrapping
 * looks up that ID under the ad view, removes the NativeAdView and then destroys it. If no
 * NativeAdView carries the ID, unwrapping does nothing.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

import hc.k_2;

/**
 * FrameLayout 类型的 AdMobViewWrapper，将自身作为 wrapperView
 */
public final class AdMobFrameLayoutWrapper
        implements AdMobViewWrapper<FrameLayout>
{
    /**
     * 配置布局参数
     */
    private FrameLayout.LayoutParams configureLayoutParams(
            AdMobMediationDataParser mediationDataParser)
    {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The NativeAdView fills the frame in both directions, and its gravity is whatever the
        // parser reports for AdChoices.
        layoutParams.gravity = mediationDataParser.parseAdChoicesGravity();
        return layoutParams;
    }

    @Override
    public void unwrapAdView(FrameLayout adView)
    {
        k_2.f(adView, "adView");
        // 从 adView 中找到 ADMOB_VIEW_ID 视图，并从 adView 中移除，销毁
        View adMobView = adView.findViewById(ADMOB_VIEW_ID);
        if (adMobView instanceof NativeAdView)
        {
            adView.removeView(adMobView);
            ((NativeAdView)adMobView).destroy();
        }
    }

    @Override
    public void wrapAdView(FrameLayout adView, NativeAdView adMobView,
            AdMobMediationDataParser mediationDataParser)
    {
        k_2.f(adView, "adView");
        k_2.f(adMobView, "adMobView");
        k_2.f(mediationDataParser, "mediationDataParser");
        // 为 adMobView 设置 ADMOB_VIEW_ID 的 id
        adMobView.setId(ADMOB_VIEW_ID);
        // 将 adMobView 添加到包装视图 adView 中
        adView.addView(adMobView, configureLayoutParams(mediationDataParser));
    }
}
