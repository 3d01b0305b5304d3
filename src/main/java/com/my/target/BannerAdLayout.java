/*
 * Measures and positions the children of a banner ad, using a tall arrangement when the view is
 * narrower than it is high and a wide one otherwise. setBanner records the media width and height
 * that onMeasure uses to fit the media box, and it binds the click handlers. onMeasure sizes the
 * shared controls and then runs measureNarrow or measureWide, which also switch views on and off.
 * onLayout then calls layoutPortrait or layoutWide and centers the loading indicator and play
 * controls over the media box. Both layout paths report through onOverlayChanged whether the info
 * overlay covers the media.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.my.target.common.models.ImageData;

import unnamed.ClickDispatcher;

@SuppressLint({"ViewConstructor"})
public class BannerAdLayout extends BaseAdLayout {
    // Adds the sound button, play button, play label, loading indicator and the given
    // adChoicesView as children; the other views measured here are inherited fields of
    // BaseAdLayout.
    public BannerAdLayout(@NonNull View mediaView, View adChoicesView, @NonNull PromoLayout.AdCallback2 adCallback2, @NonNull View promo, @NonNull AdStyle style, @NonNull Context context) {
        super(mediaView, adChoicesView, adCallback2, promo, style, context);
        this.addView(this.soundButton);
        this.addView(this.playButton);
        this.addView(this.playLabel);
        this.addView(this.loadingProgress);
        this.addView(adChoicesView);
    }

    // Handles a view at least as wide as it is tall. When canShowSideBySide accepts the width, the
    // media goes at the left with the info beside it; otherwise the media fills the view and the
    // info lies over its bottom.
    private void layoutWide(int l, int t, int r, int b) {
        // 0 is View.VISIBLE. The close button is measured buttonPadding larger on each side than
        // the timer, so it is inset by edgePadding minus buttonPadding. With edgePadding 16 and
        // buttonPadding 4, its top-right corner sits 12 px in from the top and right.
        if (this.closeButton.getVisibility() == 0) {
            LayoutUtils.layoutTopRight(this.closeButton, t + (this.edgePadding - this.buttonPadding), r - l - (this.edgePadding - this.buttonPadding));
        } else {
            LayoutUtils.layoutTopRight(this.timerView, t + this.edgePadding, r - l - this.edgePadding);
        }

        if (this.canShowSideBySide(r - l)) {
            LayoutUtils.layout(this.imageView, l, t, this.imageView.getMeasuredWidth() + l, b);
            LayoutUtils.layout(this.mediaView, l, t, l + (this.mediaView != null ? this.mediaView.getMeasuredWidth() : 0), b);
            // The media box is mediaView's bounds, or imageView's bounds when there is no
            // mediaView.
            int mcl = (this.mediaView == null ? this.imageView : this.mediaView).getLeft();
            int mct = (this.mediaView == null ? this.imageView : this.mediaView).getTop();
            int mcr = (this.mediaView == null ? this.imageView : this.mediaView).getRight();
            int mcb = (this.mediaView == null ? this.imageView : this.mediaView).getBottom();
            // layoutRow places the badge and the side CTA together, using an offset of edgePadding
            // past whichever of media and image reaches further right. The row height is the
            // taller of the two views plus buttonPadding.
            LayoutUtils.layoutRow(this.edgePadding, this.edgePadding + LayoutUtils.max(new int[]{mcr, this.imageView.getRight()}), LayoutUtils.max(new int[]{this.badgeView.getMeasuredHeight(), this.sideCtaView.getMeasuredHeight()}) + this.buttonPadding, this.buttonPadding, new View[]{this.badgeView, this.sideCtaView});
            this.clickArea.layout(mcl, mct, mcr, mcb);
            this.infoContainer.layout(LayoutUtils.max(new int[]{mcr, this.imageView.getRight()}), t, r, b);
            // Both wide arrangements collapse infoBackground to an empty rect, matching
            // measureWide, which hides it.
            this.infoBackground.layout(0, 0, 0, 0);
            int right = Math.max(this.imageView.getRight(), mcr);
            LayoutUtils.layoutBottomRight(this.soundButton, b - (this.edgePadding - this.buttonPadding), right - (this.edgePadding - this.buttonPadding));
            // Here the info sits beside the media, so nothing covers it.
            this.adCallback.onOverlayChanged(false);
            LayoutUtils.layoutTopLeft(this.overlay, b, this.infoContainer.getLeft());
            int effectiveRight;
            // The options button is right-aligned just left of the close button or the timer when
            // one is visible; otherwise it sits edgePadding in from the right edge.
            if (this.closeButton.getVisibility() == 0) {
                effectiveRight = this.closeButton.getLeft() - this.padding + this.buttonPadding;
            } else if (this.timerView.getVisibility() == 0) {
                effectiveRight = this.timerView.getLeft() - this.padding;
            } else {
                effectiveRight = r - this.edgePadding;
            }

            LayoutUtils.layoutTopRight(this.optionsButton, this.edgePadding, effectiveRight);
        } else {
            // In the overlay arrangement the media fills the view and the info container is
            // anchored at the bottom-left; the sound and options buttons then stack upward from
            // the top of the info container.
            LayoutUtils.layoutTopLeft(this.badgeView, this.edgePadding, this.edgePadding);
            LayoutUtils.layoutBottomLeft(this.infoContainer, b - t, l);
            LayoutUtils.layout(this.imageView, l, t, r, b);
            LayoutUtils.layout(this.mediaView, l, t, r, b);
            this.clickArea.layout(this.imageView.getLeft(), this.imageView.getTop(), this.imageView.getRight(), this.imageView.getBottom());
            this.infoBackground.layout(0, 0, 0, 0);
            LayoutUtils.layoutTopLeft(this.overlay, this.infoContainer.getTop(), this.infoContainer.getLeft());
            // Each button is placed padding minus buttonPadding above the view below it, which
            // allows for the buttonPadding included in the measured button size.
            int controlsTop = this.infoContainer.getTop() - (this.padding - this.buttonPadding);
            LayoutUtils.layoutBottomRight(this.soundButton, controlsTop, r - (this.edgePadding - this.buttonPadding));
            controlsTop = this.soundButton.getTop() - (this.padding - this.buttonPadding);
            LayoutUtils.layoutBottomRight(this.optionsButton, controlsTop, r - this.edgePadding);
            this.adCallback.onOverlayChanged(true);
        }

    }

    // Tall arrangement: the info container is at the top, the media fills the view, and the CTA is
    // pinned ctaBottomMargin above the bottom. Rating and domain go in the space between the
    // bottom of the media box and the CTA.
    private void layoutPortrait(int l, int t, int r, int b) {
        if (this.closeButton.getVisibility() == 0) {
            LayoutUtils.layoutTopRight(this.closeButton, t + (this.padding - this.buttonPadding), r - l - (this.padding - this.buttonPadding));
        } else {
            LayoutUtils.layoutTopRight(this.timerView, t + this.padding, r - l - this.padding);
        }

        LayoutUtils.layoutTopLeft(this.infoContainer, t, l);
        LayoutUtils.layout(this.ctaButton, 0, b - this.ctaBottomMargin - this.ctaButton.getMeasuredHeight(), r, b - this.ctaBottomMargin);
        LayoutUtils.layout(this.mediaView, l, t, r, b);
        // The image is laid out only when it was measured with a positive width and height.
        if (this.imageView.getMeasuredWidth() > 0 && this.imageView.getMeasuredHeight() > 0) {
            LayoutUtils.layout(this.imageView, l, t, r, b);
        }

        // The click area spans the union of media and image; its left and top come from mediaView
        // alone and are 0 when there is no mediaView.
        int menuLeft = this.mediaView != null ? this.mediaView.getLeft() : 0;
        int menuTop = this.mediaView != null ? this.mediaView.getTop() : 0;
        int menuRight = LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getRight() : 0, this.imageView.getRight()});
        int menuBottom = LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getBottom() : 0, this.imageView.getBottom()});
        this.clickArea.layout(menuLeft, menuTop, menuRight, menuBottom);
        // Height needed below the media: the domain plus half a padding, plus the rating and a
        // full padding when the rating is visible.
        int expectedStarRatingHeight = this.domainView.getMeasuredHeight() + this.padding / 2 + (this.ratingView.getVisibility() == 0 ? this.ratingView.getMeasuredHeight() + this.padding : 0);
        // Centers a view horizontally as padding plus half the space left inside the paddings. For
        // width 400, padding 16 and rating 200: 16 + (400 - 32 - 200) / 2 = 100, the same as (400
        // - 200) / 2.
        int starRatingMarginHorizontal = this.padding + ((r - l - 2 * this.padding - this.ratingView.getMeasuredWidth()) / 2);
        int domainMarginHorizontal = this.padding + ((r - l - 2 * this.padding - this.domainView.getMeasuredWidth()) / 2);
        int maxAvailableHeight = this.ctaButton.getTop() - LayoutUtils.max(new int[]{this.imageView.getBottom(), menuBottom});
        int centeringOffset;
        // When the texts fit between the media bottom and the CTA top, they are centered
        // vertically there. With media bottom 600, CTA top 900 and 100 needed, the offset is 100
        // and the rating top is 700. Otherwise only the domain is kept, bottom-aligned padding
        // above the CTA, and the rating collapses to an empty rect.
        if (expectedStarRatingHeight < maxAvailableHeight) {
            centeringOffset = (this.ctaButton.getTop() - LayoutUtils.max(new int[]{this.imageView.getBottom(), menuBottom}) - expectedStarRatingHeight) / 2;
            LayoutUtils.layoutTopLeft(this.ratingView, LayoutUtils.max(new int[]{this.imageView.getBottom(), menuBottom}) + centeringOffset, starRatingMarginHorizontal);
            // The domain goes below the rating plus ratingSpacing, but never above the centered
            // starting point.
            LayoutUtils.layoutTopLeft(this.domainView, LayoutUtils.max(new int[]{LayoutUtils.max(new int[]{this.imageView.getBottom(), menuBottom}) + centeringOffset, this.ratingView.getBottom() + this.ratingSpacing}), domainMarginHorizontal);
        } else {
            centeringOffset = this.ctaButton.getTop() - this.padding;
            LayoutUtils.layoutBottomLeft(this.domainView, centeringOffset, domainMarginHorizontal);
            this.ratingView.layout(0, 0, 0, 0);
        }

        // The variable is reused for the overlay top: the rating top, else the domain top, else
        // the CTA top, each minus padding. A top of 0 counts as not placed.
        centeringOffset = this.ctaButton.getTop();
        if (this.ratingView.getTop() > 0) {
            centeringOffset = this.ratingView.getTop();
        } else if (this.domainView.getTop() > 0) {
            centeringOffset = this.domainView.getTop();
        }

        centeringOffset -= this.padding;
        LayoutUtils.layoutTopLeft(this.infoBackground, this.infoContainer.getTop(), this.infoContainer.getLeft());
        LayoutUtils.layoutTopLeft(this.overlay, centeringOffset, l);
        int controlsTop = Math.min(this.overlay.getTop(), Math.max(menuBottom, this.imageView.getBottom()));
        LayoutUtils.layoutBottomRight(this.soundButton, controlsTop - (this.padding - this.buttonPadding), r - (this.padding - this.buttonPadding));
        // The overlay counts as covering the media when it overlaps the image by more than 10% of
        // the image's measured height. An image 500 high ending at 600 with the overlay top at 540
        // overlaps by 60, which is more than 50, so the result is true.
        this.adCallback.onOverlayChanged(this.imageView.getBottom() - this.overlay.getTop() > (double) this.imageView.getMeasuredHeight() * 0.1D);
        // The options button (bottom-right) and the badge (bottom-left) both sit padding above the
        // progress line when it is visible, otherwise padding above the bottom.
        LayoutUtils.layoutBottomRight(this.optionsButton, (this.progressLine.getVisibility() == 0 ? this.progressLine.getTop() : b) - this.padding, r - this.padding);
        LayoutUtils.layoutBottomLeft(this.badgeView, (this.progressLine.getVisibility() == 0 ? this.progressLine.getTop() : b) - this.padding, this.padding);
    }

    private void onCloseClick(View v) {
        this.adCallback.onClose();
    }

    private void onReplayClick(View view) {
        this.adCallback.onReplay(this.currentBanner);
    }

    private void onMediaClick(View view) {
        this.adCallback.onMediaClick(this.currentBanner);
    }

    // These static entry points forward to the private click handlers, so code outside this class
    // can trigger them for a given layout.
    public static void dispatchMediaClick(BannerAdLayout layout, View view) {
        layout.onMediaClick(view);
    }

    public static void dispatchReplayClick(BannerAdLayout layout, View view) {
        layout.onReplayClick(view);
    }

    public static void dispatchCloseClick(BannerAdLayout layout, View view) {
        layout.onCloseClick(view);
    }

    // Touch-click mode: the media view and the click area also get the shared touch listener.
    // Their clicks and the sound button's clicks go to ClickDispatcher instances, each built with
    // this layout and a different int.
    private void bindTouchListeners() {
        this.soundButton.setOnClickListener(new ClickDispatcher(this, 0));
        if (this.mediaView != null) {
            this.mediaView.setOnTouchListener(this.touchListener);
            this.mediaView.setOnClickListener(new ClickDispatcher(this, 1));
        }

        this.clickArea.setOnTouchListener(this.touchListener);
        this.clickArea.setOnClickListener(new ClickDispatcher(this, 2));
    }

    // Default mode: this layout is itself the click listener for the sound button, the media view
    // and the click area.
    private void bindClickListeners() {
        this.soundButton.setOnClickListener(this);
        if (this.mediaView != null) {
            this.mediaView.setOnClickListener(this);
        }

        this.clickArea.setOnClickListener(this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The progress line is anchored at b - t, in the view's own coordinates. It is placed
        // before the arrangement is chosen because layoutPortrait reads its top.
        if (this.progressLine.getVisibility() == 0) {
            LayoutUtils.layoutBottomLeft(this.progressLine, b - t, l);
        }

        // Uses the same narrow-or-wide test as onMeasure, so the layout matches the measured
        // arrangement.
        if (r - l < b - t) {
            this.layoutPortrait(l, t, r, b);
        } else {
            this.layoutWide(l, t, r, b);
        }

        // Media box for the overlaid controls: left and top come from mediaView or imageView, and
        // right and bottom are the larger values of the two.
        int mcl = (this.mediaView == null ? this.imageView : this.mediaView).getLeft();
        int mct = (this.mediaView == null ? this.imageView : this.mediaView).getTop();
        int mcr = LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getRight() : 0, this.imageView.getRight()});
        int mcb = LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getBottom() : 0, this.imageView.getBottom()});
        if (this.loadingProgress.getVisibility() == 0) {
            LayoutUtils.layout(this.loadingProgress, mcl, mct, mcr, mcb);
        }

        if (this.playButton.getVisibility() == 0) {
            if (this.playLabel.getVisibility() == 0) {
                // The button, padding and label are centered horizontally as one group, and
                // vertically by the button's height. For a box from 0 to 400, a 60 button, padding
                // 10 and a 100 label, the left edge is (400 - 170) / 2 = 115.
                int groupLeft = mcl + (mcr - mcl - (this.playButton.getMeasuredWidth() + this.padding + this.playLabel.getMeasuredWidth())) / 2;
                int groupTop = mct + (mcb - mct - this.playButton.getMeasuredHeight()) / 2;
                LayoutUtils.layoutTopLeft(this.playButton, groupTop, groupLeft);
                LayoutUtils.layoutTopLeft(this.playLabel, groupTop, this.playButton.getRight() + this.padding);
            } else {
                // Without a label, the play button gets the whole media box.
                LayoutUtils.layout(this.playButton, mcl, mct, mcr, mcb);
            }
        }

    }

    @Override
    public void onMeasure(int widthSize, int heightSize) {
        int width = View.MeasureSpec.getSize(widthSize);
        int height = View.MeasureSpec.getSize(heightSize);
        int ww = width;
        int hh = height;
        // Fit the media into the available space keeping its aspect ratio
        if (this.mediaWidth > 0 && this.mediaHeight > 0) {
            float aspect = (float) this.mediaWidth / (float) this.mediaHeight;
            float whAspect = (float) width / (float) this.mediaWidth;
            float hwAspect = (float) height / (float) this.mediaHeight;
            // The smaller scale wins. For 1280x720 media in 1080x1920, the width scale 0.84 beats
            // the height scale 2.67, so the box is 1080 wide and 1080 / 1.78 = 607 high. When the
            // height scale is smaller, the height is kept and the width becomes height * aspect.
            // Without media dimensions the box is the full size.
            float fitAspect = Math.min(whAspect, hwAspect);
            if (fitAspect == whAspect && aspect > 0.0F) {
                hh = (int) ((float) width / aspect);
            } else {
                ww = (int) ((float) height * aspect);
            }
        }

        // -2147483648 is MeasureSpec.AT_MOST and 1073741824 is EXACTLY: media and image may come
        // out smaller than the box, while the click area takes exactly the box.
        LayoutUtils.measure(this.mediaView, ww, hh, -2147483648);
        LayoutUtils.measure(this.imageView, ww, hh, -2147483648);
        LayoutUtils.measure(this.clickArea, ww, hh, 1073741824);
        LayoutUtils.measure(this.badgeView, this.badgeSize, this.badgeSize, -2147483648);
        // The sound, close and options buttons are squares of buttonSize plus buttonPadding on
        // each side; the timer is exactly buttonSize.
        int buttonSide = this.buttonSize + this.buttonPadding * 2;
        LayoutUtils.measure(this.soundButton, buttonSide, buttonSide, 1073741824);
        LayoutUtils.measure(this.closeButton, this.buttonSize + this.buttonPadding * 2, this.buttonSize + this.buttonPadding * 2, 1073741824);
        LayoutUtils.measure(this.timerView, this.buttonSize, this.buttonSize, 1073741824);
        LayoutUtils.measure(this.optionsButton, this.buttonSize + this.buttonPadding * 2, this.buttonSize + this.buttonPadding * 2, 1073741824);
        // The shared controls are measured first because measureNarrow reads the sizes of the
        // options button, badge, media and image, and measureWide reads the media and image
        // widths.
        if (width < height) {
            this.measureNarrow(width, height);
        } else {
            this.measureWide(width, height);
        }

        if (this.playButton.getVisibility() == 0) {
            LayoutUtils.measure(this.playButton, this.playButtonSize, this.playButtonSize, 1073741824);
            if (this.playLabel.getVisibility() == 0) {
                // The label may be up to the full width and is exactly as tall as the play button,
                // so it has to be measured after the button.
                this.playLabel.measure(View.MeasureSpec.makeMeasureSpec(width, -2147483648), View.MeasureSpec.makeMeasureSpec(this.playButton.getMeasuredHeight(), 1073741824));
            }
        }

        LayoutUtils.measure(this.loadingProgress, this.playButtonSize, this.playButtonSize, 1073741824);
        LayoutUtils.measure(this.progressLine, width, this.progressLineHeight, 1073741824);
        // Takes the full size it was offered in both directions.
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void setBanner(@NonNull Banner2 banner) {
        super.setBanner(banner);
        MediaAd mediaAd = banner.getMediaAd();
        if (mediaAd == null) {
            return;
        }
        this.progressLine.setVisibility(VISIBLE);
        this.soundButton.setVisibility(VISIBLE);
        // The sound icon and its content description follow the ad's current mute state.
        if (mediaAd.isMuted()) {
            this.soundButton.setImage(this.soundOffBitmap, false);
            this.soundButton.setContentDescription("sound_off");
        } else {
            this.soundButton.setImage(this.soundOnBitmap, false);
            this.soundButton.setContentDescription("sound_on");
        }

        this.playButton.setImageBitmap(this.playBitmap);
        this.videoState = 0;
        MediaData video = (VideoData) mediaAd.getMediaData();
        MediaData preview = mediaAd.getPreview();
        // The media size comes from the video data. It falls back to the preview, then to the
        // image's declared size, then to its loaded bitmap, whenever the width or height is not
        // positive.
        if (video != null) {
            this.mediaWidth = video.getWidth();
            this.mediaHeight = video.getHeight();
        }

        if ((this.mediaWidth <= 0 || this.mediaHeight <= 0) && preview != null) {
            this.mediaWidth = preview.getWidth();
            this.mediaHeight = preview.getHeight();
        }

        if (this.mediaWidth <= 0 || this.mediaHeight <= 0) {
            ImageData image = banner.getImage();
            if (image != null) {
                this.mediaWidth = image.getWidth();
                this.mediaHeight = image.getHeight();
                if (this.mediaWidth <= 0 || this.mediaHeight <= 0) {
                    Bitmap bitmap = image.getBitmap();
                    if (bitmap != null) {
                        this.mediaWidth = bitmap.getWidth();
                        this.mediaHeight = bitmap.getHeight();
                    }
                }
            }
        }

        // touchClicksEnabled decides which listener setup this banner gets.
        if (this.touchClicksEnabled) {
            this.bindTouchListeners();
        } else {
            this.bindClickListeners();
        }

    }

    private void measureWide(int width, int height) {
        // The wide arrangement hides the rating, the domain and the info background.
        this.ratingView.setVisibility(GONE);
        this.domainView.setVisibility(GONE);
        this.infoBackground.setVisibility(GONE);
        this.infoContainer.setVisibility(VISIBLE);
        if (this.canShowSideBySide(width)) {
            this.sideCtaView.setVisibility(VISIBLE);
            this.overlay.setVisibility(GONE);
            LayoutUtils.measure(this.sideCtaView, width, height, -2147483648);
            // Beside the media, the info container may use only the width left after the wider of
            // media and image, in both directions. A width of 1000 with media 600 wide leaves 400
            // by 400.
            int availableWidth = width - LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getMeasuredWidth() : 0, this.imageView.getMeasuredWidth()});
            LayoutUtils.measure(this.infoContainer, availableWidth, availableWidth, -2147483648);
        } else {
            this.sideCtaView.setVisibility(GONE);
            this.overlay.setVisibility(VISIBLE);
            LayoutUtils.measure(this.infoContainer, width, height, -2147483648);
        }

        // The overlay is given exactly the info container's measured size.
        LayoutUtils.measure(this.overlay, this.infoContainer.getMeasuredWidth(), this.infoContainer.getMeasuredHeight(), 1073741824);
    }

    private void measureNarrow(int width, int height) {
        this.infoContainer.setVisibility(VISIBLE);
        this.infoBackground.setVisibility(VISIBLE);
        this.overlay.setVisibility(VISIBLE);
        this.sideCtaView.setVisibility(GONE);
        // The info container is narrowed by buttonSize, and the info background spans the full
        // width at the container's height.
        LayoutUtils.measure(this.infoContainer, width - this.buttonSize, height, -2147483648);
        LayoutUtils.measure(this.infoBackground, width, this.infoContainer.getMeasuredHeight(), 1073741824);
        // The rating is hidden when 1.6 times the media height exceeds the view height; media 700
        // high in a view 1000 high gives 1120 > 1000. Otherwise the rating and the domain each
        // show only when they have text.
        double scaledMediaHeight = LayoutUtils.max(new int[]{this.mediaView != null ? this.mediaView.getMeasuredHeight() : 0, this.imageView.getMeasuredHeight()}) * 1.6D;
        if (scaledMediaHeight > (double) height) {
            this.ratingView.setVisibility(GONE);
            if (!TextUtils.isEmpty(this.domainView.getText())) {
                this.domainView.setVisibility(VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(this.ratingView.getText())) {
                this.ratingView.setVisibility(VISIBLE);
            } else {
                this.ratingView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(this.domainView.getText())) {
                this.domainView.setVisibility(VISIBLE);
            } else {
                this.domainView.setVisibility(GONE);
            }
        }

        int ratingPadding = 2 * this.padding;
        // The CTA may use the width left after four paddings, the options button and the badge, at
        // exactly ctaHeight. For width 1080, padding 16, an options button of 48 and a badge of
        // 40, that leaves 928.
        int maxTextWidth = width - 4 * this.padding - this.optionsButton.getMeasuredWidth() - this.badgeView.getMeasuredWidth();
        this.ctaButton.measure(View.MeasureSpec.makeMeasureSpec(maxTextWidth, -2147483648), View.MeasureSpec.makeMeasureSpec(this.ctaHeight, 1073741824));
        LayoutUtils.measure(this.ratingView, width - ratingPadding, height - ratingPadding, -2147483648);
        LayoutUtils.measure(this.domainView, width - ratingPadding, height - ratingPadding, -2147483648);
        // The overlay is measured at exactly the full view size.
        LayoutUtils.measure(this.overlay, width, height, 1073741824);
    }
}
