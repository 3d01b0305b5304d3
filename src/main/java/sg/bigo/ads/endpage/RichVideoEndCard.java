/*
 * Builds a rich-video end card. It supplies the layout, finds and styles the card's views,
 * schedules a delayed reveal, tints the CTA by media aspect ratio, and registers the card as a
 * click area. initViews fills the view fields that scheduleReveal's runnable, updateAspectRatio
 * and setupInteraction later read. scheduleReveal posts an EndCardRevealRunnable one second later,
 * carrying collapsed and expanded icon and CTA sizes, a two-flag array and the resolved CTA style
 * pair.
 */
package sg.bigo.ads.endpage;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import sg.bigo.ads.R;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.ui.AdHelper;
import sg.bigo.ads.ui.AdTheme;
import sg.bigo.ads.ui.ColorMode;

public class RichVideoEndCard extends BaseEndCard {

    // Views
    public RoundedFrameLayout cardLayout;
    public RoundedFrameLayout iconLayout;
    public ImageView iconView;
    public Button ctaButton;
    public RoundedFrameLayout ctaLayout;
    public TextView titleView;
    public TextView descriptionView;
    public LinearLayout infoContainer;
    public ImageView starView;
    /**
     * When true, updateAspectRatio skips the CTA tint entirely.
     */
    public boolean overlayDisabled = false;

    public RichVideoEndCard(sg.bigo.ads.core.AdContext context, int playableLayout, sg.bigo.ads.config.AdConfig ad, sg.bigo.ads.component.AdInteractionListener listener, sg.bigo.ads.options.AdOptions options) {
        super(context, playableLayout, ad, listener, options);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_rich_video_end_8;
    }

    @Override
    public final void initViews(AdTheme view) {
        // A hidden header keeps an invisible 24dp slot with zero margins, so it still takes up
        // layout space rather than vanishing.
        if (shouldHideHeader()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = 0;
            params.height = sg.bigo.ads.util.DpUtil.dp2px(rootView.getContext(), 24);
            headerView.setLayoutParams(params);
            headerView.setVisibility(View.INVISIBLE);
        }

        cardLayout = rootView.findViewById(R.id.inter_media_ad_card_layout);
        infoContainer = cardLayout.findViewById(R.id.inter_media_ad_card_info_container);
        iconLayout = cardLayout.findViewById(R.id.inter_rounded_icon_layout);
        iconView = cardLayout.findViewById(R.id.inter_icon);
        titleView = cardLayout.findViewById(R.id.inter_title);
        descriptionView = cardLayout.findViewById(R.id.inter_description);
        // Unlike its neighbours, the CTA layout is searched from rootView, not from inside
        // cardLayout.
        ctaLayout = rootView.findViewById(R.id.inter_btn_cta_layout);
        ctaButton = cardLayout.findViewById(R.id.inter_btn_cta);
        starView = cardLayout.findViewById(R.id.inter_star);

        // The card keeps its own top radii but takes its bottom radii from the CTA layout, so both
        // shapes agree at the bottom.
        cardLayout.setCornerRadii(
                cardLayout.getCornerRadiusTopLeft(),
                cardLayout.getCornerRadiusTopRight(),
                ctaLayout.getCornerRadiusBottomLeft(),
                ctaLayout.getCornerRadiusBottomRight()
        );

        if (starView != null) {
            // If bitmap creation returns null, the star view keeps whatever image the layout gave
            // it.
            final Bitmap star = AdHelper.createBitmap(starView.getContext(), theme, starSize, ColorMode.BLACK, false);
            if (star != null) {
                starView.setImageBitmap(star);
            }
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) labelView.getLayoutParams();
        // A margin of 0dp removes any top margin from the label.
        params.topMargin = sg.bigo.ads.util.DpUtil.dp2px(labelView.getContext(), 0);
        labelView.setLayoutParams(params);

        textStyler.apply(titleView);
        textStyler.apply(descriptionView);
        textStyler.apply(labelView);
    }

