package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;

import hc.k_2;

/**
 * 用于非 FrameLayout 广告视图的 AdMobViewWrapper，将广告视图包装在 NativeAdView 中
 */
public final class AdMobCustomViewWrapper
        implements AdMobViewWrapper<View>
{
    /**
     * 创建 FrameLayout 包装视图
     */
    private FrameLayout createWrappingView(Context context)
    {
        // The id is what getWrappingFrame later checks on the grandparent, so wrapping and
        // unwrapping must use the same id.
        AdMobWrapperView wrappingView = new AdMobWrapperView(context);
        wrappingView.setId(WRAPPING_FRAME_ID);
        return wrappingView;
    }

    /**
     * 获取 FrameLayout 包装的视图
     */
    private ViewGroup getWrappingFrame(View adView)
    {
        // 获取父视图的父视图，若是 WRAPPING_FRAME_ID 视图，说明是已经包装了，直接返回，否则返回 null
        ViewGroup parent = getParent(adView);
        // A match needs two levels: the parent carries ADMOB_VIEW_ID and its parent carries
        // WRAPPING_FRAME_ID. Otherwise the view is taken as not wrapped, and null is returned.
        if (null != parent && ADMOB_VIEW_ID == parent.getId())
        {
            ViewGroup parentParent = getParent(parent);
            if (null != parentParent && WRAPPING_FRAME_ID == parentParent.getId())
            {
                return parentParent;
            }
        }
        return null;
    }

    /**
     * 从 FrameLayout 包装的视图中移除 NativeAdView
     */
    private void removeAdMobView(ViewGroup wrappingView, View adView)
    {
        // The lookup uses the id because the frame holds a NativeAdView with ADMOB_VIEW_ID between
        // itself and adView.
        View adMobView = wrappingView.findViewById(ADMOB_VIEW_ID);
        // wrappingView 的子视图的 id 是否是 ADMOB_VIEW_ID
        if (adMobView instanceof NativeAdView)
        {
            // 从 adMobView 包装的 adView，然后再销毁 adMobView，移除 adMobView
            ((NativeAdView)adMobView).removeView(adView);
            // adView is detached from the NativeAdView first, so it has no parent when
            // unwrapAdView adds it back to the original parent.
            wrappingView.removeView(adMobView);
            ((NativeAdView)adMobView).destroy();
        }
    }

    @Override
    public void unwrapAdView(View adView)
    {
        k_2.f(adView, "adView");
        // 获取 FrameLayout 包装后的视图
        ViewGroup wrappingFrame = getWrappingFrame(adView);
        // 获取 FrameLayout 包装后的视图的父视图
        ViewGroup parent = wrappingFrame != null ? getParent(wrappingFrame) : null;
        // An unwrapped view, or a frame with no parent, leaves the tree untouched, so repeated
        // calls do nothing.
        if (null != parent)
        {
            // 从父视图上获取 wrappingFrame 视图的索引
            int index = parent.indexOfChild(wrappingFrame);
            // 获取 wrappingFrame 视图的布局参数
            ViewGroup.LayoutParams layoutParams = wrappingFrame.getLayoutParams();
            // 从 wrappingFrame 包装的视图中移除 NativeAdView
            removeAdMobView(wrappingFrame, adView);
            // 从父容器中移除该 wrappingFrame 视图（即 AdMobWrapperView），并插入最初的 adView 
            parent.removeView(wrappingFrame);
            // Reusing the frame's index and layout params puts adView back exactly where the frame
            // sat in the layout.
            parent.addView(adView, index, layoutParams);
        }
    }

    @Override
    public void wrapAdView(View adView, NativeAdView adMobView,
            AdMobMediationDataParser mediationDataParser)
    {
        k_2.f(adView, "adView");
        k_2.f(adMobView, "adMobView");
        k_2.f(mediationDataParser, "mediationDataParser");
        // 获取父容器
        ViewGroup parent = getParent(adView);
        // A view with no ViewGroup parent is not wrapped, so the caller's tree stays unchanged.
        if (parent != null)
        {
            // 获取视图的 Context
            Context context = adView.getContext();
            // 获取 adView 在父容器中的索引
            int index = parent.indexOfChild(adView);
            // 获取 adView 的布局参数
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            // 从父容器中移除 adView
            parent.removeView(adView);
            // 设置 NativeAdView 视图的 id 是 ADMOB_VIEW_ID
            adMobView.setId(ADMOB_VIEW_ID);
            // 将 adView 添加到 adMobView 中
            adMobView.addView(adView, new FrameLayout.LayoutParams(-1, -1));
            // 创建 FrameLayout 包装视图
            ViewGroup wrappingView = createWrappingView(context);
            // 将 adMobView 添加到 wrappingView 中，此时 adView 的父视图为 adMobView，
            // adMobView 的父视图为 wrappingView
            wrappingView.addView(adMobView, new FrameLayout.LayoutParams(-1, -1));
            // 将 wrappingView 添加到视图的父容器中，并插入之前 adView 的索引和布局参数
            parent.addView(wrappingView, index, layoutParams);
        }
    }

    /**
     * 获取父容器
     */
    private ViewGroup getParent(View view)
    {
        // A parent that is not a ViewGroup, such as the view root, counts as no parent.
        ViewParent parent = view.getParent();
        return (parent instanceof ViewGroup) ? (ViewGroup)parent : null;
    }
}
