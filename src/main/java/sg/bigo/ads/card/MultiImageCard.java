/*
 * Binds a card that shows an icon, title, company, description, a download icon list and a CTA.
 * The card takes its left corner radii from its own layout and its right ones from the CTA layout.
 * The download list is filled from adData but hidden. scheduleAnimation pulses the CTA at once
 * when there is no adData; otherwise it posts an IconCardAnimationTask after a whole-second delay.
 * applyStyle tracks the card and then every icon and name view of the download list.
 */
package sg.bigo.ads.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.multi_img.view.IconListView;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ReportHelper;
import sg.bigo.ads.model.IconItem;
import sg.bigo.ads.ui.AdStyle;
import sg.bigo.ads.ui.AnimUtils;
import sg.bigo.ads.util.DpUtil;

public final class MultiImageCard extends CardBase {

    public RoundedFrameLayout cardLayout;
    public LinearLayout containerLayout;
    public LinearLayout topLayout;

    public RoundedFrameLayout iconLayout;
    public ImageView icon;
    public TextView title;
    public TextView company;
    public TextView description;

    public IconListView downloadList;

    public RoundedFrameLayout ctaLayout;
    public Button ctaButton;

    public boolean expanded = false;

    public MultiImageCard(AdContext adContext) {
        super(adContext);
    }

    @Override
    public final void bind(AdStyle style) {
        if (isSideCard()) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // 回收高度
            params.topMargin = 0;
            params.bottomMargin = 0;
            // 改变高度
            params.height = DpUtil.dpToPx(rootView.getContext(), 24);
            // As in InfoCard, a side card collapses to a 24dp strip with no vertical margins and
            // is then hidden while keeping its space.
            cardView.setLayoutParams(params);
            // 隐藏卡片区域
            cardView.setVisibility(View.INVISIBLE);
        }

        cardLayout = rootView.findViewById(R.id.inter_media_ad_card_layout);
        containerLayout = cardLayout.findViewById(R.id.inter_media_ad_card_container);
        topLayout = cardLayout.findViewById(R.id.inter_media_ad_card_top_layout);

        iconLayout = cardLayout.findViewById(R.id.inter_rounded_icon_layout);
        icon = cardLayout.findViewById(R.id.inter_icon);

        title = cardLayout.findViewById(R.id.inter_title);
        company = cardLayout.findViewById(R.id.inter_company);
        description = cardLayout.findViewById(R.id.inter_description);
        // Unlike InfoCard, ctaLayout is searched inside cardLayout here; it must exist, since the
        // corner setup below reads it.
        ctaLayout = cardLayout.findViewById(R.id.inter_btn_cta_layout);
        ctaButton = cardLayout.findViewById(R.id.inter_btn_cta);

        // Mixed sources: top-left and bottom-left come from the card, top-right and bottom-right
        // from the CTA layout, so the right edge follows the CTA's rounding.
        cardLayout.setCornerRadius(cardLayout.getCornerRadiusTopLeft(),
                ctaLayout.getCornerRadiusTopRight(),
                cardLayout.getCornerRadiusBottomLeft(),
                ctaLayout.getCornerRadiusBottomRight()
        );

        downloadList = cardLayout.findViewById(R.id.inter_download_msg);
        // The list receives adData and is then hidden; applyStyle later walks its items through
        // getItems without checking visibility.
        downloadList.setData(adData);
        downloadList.setVisibility(View.GONE);

        // 调整底部边距
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        params.topMargin = DpUtil.dpToPx(bottomView.getContext(), 0);
        bottomView.setLayoutParams(params);

        colorHelper.register(title);
        colorHelper.register(description);
        colorHelper.register(bottomView);
    }

    @Override
    public final void scheduleAnimation(int pulseInterval) {
        final int pulseDuration =  DpUtil.dpToPx(rootView.getContext(), 16);
        // No slide distance is used here; note the task takes pulseDuration, ctaHeight, then
        // pulseWidthDifference, a different order from the dp values above.
        final int pulseWidthDifference = DpUtil.dpToPx(rootView.getContext(), 40);
        final int ctaHeight = DpUtil.dpToPx(rootView.getContext(), 72);
        final boolean[] flags = new boolean[] {false, false};
        final boolean animate = shouldAnimate();
        // Without adData no task is scheduled and pulseInterval is ignored; the CTA pulses
        // immediately, and only if animation is allowed and ctaLayout was bound.
        if (adData == null) {
            if (ctaLayout != null && animate) {
                AnimUtils.pulse(ctaLayout);
            }
        } else {
            // Same clamp as InfoCard: an interval of 0 still waits 1000 ms, 2 waits 2000 ms.
            pulseInterval = Math.max(1, pulseInterval);
            rootView.postDelayed(new IconCardAnimationTask(this,
                            flags, animate, pulseDuration, ctaHeight, pulseWidthDifference),
                    (long) pulseInterval * 1000
            );
        }
    }

    @Override
    public final void applyStyle() {
        super.applyStyle();
        if (AdCard.isCompact) {
            ReportHelper.setViewType(cardLayout, 18);
            ReportHelper.trackView(rootView, cardLayout, 8, adInfo, AdCard.displayMode);
        } else {
            ReportHelper.trackView(rootView, cardLayout, 8, AdStyle.defaultStyle, 0);
        }
        if (downloadList != null) {
            // A null item list skips tracking; otherwise each item's icon and name view are tagged
            // with view type 26 and tracked with the card's ad info and display mode.
            final List<IconItem> icons = downloadList.getItems();
            if ((icons != null)) {
                for (int i = 0; i < icons.size(); i++) {
                    IconItem item = icons.get(i);
                    ReportHelper.setViewType(item.iconView, 26);
                    ReportHelper.trackView(rootView, item.iconView, 8, adInfo, AdCard.displayMode);
                    ReportHelper.setViewType(item.nameView, 26);
                    ReportHelper.trackView(rootView, item.nameView, 8, adInfo, AdCard.displayMode);
                }
            }
        }
    }

    @Override
    public final void attachExtraView(View rootView) {
        // The parameter rootView shadows the field; attaching happens only when commandTask and
        // the extra view both exist.
        if (commandTask != null) {
            View extraView = rootView.findViewById(R.id.inter_media_ad_extra);
            if (extraView != null) {
                commandTask.attach(extraView, 0);
            }
        }
    }

    @Override
    public final void updateCtaColor(double rating) {
        super.updateCtaColor(rating);
        if (!expanded) {
            // While not expanded, ratings up to and including 3.0 use the first background and
            // anything higher the second; super runs first either way.
            if (rating <= 3.0D) {
                if (ctaButton != null) {
                    ctaButton.setBackgroundColor(0x33202124);
                }
            } else {
                if (ctaButton != null) {
                    ctaButton.setBackgroundColor(0x33FFFFFF);
                }
            }
        }
    }
}
