package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    /**
     * With corners, adds radius times one minus cos 45, about 0.293: radius 10 adds about 2.93.
     */
    public static float getShadowPadding(float f, float f2, boolean z) {
        return z ? (float) ((f2 * (1.0d - COS_45_DEGREES)) + f) : f;
    }

    /**
     * Corner padding scales the shadow size by 1.5 before adding the corner term.
     */
    public static float getCornerShadowPadding(float f, float f2, boolean z) {
        if (z) {
            return (float) ((f2 * (1.0d - COS_45_DEGREES)) + (f * 1.5f));
        }
        return f * 1.5f;
    }
}
