/*
 * Places an AdMob MediaView inside the Yandex MediaView through an AdMobMediaViewContainer that
 * sizes itself to the ad's media aspect ratio. Wrapping builds the chain Yandex MediaView, then
 * the container tagged ADMOB_MEDIA_VIEW_CONTAINER_ID, then the AdMob MediaView, with each view
 * filling its parent. Unwrapping finds the container by that ID and detaches it, which takes the
 * AdMob MediaView with it. The ratio provider field holds no per-ad state, so one instance serves
 * every call.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaAspectRatioProvider;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.container.AdMobMediaViewContainer;
import com.yandex.mobile.ads.nativeads.MediaView;

import hc.k_2;

/**
 * AdMob 媒体视图包装类
 */
public final class AdMobMediaViewWrapper
{
    /** 媒体容器的宽高比例提供者对象 */
    private final AdMobMediaAspectRatioProvider mediaContainerAspectRatioProvider =
            new AdMobMediaAspectRatioProvider();

    /**
     * 取消 AdMob 媒体视图包装
     */
    public final void unwrapAdMobMediaView(MediaView yandexMediaView)
    {
        k_2.f(yandexMediaView, "yandexMediaView");
        View mediaContainer =
                yandexMediaView.findViewById(AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID);
        if (null != mediaContainer)
        {
            // Only the container is removed, because the AdMob MediaView stays its child. If the
            // view was never wrapped, nothing is found and the Yandex MediaView is left as it is.
            yandexMediaView.removeView(mediaContainer);
        }
    }

    /**
     * 包装 AdMob 媒体视图
     */
    public final void wrapAdMobMediaView(NativeAd nativeAd,
            com.google.android.gms.ads.nativead.MediaView adMobMediaView,
            MediaView yandexMediaView)
    {
        k_2.f(nativeAd, "nativeAd");
        k_2.f(adMobMediaView, "adMobMediaView");
        k_2.f(yandexMediaView, "yandexMediaView");
        Context context = yandexMediaView.getContext();
        // 获取指定广告的媒体容器的宽度和高度之间的比率，创建 AdMobMediaViewContainer
        float aspectRatio = mediaContainerAspectRatioProvider.getAspectRatio(nativeAd);
        k_2.e(context, "context");
        AdMobMediaViewContainer adMobMediaViewContainer =
                new AdMobMediaViewContainer(context, aspectRatio);
        // 设置 AdMobMediaViewContainer 的 ID
        adMobMediaViewContainer.setId(AdMobViewWrapper.ADMOB_MEDIA_VIEW_CONTAINER_ID);
        // 将 adMobMediaViewContainer 针对 yandexMediaView 填充父布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // The container is attached first and the AdMob MediaView goes inside it. Both use
        // MATCH_PARENT (-1) for width and height, so the container alone decides the media size.
        yandexMediaView.addView(adMobMediaViewContainer, layoutParams);
        // 将 adMobMediaView 包装于 adMobMediaViewContainer，针对 adMobMediaViewContainer 填充父布局
        adMobMediaViewContainer.addView(adMobMediaView, layoutParams);
    }
}
