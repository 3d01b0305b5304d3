/*
 * Binds an info-style ad card to its layout. bind looks up the card, icon, text, star and CTA
 * views, rounds the card and renders a black star rating. It also registers the text and bottom
 * views with the colour helper. applyStyle reads cardLayout, which only bind assigns, so bind has
 * to run first. scheduleAnimation posts a CardAnimationTask after a delay in whole seconds. While
 * the card is not expanded, updateCtaColor picks a CTA background from the rating.
 */
package sg.bigo.ads.card;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sg.bigo.ads.R;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ReportHelper;
import sg.bigo.ads.ui.AdStyle;
import sg.bigo.ads.ui.RatingRenderer;
import sg.bigo.ads.ui.StarTheme;
import sg.bigo.ads.util.DpUtil;

public final class InfoCard extends CardBase {

    public RoundedFrameLayout cardLayout;
    public LinearLayout infoContainer;
    public RoundedFrameLayout iconLayout;
    public ImageView icon;
    public TextView title;
    public TextView description;
    public ImageView star;
    public RoundedFrameLayout ctaLayout;
    public Button ctaButton;
    public boolean expanded = false;

    public InfoCard(AdContext adContext) {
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
            // Reassigning the params applies the zeroed margins and 24dp height; INVISIBLE then
            // keeps that strip in the layout instead of removing it as GONE would.
            cardView.setLayoutParams(params);
            // 隐藏卡片区域
            cardView.setVisibility(View.INVISIBLE);
        }

        cardLayout = rootView.findViewById(R.id.inter_media_ad_card_layout);
        infoContainer = cardLayout.findViewById(R.id.inter_media_ad_card_info_container);

        iconLayout = cardLayout.findViewById(R.id.inter_rounded_icon_layout);
        icon = cardLayout.findViewById(R.id.inter_icon);

        title = cardLayout.findViewById(R.id.inter_title);
        description = cardLayout.findViewById(R.id.inter_description);

        // ctaLayout is searched from rootView while its button is searched inside cardLayout, so
        // the layout may sit outside the card layout.
        ctaLayout = rootView.findViewById(R.id.inter_btn_cta_layout);
        ctaButton = cardLayout.findViewById(R.id.inter_btn_cta);

        star = cardLayout.findViewById(R.id.inter_star);

        // Top corners keep the card's own radii and bottom corners copy the CTA layout's;
        // ctaLayout must be found by now or this dereference fails.
        cardLayout.setCornerRadius(cardLayout.getCornerRadiusTopLeft(),
                cardLayout.getCornerRadiusTopRight(),
                ctaLayout.getCornerRadiusBottomLeft(),
                ctaLayout.getCornerRadiusBottomRight()
        );

        //设置评分
        if (star != null) {
            // Black stars with the flag false; a null bitmap leaves the star view's current image
            // in place.
            Bitmap bitmap = RatingRenderer.render(star.getContext(),adInfo,adData, StarTheme.BLACK,false);
            if (bitmap != null) {
                star.setImageBitmap(bitmap);
            }
        }

        // 调整底部边距
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        params.topMargin = DpUtil.dpToPx(bottomView.getContext(), 0);
        bottomView.setLayoutParams(params);

        // Only title, description and bottomView are registered; the CTA button is not.
        colorHelper.register(title);
        colorHelper.register(description);
        colorHelper.register(bottomView);
    }

    @Override
    public final void scheduleAnimation(int pulseInterval) {
        final int slideInterval = DpUtil.dpToPx(rootView.getContext(), 12);
        final int pulseDuration =  DpUtil.dpToPx(rootView.getContext(), 16);
        final int pulseHeightDifference = DpUtil.dpToPx(rootView.getContext(), 20);
        final int ctaHeight = DpUtil.dpToPx(rootView.getContext(), 72);
        // A fresh {false, false} array per schedule, shared by the task and the transition
        // listener it drives.
        final boolean[] flags = new boolean[] {false, false};
        // Clamped to at least 1, so the delay is never below 1000 ms: 0 or -3 becomes 1000 ms, 5
        // becomes 5000 ms. The long cast keeps the product from overflowing int.
        pulseInterval = Math.max(1, pulseInterval);
        rootView.postDelayed(new CardAnimationTask(this, flags, shouldAnimate(),
                        slideInterval, pulseDuration, pulseHeightDifference, ctaHeight),
                (long) pulseInterval * 1000
        );
    }

    @Override
    public final void applyStyle() {
        super.applyStyle();
        // AdCard.isCompact is static, so every card reads the same setting; the compact branch
        // also tags the card layout with view type 18 before tracking.
        if (AdCard.isCompact) {
            ReportHelper.setViewType(cardLayout, 18);
            ReportHelper.trackView(rootView, cardLayout, 8, adInfo, AdCard.displayMode);
        } else {
            ReportHelper.trackView(rootView, cardLayout, 8, AdStyle.defaultStyle, 0);
        }
    }

    @Override
    public final void attachExtraView(View rootView) {
        // Uses the rootView parameter, which shadows the field; nothing is attached unless both
        // commandTask and the extra view exist.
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
        // The rating override applies only while not expanded; a rating of exactly 3.0 takes the
        // first colour, 3.1 the second.
        if (!expanded) {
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
