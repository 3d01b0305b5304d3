/*
 * Turns a pair of parent measure specs into a pair that follows a fixed aspect ratio. When one
 * side is EXACTLY and the other is AT_MOST or UNSPECIFIED, the open side is computed from the
 * exact one through AdMobAspectRatioSizeProvider. Under AT_MOST that size is capped by the parent
 * size, and in both cases it is made EXACTLY. Every other combination passes through as given.
 * Results go into one holder owned by this instance, and each call overwrites it.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import android.view.View;

/**
 * 提供可等比缩放的尺寸
 */

public final class AdMobProportionalMeasureSpecProvider
{
    /** 尺寸保持者 */
    private final MeasureSpecHolder measureSpecHolder = new MeasureSpecHolder();
    /** 使用 Size 提供宽高比例 */
    private final AdMobAspectRatioSizeProvider aspectRatioSizeProvider;

    public AdMobProportionalMeasureSpecProvider(float aspectRatio)
    {
        aspectRatioSizeProvider = new AdMobAspectRatioSizeProvider(aspectRatio);
    }

    /**
     * 计算最终的 MeasureSpec，以 MeasureSpec.EXACTLY 模式生成；若是 AT_MOST 模式，
     * 尺寸不超过 spec
     */
    private int calculateMeasureSpec(int size, int spec, int enforcedMode)
    {
        // The result is always EXACTLY, even for an UNSPECIFIED input, where the computed size is
        // used without a cap.
        return View.MeasureSpec.makeMeasureSpec(normalizeSize(size, spec, enforcedMode),
                View.MeasureSpec.EXACTLY);
    }

    /**
     * 生成一个成比例的 MeasureSpec 保持者
     */
    public final MeasureSpecHolder provideMeasureSpec(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 获取原始的模式和尺寸
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        int actualWidth = widthMeasureSpec;
        int acutalHeight = heightMeasureSpec;

        // 若是宽度模式是 EXACTLY 且高度未知，按比例计算高度
        if (modeWidth == View.MeasureSpec.EXACTLY && isUnknownSizeMeasureMode(modeHeight))
        {
            // 宽度是确定的尺寸，实际高度按比例计算
            int height_ = aspectRatioSizeProvider.getHeight(sizeWidth);
            // Example with ratio 2.0: say getHeight(600) returns 300. With EXACTLY 600 by AT_MOST
            // 250, the height is capped to 250, giving EXACTLY 250. With UNSPECIFIED instead, the
            // result is EXACTLY 300.
            acutalHeight = calculateMeasureSpec(height_, sizeHeight, modeHeight);
        }
        // 若是高度模式是 EXACTLY 且宽度未知，按比例计算宽度
        else if (modeHeight == View.MeasureSpec.EXACTLY && isUnknownSizeMeasureMode(modeWidth))
        {
            // 高度是确定的尺寸，实际宽度按比例计算
            int width_ = aspectRatioSizeProvider.getWidth(sizeHeight);
            // Mirror case: an EXACTLY height of 300 with ratio 2.0 gives a width computed from
            // 600.0, which is capped by sizeWidth under AT_MOST.
            actualWidth = calculateMeasureSpec(width_, sizeWidth, modeWidth);
        }

        // 保存计算后的 MeasureSpec
        measureSpecHolder.setWidthMeasureSpec(actualWidth);
        // The holder is the same object on every call, so callers must read both values before
        // measuring again.
        measureSpecHolder.setHeightMeasureSpec(acutalHeight);

        // 返回一个参数保持者
        return measureSpecHolder;
    }

    /**
     * 尺寸是否未知，即 UNSPECIFIED 和 AT_MOST 模式
     */
    private boolean isUnknownSizeMeasureMode(int mode)
    {
        return (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * 规范化尺寸，若模式是 AT_MOST，取 size 和 spec 的较小值
     */
    private int normalizeSize(int size, int spec, int mode)
    {
        // Under UNSPECIFIED the parent size is only a hint, so it is ignored and the computed size
        // stands.
        return (mode == View.MeasureSpec.AT_MOST) ? Math.min(spec, size) :  size;
    }

    /**
     * MeasureSpec 保持者，返回测量的宽高
     */
    public static final class MeasureSpecHolder
    {
        private int heightMeasureSpec;
        private int widthMeasureSpec;

        /** 获取高度测量值 */
        public final int getHeightMeasureSpec()
        {
            return this.heightMeasureSpec;
        }

        /** 获取宽度测量值 */
        public final int getWidthMeasureSpec()
        {
            return this.widthMeasureSpec;
        }

        /** 设置高度测量值 */
        public final void setHeightMeasureSpec(int heightmeasurespec)
        {
            this.heightMeasureSpec = heightmeasurespec;
        }

        /** 设置宽度测量值 */
        public final void setWidthMeasureSpec(int widthmeasurespec)
        {
            this.widthMeasureSpec = widthmeasurespec;
        }
    }
}
