/*
 * Runs a vertical translate animation whose per-frame translation is reduced by an offset recorded
 * at each repeat, writes the adjusted matrix into the caller's transformation and reports it
 * through the onTranslated hook. initialize registers the object as its own listener on the
 * superclass and records the view size. setAnimationListener only stores the outside listener, and
 * the start, repeat and end callbacks forward to it. At each repeat repeatOffset becomes
 * lastOffset, which every later frame subtracts.
 */
package sg.bigo.ads.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class OffsetTranslateAnimation extends TranslateAnimation implements Animation.AnimationListener {
    /**
     * Pixels subtracted from the vertical translation on each frame; zero until the first repeat
     * copies repeatOffset into it.
     */
    public int lastOffset;
    public AnimationListener listener;
    /**
     * Nothing in this class writes it; whatever it holds when a repeat fires becomes the new
     * lastOffset.
     */
    public int repeatOffset;
    public int viewWidth;
    public int viewHeight;

    /**
     * Called once per applied frame with the adjusted translation and the size recorded in
     * initialize; it is empty here, so subclasses can override it.
     */
    public void onTranslated(float x, float y, int width, int height) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(animation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        this.lastOffset = this.repeatOffset;
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationStart(animation);
        }
    }

    /**
     * The y delta is absolute, in pixels: from 0 to toYDelta with no horizontal motion.
     */
    public OffsetTranslateAnimation(float toYDelta) {
        super(0.0f, 0.0f, 0.0f, toYDelta);
    }

    public OffsetTranslateAnimation(float fromYValue, float toYValue) {
        // fromYValue and toYValue are fractions of the view's height; for example, 0.5 moves it by
        // half its height.
        super(RELATIVE_TO_SELF, 0.0f, RELATIVE_TO_SELF, 0.0f, RELATIVE_TO_SELF, fromYValue, RELATIVE_TO_SELF, toYValue);
    }

    @Override // android.view.animation.TranslateAnimation, android.view.animation.Animation
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The superclass must hold this object as its listener, because the overridden
        // setAnimationListener below only stores the outside listener and never registers it.
        super.setAnimationListener(this);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override // android.view.animation.Animation
    public final void setAnimationListener(AnimationListener animationListener) {
        this.listener = animationListener;
    }

    @Override // android.view.animation.TranslateAnimation, android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        Transformation transformation2 = new Transformation();
        super.applyTransformation(interpolatedTime, transformation2);
        Matrix matrix = transformation2.getMatrix();
        Matrix matrix2 = transformation != null ? transformation.getMatrix() : null;
        // With no target transformation, nothing is applied and onTranslated is skipped.
        if (matrix == null || matrix2 == null) {
            return;
        }
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // MTRANS_X is left unchanged here. For MTRANS_Y, a translation of 40 and lastOffset 40
        // give 0.
        fArr[Matrix.MTRANS_X] = fArr[Matrix.MTRANS_X] - 0.0f;
        // Shift the vertical translation back by the offset taken at the last repeat
        fArr[Matrix.MTRANS_Y] = fArr[Matrix.MTRANS_Y] - this.lastOffset;
        // setValues replaces the caller's whole matrix, including any values it held before.
        matrix2.setValues(fArr);
        onTranslated(fArr[Matrix.MTRANS_X], fArr[Matrix.MTRANS_Y], this.viewWidth, this.viewHeight);
    }
}
