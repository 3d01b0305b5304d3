/*
 * End page that shows two ads from a multi-ad source. Ad 0 fills the primary container. Ad 1 fills
 * an end container inflated from one of three stubs, chosen by a config layout value.
 * inflateEndStub must run first, because the CTA, component-binding and window-show steps read
 * endPageContainer. Click registration for the tagged view and for the whole end container happens
 * at most once each, guarded by tagApplied and shownOnce.
 */
package sg.bigo.ads.endpage;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import sg.bigo.ads.R;
import sg.bigo.ads.anim.EntranceAnimator;
import sg.bigo.ads.config.AdConfig;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ReportHelper;
import sg.bigo.ads.multi.MultiAdContext;
import sg.bigo.ads.ui.PlacementOwner;
import sg.bigo.ads.ui.TextPairFilter;
import sg.bigo.ads.util.DpUtil;
import sg.bigo.ads.util.NumberUtil;

public final class MultiMixEndPage extends BaseInterstitial {
    public final MultiAdContext multiAdSource;
    public ViewGroup endPageContainer;
    public boolean tagApplied;
    public boolean shownOnce;

    public MultiMixEndPage(AdContext adContext, AdConfig adConfig, EntranceAnimator animator) {
        super(adContext, adConfig, animator);
        this.multiAdSource = (MultiAdContext) adContext;
        // When the config yields no Integer, stubType falls back to 0, which later selects the
        // half-width stub without the extra top margin.
        Integer a = NumberUtil.toInteger(adConfig.getValue("multi_ads_endpage.ad_component_layout"));
        this.stubType = a != null ? a.intValue() : 0;
    }

    @Override
    public final ViewGroup getEndPageContainer() {
        return this.endPageContainer;
    }

    @Override
    public final void inflateEndStub(PlacementOwner placementOwner) {
        super.inflateEndStub(placementOwner);
        // Layouts 2 and 4 share the full wrap, and 3 and 5 the image wrap. Every other value, 0
        // and 1 included, gets the half wrap. For example, stubType 3 inflates the image wrap and
        // binds ad 1 into it at once.
        switch (this.stubType) {
            case 2:
            case 4:
                this.endPageContainer = (ViewGroup) ((ViewStub) this.rootView.findViewById(R.id.bigo_ad_end_stub_2_all_wrap)).inflate();
                break;
            case 3:
            case 5:
                this.endPageContainer = (ViewGroup) ((ViewStub) this.rootView.findViewById(R.id.bigo_ad_end_stub_2_img_wrap)).inflate();
                bindImageWrap(placementOwner, this.endPageContainer, this.multiAdSource.getAd(1));
                break;
            default:
                this.endPageContainer = (ViewGroup) ((ViewStub) this.rootView.findViewById(R.id.bigo_ad_end_stub_2_half_wrap)).inflate();
                break;
        }
        // Layout 1 uses the half-width stub shifted down
        if (1 == this.stubType && this.endPageContainer != null) {
            ((ViewGroup.MarginLayoutParams) this.endPageContainer.getLayoutParams()).topMargin = DpUtil.dpToPx(this.rootView.getContext(), 58);
        }
        // The end-page layout is looked up inside the inflated container, so each of the three
        // stubs must contain that id.
        BaseInterstitial.prepareEndPage((ViewGroup) this.endPageContainer.findViewById(R.id.bigo_ad_inter_layout_end_page));
    }

    @Override
    public final AdContext getPrimaryAd() {
        // Ad 0 is treated as the primary ad; without a multi-ad source the result is null.
        return this.multiAdSource != null ? this.multiAdSource.getAd(0) : null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_multi_mix_end;
    }

    @Override
    public final int getAnimType() {
        return 13;
    }

    @Override
    public final void showTagged() {
        super.showTagged();
        // The flag is set only once a view tagged 9 is found. Calls made before that view exists
        // keep retrying, and calls after it never register a second time.
        if (!this.tagApplied) {
            View findViewWithTag = this.endPageContainer != null ? this.endPageContainer.findViewWithTag(Integer.valueOf(9)) : null;
            // In multi mode the tagged view reports against ad 1 with the page's report index;
            // otherwise it registers with PlacementOwner.NONE.
            if (this.isMulti && findViewWithTag != null) {
                this.tagApplied = true;
                ReportHelper.registerClick(this.container, findViewWithTag, 13, this.multiAdSource.getAd(1), this.reportIndex);
            } else if (findViewWithTag != null) {
                this.tagApplied = true;
                ReportHelper.registerClick(this.container, findViewWithTag, 13, PlacementOwner.NONE, this.reportIndex);
            }
        }
    }

    @Override
    public final void bindCta(PlacementOwner placementOwner) {
        super.bindCta(placementOwner);
        // The CTA button is looked up in endPageContainer, so inflateEndStub must have run.
        bindCtaButton((Button) this.endPageContainer.findViewById(R.id.inter_btn_cta), placementOwner);
    }

    @Override
    public final boolean bindComponents(PlacementOwner placementOwner, ViewGroup viewGroup, ViewGroup viewGroup2, TextPairFilter filter, int i, int i2, int i3, View... viewArr) {
        // Each slot gets its ad's components or, if that ad is absent, is set to GONE. For
        // example, a source holding only ad 0 fills the primary container and hides the end
        // container. The result is true in every case.
        AdContext c = this.multiAdSource.getAd(0);
        View primary = this.primaryContainer;
        if (c != null) {
            bindAdComponents(c, placementOwner, viewGroup, primary, i, 13, i3, viewArr);
        } else {
            primary.setVisibility(8);
        }
        c = this.multiAdSource.getAd(1);
        View secondary = this.endPageContainer;
        if (c != null) {
            bindAdComponents(c, placementOwner, viewGroup, secondary, i, 13, i3, viewArr);
        } else {
            secondary.setVisibility(8);
        }
        return true;
    }

    @Override
    public final void onWindowShow(boolean z) {
        super.onWindowShow(z);
        // Only the first window show registers the end container. With z true it reports against
        // ad 1 and the report index; otherwise it uses PlacementOwner.NONE with index 0.
        if (!this.shownOnce) {
            this.shownOnce = true;
            if (z) {
                ReportHelper.registerClick(this.container, this.endPageContainer, 13, this.multiAdSource.getAd(1), this.reportIndex);
            } else {
                ReportHelper.registerClick(this.container, this.endPageContainer, 13, PlacementOwner.NONE, 0);
            }
        }
    }
}
