/*
 * If the activity is still valid, enlarges and half-fades the MediaView's image. A factor comes
 * from comparing the drawable's intrinsic aspect ratio with the view's size. The image then scales
 * from 1 to 1.5 times that factor while its alpha drops to 0.5. LayoutListener gets the view and
 * the plain factor.
 */
package sg.bigo.ads.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.lifecycle.ActivityUtils;
import sg.bigo.ads.render.NativeViewImpl;
import sg.bigo.ads.util.Interpolators;

public final class MediaRevealRunnable implements Runnable {

    public final MediaRenderer owner;

    public final MediaView mediaView;

    public MediaRevealRunnable(MediaRenderer owner, MediaView mediaView) {
        this.owner = owner;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        if (!ActivityUtils.isInvalid(owner.activity)) {
            MediaView target = this.mediaView;
            View view = target.getImage();
            int height = target.getHeight();
            int width = target.getWidth();

            float scale;
            NativeViewImpl impl = (NativeViewImpl) target.getViewImpl();
            if (impl.imageView == null || impl.imageView.getDrawable() == null) {
                // With no image view or drawable, scale is 0 and the image animates down to nothing.
                scale = 0;
            } else {
                int imgH = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicHeight();
                int imgW = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicWidth();
                // 按图片长边铺满所需的缩放比例（先做整数除法）
                if (imgH > imgW) {
                    // Portrait image: the height the image would take when fitted to the view's
                    // width, divided by the view's height.
                    int iImgH = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicHeight();
                    int iImgW = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicWidth();
                    // Integer division happens before the float conversion. For example
                    // 300*200/199 gives 301, then 301/100f gives 3.01.
                    scale = iImgH * width / iImgW * 1.0f / height;
                } else {
                    // Landscape or square image: the width when fitted to the view's height, over
                    // the view's width. A 400x200 image in a 300x100 view gives 400*100/200 = 200,
                    // then 200/300f ≈ 0.667.
                    int iImgW = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicWidth();
                    int iImgH = impl.imageView == null || impl.imageView.getDrawable() == null ? 0 : impl.imageView.getDrawable().getIntrinsicHeight();
                    scale = iImgW * height / iImgH * 1.0f / width;
                }
            }
            AnimationSet set = new AnimationSet(true);
            // With 0.667 the target is 1.0, so that image keeps its size and only fades.
            float scaled = scale * 1.5f;
            // Pivot type 1 is RELATIVE_TO_SELF, so the image scales about its own centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scaled, 1.0f, scaled, 1, 0.5F, 1, 0.5f);
            scaleAnimation.setDuration(500L);
            scaleAnimation.setStartOffset(300L);
            scaleAnimation.setInterpolator(Interpolators.get(3));
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5F);
            alphaAnimation.setDuration(500L);
            alphaAnimation.setStartOffset(300L);
            // Keeps the enlarged, half-transparent state after both 500 ms parts end, 800 ms after
            // start.
            set.setFillAfter(true);
            set.addAnimation(scaleAnimation);
            set.addAnimation(alphaAnimation);
            set.setAnimationListener(new LayoutListener(target, scale));


            // A MediaView without an image view skips the animation, so its listener never fires.
            if (view != null) {
                view.startAnimation(set);
            }
        }
    }

}
