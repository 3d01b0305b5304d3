/*
 * End card that binds an ad card from its layout: icon, title, company, description, CTA and a
 * download list that starts hidden. It tints the CTA by overlay ratio and wires click reporting
 * for the card and the download entries. bindViews must run before the other steps, which use the
 * views it looks up. scheduleReveal either animates the CTA at once when there is no ad, or posts
 * a SecondaryRevealHolder to run one second later.
 */
package sg.bigo.ads.endpage;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.multi_img.view.IconListView;
import sg.bigo.ads.anim.EntranceAnimator;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.config.AdConfig;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ReportHelper;
import sg.bigo.ads.model.IconItem;
import sg.bigo.ads.track.TrackSettings;
import sg.bigo.ads.ui.AnimUtils;
import sg.bigo.ads.ui.PlacementOwner;
import sg.bigo.ads.util.DpUtil;
import sg.bigo.ads.util.NumberUtil;

public class RichVideoEndPage extends BaseEndCard {
    /**
     * When true, setOverlayByRatio leaves the CTA background as it is.
     */
    public boolean skipTint = false;
    public RoundedFrameLayout cardLayout;

    public LinearLayout cardTopLayout;

    public RoundedFrameLayout iconLayout;

    public ImageView icon;

    public TextView title;

    public TextView company;

    public TextView description;

    public RoundedFrameLayout ctaLayout;

    public Button ctaButton;

    public IconListView downloadList;

    public LinearLayout cardContainer;

    public RichVideoEndPage(AdContext adContext, int i, AdConfig adConfig, TrackSettings trackSettings, EntranceAnimator animator) {
        super(adContext, i, adConfig, trackSettings, animator);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_9;
    }

    @Override
    public final void setOverlayByRatio(double d) {
        super.setOverlayByRatio(d);
        if (!skipTint) {
            // Ratios up to and including 3.0 take the first colour and larger ones the second; for
            // example 2.5 takes the first and 3.5 the second. Nothing is tinted while ctaButton is
            // still null, that is before bindViews.
            if (d <= 3.0d) {
                if (this.ctaButton != null) {
                    this.ctaButton.setBackgroundColor(857743652);
                    return;
                }
                return;
            }
            if (this.ctaButton != null) {
                this.ctaButton.setBackgroundColor(872415231);
            }
        }
    }

    @Override
    public final void bindViews(PlacementOwner placementOwner) {
        // The countdown timer loses its vertical margins and gets a fixed 24dp height. INVISIBLE
        // still reserves that space in the layout.
        if (getAnimType()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.skipCountdownTimer.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.height = DpUtil.dpToPx(this.rootView.getContext(), 24);
            this.skipCountdownTimer.setLayoutParams(marginLayoutParams);
            this.skipCountdownTimer.setVisibility(4);
        }
        // Every card view below is looked up inside cardLayout, so the layout must supply it.
        this.cardLayout = (RoundedFrameLayout) this.rootView.findViewById(R.id.inter_media_ad_card_layout);
        this.cardContainer = (LinearLayout) this.cardLayout.findViewById(R.id.inter_media_ad_card_container);
        this.cardTopLayout = (LinearLayout) this.cardLayout.findViewById(R.id.inter_media_ad_card_top_layout);
        this.iconLayout = (RoundedFrameLayout) this.cardLayout.findViewById(R.id.inter_rounded_icon_layout);
        this.icon = (ImageView) this.cardLayout.findViewById(R.id.inter_icon);
        this.title = (TextView) this.cardLayout.findViewById(R.id.inter_title);
        this.company = (TextView) this.cardLayout.findViewById(R.id.inter_company);
        this.description = (TextView) this.cardLayout.findViewById(R.id.inter_description);
        this.ctaLayout = (RoundedFrameLayout) this.cardLayout.findViewById(R.id.inter_btn_cta_layout);
        this.ctaButton = (Button) this.cardLayout.findViewById(R.id.inter_btn_cta);
        // The card takes its right-hand corners from the CTA layout
        this.cardLayout.setCornerRadius(this.cardLayout.getCornerRadiusTopLeft(), this.ctaLayout.getCornerRadiusTopRight(), this.cardLayout.getCornerRadiusBottomLeft(), this.ctaLayout.getCornerRadiusBottomRight());
        this.downloadList = (IconListView) this.cardLayout.findViewById(R.id.inter_download_msg);
        // The list is bound to the ad now but stays GONE here, so its entries exist for
        // refreshCards even while hidden.
        this.downloadList.bindAd(this.ad);
        this.downloadList.setVisibility(8);
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
        marginLayoutParams2.topMargin = DpUtil.dpToPx(this.contentView.getContext(), 0);
        this.contentView.setLayoutParams(marginLayoutParams2);
        // Title, description and content view are registered as targets of the entrance animator.
        this.animator.addTarget(this.title);
        this.animator.addTarget(this.description);
        this.animator.addTarget(this.contentView);
    }

