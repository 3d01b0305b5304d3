/*
 * Static helpers that animate ad views. They cover an integer ValueAnimator, tween fades, scales,
 * rotations and slides, an endless pulse, layout transitions, and delayed view swaps posted as
 * runnables. Multi-stage effects chain through listener objects that are handed the next stage, so
 * only the first stage starts here.
 */
package sg.bigo.ads.ui;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.ValueCallback;

import java.lang.ref.WeakReference;

import sg.bigo.ads.util.AnimationEndListener;
import sg.bigo.ads.util.Interpolators;

public abstract class AnimUtils {
    public static void animateInt(int from, int to, long duration, ValueCallback<Integer> onUpdate, ValueCallback<Void> onEnd) {
        // Duration 0 skips the animator: onUpdate gets the final value and onEnd runs at once on
        // the caller's thread. A negative duration keeps the animator's default. For example, 0 to
        // 100 over 250 ms feeds onUpdate integers rising linearly to 100.
        if (duration == 0) {
            onUpdate.onReceiveValue(to);
            onEnd.onReceiveValue(null);
            return;
        }
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new IntUpdateListener(onUpdate));
        anim.addListener(new AnimatorEndListener(onEnd));
        if (duration >= 0) anim.setDuration(duration);
        anim.start();
    }

    public static void animateRotateThenFade(View close, View view) {
        // Pivot type 1 is RELATIVE_TO_SELF, so close tilts 10 degrees about the point at half its
        // width and 60 percent of its height, after 560 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 10.0f, 1, 0.5f, 1, 0.6f);
        rotateAnimation.setDuration(200L);
        rotateAnimation.setStartOffset(560L);
        rotateAnimation.setFillAfter(true);

        RotateAnimation negativeRotateAnimation = new RotateAnimation(10.0f, 0.0f, 1, 0.5f, 1, 0.6f);
        negativeRotateAnimation.setDuration(240L);
        negativeRotateAnimation.setFillAfter(true);

        // false lets the scale and the fade keep their own interpolators. Together they grow the
        // view fivefold about its centre while it fades out over 400 ms.
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 5.0f, 1.0f, 5.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400L);
        scaleAnimation.setInterpolator(Interpolators.get(2));
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400L);
        // Same interpolator as the scale, so the fade runs in step with the scale-up.
        alphaAnimation.setInterpolator(Interpolators.get(2));
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new FadeOutEndListener(view));
        // RotateEndListener gets the tilt-back animation. RotateBackEndListener gets the forward
        // tilt, the view and the scale-and-fade set, so these listeners decide how the stages
        // follow each other.
        rotateAnimation.setAnimationListener(new RotateEndListener(close, negativeRotateAnimation));
        negativeRotateAnimation.setAnimationListener(new RotateBackEndListener(close, rotateAnimation, view, animationSet));
        close.startAnimation(rotateAnimation);
    }

    public static void playEntrance(View v) {
        // true makes the children use the set's interpolator. The view fades in while growing from
        // 10 percent to full size in 300 ms.
        AnimationSet anim = new AnimationSet(true);
        Interpolator speedUpThenSlowDown = Interpolators.get(2);
        Animation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(300L);
        fade.setInterpolator(speedUpThenSlowDown);
        anim.addAnimation(fade);
        Animation scale = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300L);
        fade.setInterpolator(speedUpThenSlowDown);
        anim.addAnimation(scale);
        v.startAnimation(anim);
    }

    public static void slideInFromBottom(View v, long duration, AnimationEndListener l) {
        // Starts shifted down by the view's current height, so a view with height 0 does not move.
        // fillAfter keeps the end position.
        Animation anim = new TranslateAnimation(0.0f, 0.0f, v.getHeight(), 0.0f);
        anim.setDuration(duration);
        anim.setInterpolator(Interpolators.get(2));
        anim.setFillAfter(true);
        anim.setAnimationListener(l);
        v.startAnimation(anim);
    }

    public static void pulse(View v) {
        Animation anim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200L);
        anim.setInterpolator(Interpolators.get(1));
        // -1 is Animation.INFINITE and mode 2 is REVERSE, so the view shrinks to 90 percent and
        // back, 200 ms each way, until its animation is cleared.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(2);
        v.startAnimation(anim);
    }

    public static void crossfadeGroups(ViewGroup outView, ViewGroup inView, Runnable setupInView) {
        // With either group missing, the setup runs at once. Otherwise outView hides immediately,
        // and GroupSwapRunnable runs on a later turn of the UI thread.
        if (outView == null || inView == null) {
            setupInView.run();
            return;
        }
        outView.setVisibility(View.GONE);
        outView.post(new GroupSwapRunnable(inView, outView, setupInView));
    }

    public static void fadeTransition(ViewGroup vg) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new Fade(Fade.OUT));
        transition.setDuration(300L);
        // Only changes made to vg's hierarchy after this call are animated, so callers change
        // views after calling it.
        TransitionManager.beginDelayedTransition(vg, transition);
    }

    public static void crossfadeViews(final View outView, final View inView) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The runnable holds both views weakly and gets the handler, and it runs one second later
        // on the main thread.
        Runnable switchView = new ViewSwitchRunnable(new WeakReference<>(outView), new WeakReference<>(inView), handler);
        outView.setTranslationY(0);
        outView.setVisibility(View.VISIBLE);
        outView.setAlpha(1.0f);
        inView.setAlpha(0.0f);
        inView.setVisibility(View.GONE);
        handler.postDelayed(switchView, 1000);
    }

    public static void slideOutToBottom(View v, AnimationEndListener l) {
        // Moves the view down by its own height in 200 ms and, with fillAfter, leaves it drawn
        // there.
        Animation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, v.getHeight());
        anim.setDuration(200L);
        anim.setInterpolator(Interpolators.get(1));
        anim.setFillAfter(true);
        anim.setAnimationListener(l);
        v.startAnimation(anim);
    }

    public static void fadeIn(View v) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200L);
        anim.setInterpolator(Interpolators.get(2));
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    public static void changeBoundsTransition(ViewGroup vg) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());
        transition.setDuration(300L);
        TransitionManager.beginDelayedTransition(vg, transition);
    }

}
