/*
 * Root layout for icon ads that narrows itself after the normal linear-layout measure when the
 * render style is an icon grid with exactly four items. It splits the full measured width into
 * four squares with three gaps to get one icon's side. It then sets its own width to three icons
 * plus two gaps and re-measures every child against that exact width. Other styles keep the width
 * the parent gave.
 */
package sg.bigo.ads.icon;

import android.content.Context;
import android.view.View;

import sg.bigo.ads.common.view.RealtimeBlurLinearLayout;
import sg.bigo.ads.style.IconGridRenderStyle;
import sg.bigo.ads.style.RenderStyle;

/**
 * 图标广告的根布局.
 *
 * 四图标网格样式下按三个图标加两个间距测量宽度.
 */
public final class IconAdsLayout extends RealtimeBlurLinearLayout {

    /**
     * Read in onMeasure, so it must be set before measuring for the four-icon width rule to apply.
     */
    public RenderStyle renderStyle;

    public IconAdsLayout(Context context) {
        super(context, null, 0);
    }

    /**
     * 返回渲染样式.
     */
    public RenderStyle getIconAdsRenderStyle() {
        return renderStyle;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 四个图标时，宽度取三个图标加两个间距.
        if (renderStyle instanceof IconGridRenderStyle gridRenderStyle && gridRenderStyle.items.size() == 4) {

            int widthSpec = getDefaultSize(Integer.MIN_VALUE, widthMeasureSpec);
            final int horizontalSpacing = gridRenderStyle.spacing;
            // For a 1000 px width and 20 px spacing, each square is (1000 - 60) / 4 = 235, so the
            // layout becomes 2 * 20 + 3 * 235 = 745 px wide.
            float iconSquareLength = (widthSpec - horizontalSpacing * 3f) / 4f;
            int adIconWidth = (int) (horizontalSpacing * 2 + iconSquareLength * 3);

            int widthMode = MeasureSpec.EXACTLY;
            int widthSize = adIconWidth;
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);

            setMeasuredDimension(adIconWidth, getMeasuredHeight());

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                measureChildWithMargins(child, newWidthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }
}
