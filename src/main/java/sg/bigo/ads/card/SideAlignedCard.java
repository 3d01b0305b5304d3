/*
 * Places an ad card against one horizontal edge of its parent, the right edge for MirroredCard
 * instances and the left for all others. bind aligns the card for whichever parent layout params
 * it has and makes it wrap its content. It then finds the text, star and more views, renders the
 * rating in the theme's star colour and makes the title clickable. hideSide and showSide shift the
 * card past that edge with a negative margin. limitWidth caps the card at 288dp through
 * setCardWidth, which also pins the more button right. bindCard always substitutes a
 * DefaultCardPolicy for the one passed in.
 */
package sg.bigo.ads.card;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import sg.bigo.ads.R;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.ui.CardPolicy;
import sg.bigo.ads.ui.RatingRenderer;
import sg.bigo.ads.ui.StarTheme;
import sg.bigo.ads.ui.Theme;
import sg.bigo.ads.util.BitmapDecoder;
import sg.bigo.ads.util.DpUtil;
import sg.bigo.ads.util.ViewHelper;

public class SideAlignedCard extends AdCard {

    public ImageView starIcon;
    public ImageView moreButton;
    public LinearLayout textLayout;

    public SideAlignedCard(AdContext adContext) {
        super(adContext);
    }

    @Override
    public final void hideSide() {
        // Nothing to move before a card view exists.
        if (cardView == null) {
            return;
        }
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        boolean mirrored = isMirrored();
        // Only margin-based params are shifted; any other params type leaves the card where it is.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // 移出视线之外（正块宽度+margin）
            int blockWidth = cardView.getMeasuredWidth();
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) params;
            // Example: measured width 300 px and margin 16 give -316, pushing the whole card plus
            // its margin past the edge; a card not yet measured (width 0) only gets its margin
            // negated.
            if (mirrored) {
                marginLayoutParams.rightMargin = -(blockWidth + marginLayoutParams.rightMargin);
            } else {
                marginLayoutParams.leftMargin = -(blockWidth + marginLayoutParams.leftMargin);
            }
            // The params were changed in place, not reassigned, so a layout pass must be requested
            // for the new margin to apply.
            cardView.requestLayout();
        }
    }

    @Override
    public final void showSide() {
        if (cardView == null) {
            return;
        }
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        boolean mirrored = isMirrored();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // 最开始在视线之外（正块宽度+margin）
            int blockWidth = cardView.getMeasuredWidth();
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) params;
            // The same negation as hideSide; applied to a margin hideSide produced it restores the
            // original, -(-316 + 300) = 16, provided the measured width has not changed.
            if (mirrored) {
                marginLayoutParams.rightMargin = -(marginLayoutParams.rightMargin + blockWidth);
            } else {
                marginLayoutParams.leftMargin = -(marginLayoutParams.leftMargin + blockWidth);
            }
            cardView.requestLayout();
        }
    }

    /**
     * True for MirroredCard and any of its subclasses; this decides the side used by every
     * placement method.
     */
    public boolean isMirrored() {
        return this instanceof MirroredCard;
    }

    @Override
    public boolean bind(Theme theme) {
        // Everything below runs only when the base bind succeeded and a card view exists;
        // otherwise bind reports false and nothing is looked up.
        if (super.bind(theme) && cardView != null) {
            boolean mirrored = isMirrored();
            ViewGroup.LayoutParams params = cardView == null ? null : cardView.getLayoutParams();
            // For RelativeLayout the chosen side's rule is added and the opposite one cleared with
            // subject 0, so a rule left from an earlier bind cannot pin both edges.
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams =
                        (RelativeLayout.LayoutParams) params;
                if (mirrored) {
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                } else {
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
            } else if (params instanceof FrameLayout.LayoutParams) {
                // Frame and linear parents take the same side through gravity instead of rules.
                int gravity = mirrored ? Gravity.RIGHT : Gravity.LEFT;
                ((FrameLayout.LayoutParams) params).gravity = gravity;
            } else if (params instanceof LinearLayout.LayoutParams) {
                int gravity = mirrored ? Gravity.RIGHT : Gravity.LEFT;
                ((LinearLayout.LayoutParams) params).gravity = gravity;
            }

            // Null params are skipped; the three handled types and any other type get their width
            // set here.
            if (params != null) {
                // The card wraps its content; limitWidth later narrows it only if the measured
                // width exceeds 288dp.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            cardView.requestLayout();

            textLayout = cardView.findViewById(R.id.inter_text_layout);

            starIcon = cardView.findViewById(R.id.inter_star);

            moreButton = cardView.findViewById(R.id.inter_more);

            // Theme ordinal 0 gets black stars and any other ordinal white; the last render flag
            // is true only for white, since the black branch evaluates it to false.
            if (theme.ordinal() != 0) {
                StarTheme starsTheme = StarTheme.WHITE;
                if (cardView != null) {
                    if (starIcon != null) {
                        Bitmap bitmap = RatingRenderer.render(starIcon.getContext(), adInfo,
                                adData, starsTheme, true);
                        if (bitmap != null) {
                            starIcon.setVisibility(View.VISIBLE);
                            starIcon.setImageBitmap(bitmap);
                        }
                    }
                }

                if (cardView != null) {
                    if (moreButton != null && starsTheme != null) {
                        moreButton.setImageResource(starsTheme.colorRes);
                    }
                }
            } else {
                StarTheme starsTheme = StarTheme.BLACK;
                if (cardView != null) {
                    if (starIcon != null) {
                        Bitmap bitmap = RatingRenderer.render(starIcon.getContext(), adInfo,
                                adData, starsTheme, starsTheme == StarTheme.WHITE);
                        if (bitmap != null) {
                            starIcon.setVisibility(View.VISIBLE);
                            starIcon.setImageBitmap(bitmap);
                        }
                    }
                }

                if (cardView != null) {
                    if (moreButton != null && starsTheme != null) {
                        moreButton.setImageResource(starsTheme.colorRes);
                    }
                }
            }

            // The title gets a TextClickListener bound to this card whenever bind succeeds and the
            // title view exists.
            if (title != null) {
                ViewHelper.attach(title, new TextClickListener(this));
            }
            return true;
        }
        return false;
    }

    @Override
    public final void bindButton(Theme theme) {
        // cardView is dereferenced without a check, so this must follow a successful bind; the
        // button gets an 8dp rounded background before the theme is applied.
        ctaButton = cardView.findViewById(R.id.inter_btn_cta);
        if (ctaButton != null) {
            float cornerRadius = DpUtil.dpToPx(ctaButton.getContext(), 8);
            ctaButton.setBackground(BitmapDecoder.roundRect(cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, null, -1));
            theme.apply(ctaButton);
        }
    }

    /**
     * Sets the width on the existing params object and relies on the requestLayout below to apply
     * it.
     */
    public void setCardWidth(int width) {
        cardView.getLayoutParams().width = width;

        if (moreButton != null) {
            // The more button's params must be RelativeLayout params or the cast throws; it is
            // pinned to the parent's right and its RIGHT_OF rule is cleared.
            RelativeLayout.LayoutParams moreLayoutParams =
                    (RelativeLayout.LayoutParams) moreButton
                            .getLayoutParams();
            moreLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            moreLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);

            // Placing the text left of the more button keeps a narrowed card's text from running
            // under that button.
            if (textLayout != null) {
                final RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) textLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.LEFT_OF,
                        moreButton.getId()
                );
            }
        }
        cardView.requestLayout();
    }

    @Override
    public final void alignContent() {
        super.alignContent();
        if (mediaView != null) {
            boolean mirrored = isMirrored();
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            // The media view aligns to the opposite side from the card: non-mirrored cards align
            // its end to the media layout, mirrored ones its start.
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeLayoutParams =
                        (RelativeLayout.LayoutParams) params;
                if (mirrored) {
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_START,
                            R.id.inter_media_layout
                    );
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_END, 0);
                } else {
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_START, 0);
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_END,
                            R.id.inter_media_layout
                    );
                }
            } else if (params instanceof FrameLayout.LayoutParams) {
                // Gravity is likewise inverted, RIGHT for a left-side card and LEFT for a mirrored
                // one.
                int gravity = !mirrored ? Gravity.RIGHT : Gravity.LEFT;
                ((FrameLayout.LayoutParams) params).gravity = gravity;
            } else if (params instanceof LinearLayout.LayoutParams) {
                int gravity = !mirrored ? Gravity.RIGHT : Gravity.LEFT;
                ((LinearLayout.LayoutParams) params).gravity = gravity;
            }
        }
    }

    @Override
    public int getComponentId() {
        return R.id.inter_component_24;
    }

    @Override
    public final void limitWidth() {
        super.limitWidth();
        if (cardView != null) {
            // 卡片宽度最多为288dp
            int maxWidth = DpUtil.dpToPx(cardView.getContext(), 288);
            // Only an oversized card is narrowed: with maxWidth at 864 px, a card measured at 1000
            // px is set to 864, while one at 800 px keeps its width.
            if (cardView.getMeasuredWidth() > maxWidth) {
                setCardWidth(maxWidth);
            }
        }
    }

    public void hideViewAfter(int loop) {
        // The hint is hidden from the second loop on: loop 1 keeps it, loop 2 or more hides it,
        // and nothing here shows it again.
        if (loop > 1) {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void bindCard(ViewGroup root, View view,
                  CardPolicy policy, int index, int offset, int length, View... debugViews) {
        // The policy argument is discarded and a new DefaultCardPolicy is built on every call; all
        // other arguments pass through unchanged.
        super.bindCard(root, view, new DefaultCardPolicy(),
                index, offset, length, debugViews
        );
    }
}
