/*
 * Lays out and reports a multi-image interstitial card whose icon strip sits between the text
 * block and the action button. The static applyLayout reads views created by the parent class and
 * the iconList found in bind, then restyles them inside a 300 ms delayed transition while text
 * colors fade over the same span. setCardWidth places the action button to the right of the text,
 * and applyLayout later clears that rule and moves the button below. Impression reporting runs the
 * parent's reports first, then fires both tracker lists of every icon item.
 */
package sg.bigo.ads.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.multi_img.view.IconListView;
import sg.bigo.ads.common.view.RoundedImageView;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ReportHelper;
import sg.bigo.ads.anim.ColorTransition;
import sg.bigo.ads.util.CollectionUtil;
import sg.bigo.ads.util.DpUtil;
import sg.bigo.ads.outline.RoundOutline;
import sg.bigo.ads.ui.AnimUtils;
import sg.bigo.ads.ui.Theme;
import sg.bigo.ads.model.IconItem;

public class MultiImgInterstitialView extends SideAlignedCard {
    /**
     * Stays null until bind succeeds, and every method here checks for null before using it.
     */
    public IconListView iconList;

    public MultiImgInterstitialView(AdContext ctx) {
        super(ctx);
    }

    public static void applyLayout(MultiImgInterstitialView v) {
        // Returns before any transition starts, so a missing or dismissed card is left untouched.
        if (v.cardView == null || v.dismissed) {
            return;
        }
        boolean i = v.isExpanded();
        boolean[] x = new boolean[]{false, false};
        Context c = v.cardView.getContext();
        int p = DpUtil.dpToPx(c, 12);
        int p2 = DpUtil.dpToPx(c, 8);
        int iSize = DpUtil.dpToPx(c, 48);
        MultiImgState state = v.getState();
        TransitionSet set = new TransitionSet();
        set.addTransition(new TransitionSetListener(v));
        set.addListener(new TransitionEndListener(v, x, i, state));
        set.setDuration(300L);
        // Changes made to layout params after this call, in the same frame, are animated by the
        // transition set over 300 ms.
        TransitionManager.beginDelayedTransition(v.sceneRoot, set);
        // Fade the title and description text colors alongside the layout transition
        if (v.titleView != null) {
            int currentTextColor = v.titleView.getCurrentTextColor();
            Theme theme = Theme.WHITE;
            long duration = set.getDuration();
            TextView[] views = new TextView[]{v.titleView};
            if (!CollectionUtil.isEmptyArray(views)) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // The animators reuse the set's duration, so the color fade ends together with the
                // layout move.
                if (duration >= 0L) {
                    animator.setDuration(duration);
                }
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ColorTransition(currentTextColor, -14671580, views));
                animator.start();
            }
        }
        if (v.descView != null) {
            int currentTextColor = v.descView.getCurrentTextColor();
            Theme theme = Theme.WHITE;
            long duration = set.getDuration();
            TextView[] views = new TextView[]{v.descView};
            if (!CollectionUtil.isEmptyArray(views)) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                if (duration >= 0L) {
                    animator.setDuration(duration);
                }
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ColorTransition(currentTextColor, -10525849, views));
                animator.start();
            }
        }
        v.cardView.setOutlineProvider(new RoundOutline(DpUtil.dpToPx(c, 12)));
        v.cardView.setPadding(p, p, p, p);
        // Fixes the card at 288 dp wide, with 12 dp rounded corners and 12 dp padding on every
        // side.
        v.cardView.getLayoutParams().width = DpUtil.dpToPx(v.cardView.getContext(), 288);
        if (v.textLayout != null) {
            v.textLayout.setMinimumHeight(iSize);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.textLayout.getLayoutParams();
            // Rule 0 is RelativeLayout.LEFT_OF; setting it to 0 removes the anchor that
            // setCardWidth added, so the text can span the full card width.
            lp.addRule(0, 0);
        }
        if (v.iconView != null) {
            ViewGroup.LayoutParams lp2 = v.iconView.getLayoutParams();
            lp2.width = iSize;
            lp2.height = iSize;
        }
        if (v.titleView != null) {
            v.titleView.setMaxLines(2);
        }
        // Names the view the action button is placed below; it switches to the icon list only when
        // that list has items.
        int textLayoutId = R.id.inter_text_layout;
        if (v.iconList != null) {
            RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) v.iconList.getLayoutParams();
            if (!CollectionUtil.isEmpty(v.iconList.getItems())) {
                // MATCH_PARENT width and WRAP_CONTENT height let the icon strip fill the row under
                // the text, 8 dp below it.
                lp3.width = -1;
                lp3.height = -2;
                lp3.topMargin = p2;
                textLayoutId = v.iconList.getId();
                v.iconList.setVisibility(0);
                AnimUtils.animateInt(10, 100, 300L, new ShowDelayTask(v), new EmptyCallback());
            } else {
                v.iconList.setVisibility(8);
                // With no icons shown, the button's top gap grows from 8 dp to the 12 dp padding;
                // at density 2 that is 24 px instead of 16 px.
                p2 = p;
            }
        } else {
            p2 = p;
        }
        if (v.actionView != null) {
            RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) v.actionView.getLayoutParams();
            lp4.width = -1;
            // Rule 3 is BELOW; the button drops under the chosen view at full width, and its
            // RIGHT_OF rule and side margins are cleared.
            lp4.addRule(3, textLayoutId);
            lp4.addRule(1, 0);
            lp4.leftMargin = 0;
            lp4.rightMargin = 0;
            lp4.topMargin = p2;
        }
        // Theme colors and backgrounds are applied after the animators have started, and the fades
        // begin from the colors read before this step.
        Theme theme = Theme.WHITE;
        theme.applyTextColors(v.titleView, v.descView);
        theme.applyBackground(v.cardView);
        theme.applyBackground(v.actionView);
        RoundedImageView roundedImageView = v.iconView;
        if (roundedImageView != null) {
            roundedImageView.setCornerRadius(DpUtil.dpToPx(roundedImageView.getContext(), 8));
        }
        // A single layout pass applies all the param edits above.
        v.cardView.requestLayout();
    }

    @Override
    public final void setCardWidth(int cardWidth) {
        if (this.actionView != null) {
            RelativeLayout.LayoutParams actionLp = (RelativeLayout.LayoutParams) this.actionView.getLayoutParams();
            // Aligns the button to the parent's right edge and places the text to its left before
            // the parent sizes the card; applyLayout clears the text rule again.
            actionLp.addRule(11);
            actionLp.addRule(1);
            if (this.textLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.textLayout.getLayoutParams();
                layoutParams.addRule(0, this.actionView.getId());
            }
        }
        super.setCardWidth(cardWidth);
    }

    @Override
    public final int getMinOffset() {
        // Caps the parent's offset at zero, so this value is never positive.
        return Math.min(0, super.getMinOffset());
    }

    @Override
    public final int getComponentId() {
        return R.id.inter_component_26;
    }

    @Override
    public final void hideViewAfter(int delay) {
    }

    @Override
    public final void reportImpressions() {
        // Every icon item is tagged with component id 26, which matches the id getComponentId
        // returns.
        Integer componentId = 26;
        List<IconItem> s;
        super.reportImpressions();
        if (this.iconList != null && (s = this.iconList.getItems()) != null) {
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= s.size()) {
                    break;
                }
                IconItem item = s.get(i2);
                ReportHelper.setComponentId(item.primaryTrackers, componentId);
                // Event code 8 is sent once for the primary trackers and once for the secondary
                // trackers, so each item fires two reports; a null or empty list sends none.
                ReportHelper.report(this.adData, item.primaryTrackers, 8, this.source, this.adInfo.slotId);
                ReportHelper.setComponentId(item.secondaryTrackers, componentId);
                ReportHelper.report(this.adData, item.secondaryTrackers, 8, this.source, this.adInfo.slotId);
                i = i2 + 1;
            }
        }
    }

    @Override
    public final void loadItems() {
        if (this.cardView == null) {
            return;
        }
        // Uses the parent's offset raised to at least 1, so a zero or negative offset never
        // reaches the scheduler.
        scheduleItemLoad(Math.max(1, super.getMinOffset()), new ItemLoadCallback(this, new LoadCallback(this)));
    }

    @Override
    public final boolean bind(Theme theme) {
        if (super.bind(theme) && this.cardView != null) {
            // Looked up only after the parent bind succeeds, so the card's views already exist
            // when the callback is attached.
            this.iconList = (IconListView) this.cardView.findViewById(R.id.inter_download_msg);
            this.iconList.setCallback(this.callback);
            return true;
        }
        return false;
    }
}