    @Override
    public final void bindExtraViews(View view) {
        // Both views are registered with the hider only when the extra view exists; the options
        // lookup itself is not checked for null.
        if (view != null && this.hider != null) {
            View findViewById = view.findViewById(R.id.inter_media_ad_extra);
            if (findViewById != null) {
                this.hider.register(findViewById, 0);
                this.hider.register(view.findViewById(R.id.inter_options), 0);
            }
        }
    }

    @Override
    public final void refreshCards(int i, boolean z, boolean z2) {
        super.refreshCards(i, z, z2);
        // Without ad config the card stays clickable
        boolean clickable = true;
        if (this.adInfo != null) {
            Integer a = NumberUtil.toInteger(this.adInfo.getValue("endpage.ad_component_clickable_switch"));
            if ((a != null ? a.intValue() : 0) != 1) {
                clickable = false;
            }
        }
        if (clickable) {
            // A clickable card is tagged 18 and reports against adContext with index i. Otherwise
            // it registers with PlacementOwner.NONE and index 0.
            ReportHelper.setReportTag(this.cardLayout, Integer.valueOf(18));
            ReportHelper.registerClick(this.container, this.cardLayout, 8, this.adContext, i);
        } else {
            ReportHelper.registerClick(this.container, this.cardLayout, 8, PlacementOwner.NONE, 0);
        }
        // Icon and label of each download entry are tagged 26 and report against adContext
        // whatever the clickable switch says.
        if (this.downloadList != null) {
            List<IconItem> items = this.downloadList.getItems();
            for (int i2 = 0; items != null && i2 < items.size(); i2++) {
                IconItem iconItem = items.get(i2);
                ReportHelper.setReportTag(iconItem.iconView, Integer.valueOf(26));
                ReportHelper.registerClick(this.container, iconItem.iconView, 8, this.adContext, i);
                ReportHelper.setReportTag(iconItem.labelView, Integer.valueOf(26));
                ReportHelper.registerClick(this.container, iconItem.labelView, 8, this.adContext, i);
            }
        }
    }

    @Override
    public final void scheduleReveal(PlacementOwner placementOwner) {
        // The 16, 72 and 40 dp sizes are passed to SecondaryRevealHolder in that order.
        int dp16 = DpUtil.dpToPx(this.rootView.getContext(), 16);
        int dp40 = DpUtil.dpToPx(this.container.getContext(), 40);
        int dp72 = DpUtil.dpToPx(this.rootView.getContext(), 72);
        Pair revealState = getCtaState(placementOwner);
        // With no ad, no reveal is scheduled: the CTA layout animates at once, and only when the
        // second value of revealState is true.
        if (this.ad == null) {
            if (this.ctaLayout != null && (Boolean) revealState.second) {
                AnimUtils.animate((View) this.ctaLayout);
            }
            return;
        }
        // Both arguments are 1, so the delay is one second, posted as 1000 ms.
        int delaySeconds = Math.max(1, 1);
        this.rootView.postDelayed(new SecondaryRevealHolder(this, new boolean[]{false, false}, revealState, dp16, dp72, dp40), delaySeconds * 1000L);
    }
}
