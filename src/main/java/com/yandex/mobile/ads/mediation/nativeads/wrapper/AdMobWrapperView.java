/*
 * A FrameLayout used as the outer frame by the custom-view wrapper, which puts a NativeAdView
 * inside it and the ad view inside that. After every layout pass, it copies the visibility of the
 * ad view, two levels down, onto its first child. This keeps the NativeAdView in between following
 * the ad view. If the frame is empty, the first child is not a ViewGroup, or that child has no
 * children, nothing changes.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hc.k_2;

/**
 * 包装视图，布局时使 NativeAdView 的可见性与被包装的广告视图保持一致
 */
public final class AdMobWrapperView
        extends FrameLayout
{
    public AdMobWrapperView(Context context)
    {
        super(context);
        k_2.f(context, "context");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Visibility is synced on every layout pass, whether or not the layout bounds change.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0)
        {
            // 获取第一个子视图
            View wrappedView = getChildAt(0);
            if (null != wrappedView && wrappedView instanceof ViewGroup)
            {
                // 获取 wrappedView 的第一个子视图
                View view = ((ViewGroup)wrappedView).getChildAt(0);
                if (null == view)
                {
                    return;
                }

                int visibility = view.getVisibility();
                // INVISIBLE is not copied. The NativeAdView is made VISIBLE instead, so an
                // invisible ad view keeps its container shown. VISIBLE and GONE are copied
                // unchanged.
                if (visibility == View.INVISIBLE)
                {
                    // 若是不可见，设置成可见
                    ((ViewGroup)wrappedView).setVisibility(View.VISIBLE);
                }
                else
                {
                    // 否则同步为 view 的可见性
                    ((ViewGroup)wrappedView).setVisibility(visibility);
                }
            }
        }
    }
}
