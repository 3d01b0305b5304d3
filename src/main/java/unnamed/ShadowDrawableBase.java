/*
 * Shadow drawable base with padding helpers. A rounded corner adds cornerRadius × (1 − cos 45°) to
 * the shadow: radius 10 and shadow 4 give about 6.93, or about 8.93 for corner padding, which uses
 * 1.5 × shadow.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    public static float getShadowPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) ((cornerRadius * (1.0d - COS_45_DEGREES)) + shadowSize) : shadowSize;
    }

    public static float getCornerShadowPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((cornerRadius * (1.0d - COS_45_DEGREES)) + (shadowSize * 1.5f));
        }
        return shadowSize * 1.5f;
    }
}
