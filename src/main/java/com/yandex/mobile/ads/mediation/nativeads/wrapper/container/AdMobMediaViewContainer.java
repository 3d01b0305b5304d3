/*
 * A FrameLayout that keeps its content at a fixed aspect ratio. On each measure, it rewrites the
 * specs it receives through a proportional spec provider and then hands them to normal FrameLayout
 * measuring.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import hc.k_2;

/**
 * FrameLayout 容器，用于 AdMob 媒体视图中
 */
@SuppressLint("ViewConstructor")
public final class AdMobMediaViewContainer
        extends FrameLayout
{

    /**
     * Reused on every measure. It returns the same holder object each time, so the two specs are
     * read right away and not kept.
     */
    private final AdMobProportionalMeasureSpecProvider proportionalMeasureSpecProvider;

    public AdMobMediaViewContainer(Context context, float aspectRatio)
    {
        super(context);
        k_2.f(context, "context");
        this.proportionalMeasureSpecProvider =
                new AdMobProportionalMeasureSpecProvider(aspectRatio);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 为视图生成一个成比例的 MeasureSpec
        AdMobProportionalMeasureSpecProvider.MeasureSpecHolder measureSpecHolder =
                proportionalMeasureSpecProvider.provideMeasureSpec(
                        widthMeasureSpec, heightMeasureSpec);
        // 获取 measureSpecHolder 的 widthMeasureSpec 和 heightMeasureSpec
        int widthSpecMode = measureSpecHolder.getWidthMeasureSpec();
        int heightSpecMode = measureSpecHolder.getHeightMeasureSpec();
        // When both specs are EXACTLY, or neither is, the specs reach FrameLayout unchanged.
        super.onMeasure(widthSpecMode, heightSpecMode);
    }
}