    @Override
    public final void scheduleReveal(AdTheme view) {
        // Icon sizes move from 12dp to 16dp and CTA height from 20dp to 72dp. All are converted to
        // pixels with the root view's context.
        final int iconSizeCollapsed = sg.bigo.ads.util.DpUtil.dp2px(rootView.getContext(), 12);
        final int iconSizeExpanded = sg.bigo.ads.util.DpUtil.dp2px(rootView.getContext(), 16);
        final int ctaHeightCollapsed = sg.bigo.ads.util.DpUtil.dp2px(rootView.getContext(), 20);
        final int ctaHeightExpanded = sg.bigo.ads.util.DpUtil.dp2px(rootView.getContext(), 72);
        final long delayMillis = TimeUnit.SECONDS.toMillis(1);

        // Both flags start false. Index 0 is set by the transition listener when the transition
        // ends, and index 1 is read by finishReveal.
        final boolean[] booleans = new boolean[] {
                false,
                false,
        };
        final Pair<Integer, Boolean> pair = resolveCtaStyle(view);

        // TimeUnit gives 1000 ms, so the reveal runnable fires one second after scheduling.
        rootView.postDelayed(
                new EndCardRevealRunnable(
                        this,
                        booleans,
                        pair,
                        iconSizeCollapsed,
                        iconSizeExpanded,
                        ctaHeightCollapsed,
                        ctaHeightExpanded
                ),
                delayMillis
        );
    }

    @Override
    public final void updateAspectRatio(double aspectRatio) {
        super.updateAspectRatio(aspectRatio);
        if (!overlayDisabled) {
            // Ratios up to 3 get a translucent dark tint (alpha 0x33) and larger ones a
            // translucent white tint. For example, 16/9 ≈ 1.78 is dark and 4.0 is white.
            if (aspectRatio <= 3) {
                if (ctaButton != null) {
                    ctaButton.setBackgroundColor(0x33202124);
                }
            } else if (ctaButton != null) {
                ctaButton.setBackgroundColor(0x33FFFFFF);
            }
        }
    }

    @Override
    public final void attachMediaExtra(View extView) {
        // Binding happens only when the view, the binder and the extra child all exist.
        if (extView != null && mediaViewBinder != null) {
            View interMediaAdExtra = extView.findViewById(R.id.inter_media_ad_extra);
            if (interMediaAdExtra != null) {
                mediaViewBinder.bind(interMediaAdExtra, 0);
            }
        }
    }

    @Override
    public final void setupInteraction(int visibility, boolean updateVolumeWidget, boolean shouldCheckComponentClickability) {
        super.setupInteraction(visibility, updateVolumeWidget, shouldCheckComponentClickability);
        // flags starts at 1, so with no config the full click area is used. With a config, it
        // stays 1 only if the switch parses to exactly 1. A missing or unparsable value leaves the
        // switch at 0, which clears flags.
        int flags = 1, componentClickableSwitch = 0;
        if (config != null) {
            final Integer value = sg.bigo.ads.util.ValueParser.toInteger(config.get("endpage.ad_component_clickable_switch"));
            if (value != null) {
                componentClickableSwitch = value;
            }
            if (componentClickableSwitch != 1) {
                flags = 0;
            }
        }

        // The card is marked with area 18 whichever branch follows.
        sg.bigo.ads.core.ReportHelper.markClickArea(cardLayout, 18);
        if (flags != 0) {
            sg.bigo.ads.core.ReportHelper.registerClickArea(
                    container,
                    cardLayout,
                    8,
                    theme,
                    visibility
            );
        } else {
            // The fallback registers with AdTheme.DEFAULT and visibility 0 instead of the card's
            // theme and the caller's visibility.
            sg.bigo.ads.core.ReportHelper.registerClickArea(
                    container,
                    cardLayout,
                    8,
                    AdTheme.DEFAULT, 0
            );
        }
    }
}
